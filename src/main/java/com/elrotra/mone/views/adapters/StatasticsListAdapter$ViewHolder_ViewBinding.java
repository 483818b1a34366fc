/*
 * Binds the statistics row holder's two text fields to their views in the inflated item layout and
 * clears them again on unbind.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class StatasticsListAdapter$ViewHolder_ViewBinding<T extends StatasticsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public StatasticsListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.isName = Utils.findRequiredViewAsType(source, R.id.isName, "field 'isName'", TextView.class);
    target.isType = Utils.findRequiredViewAsType(source, R.id.isType, "field 'isType'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and fails here rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.isName = null;
    target.isType = null;

    this.target = null;
  }
}
