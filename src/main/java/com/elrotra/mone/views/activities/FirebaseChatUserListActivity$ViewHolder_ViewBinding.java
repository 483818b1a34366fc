/*
 * Binds the user-list screen's ViewHolder, filling its toolbar and RecyclerView fields from the
 * source view and clearing both on unbind.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class FirebaseChatUserListActivity$ViewHolder_ViewBinding<T extends FirebaseChatUserListActivity.ViewHolder> implements Unbinder {
  protected T target;

  public FirebaseChatUserListActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.list = null;

    this.target = null;
  }
}
