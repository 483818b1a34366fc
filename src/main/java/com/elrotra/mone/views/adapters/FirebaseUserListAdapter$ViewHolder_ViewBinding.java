/*
 * Connects a FirebaseUserListAdapter.ViewHolder to its row views. The constructor looks up the
 * username text, status image and read-count text by id in the source view and stores them in the
 * holder, failing if any of them is absent. unbind nulls those fields and the target, so a second
 * call throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class FirebaseUserListAdapter$ViewHolder_ViewBinding<T extends FirebaseUserListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FirebaseUserListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ipaAttributeName = Utils.findRequiredViewAsType(source, R.id.iuUsername, "field 'ipaAttributeName'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iuStatus, "field 'ivStatus'", ImageView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.iuReadcount, "field 'tvReadCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ipaAttributeName = null;
    target.ivStatus = null;
    target.tvReadCount = null;

    this.target = null;
  }
}
