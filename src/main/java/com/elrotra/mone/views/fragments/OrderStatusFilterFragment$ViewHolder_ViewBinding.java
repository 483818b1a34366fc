/*
 * Finds the toolbar and the filter RecyclerView of the status-filter ViewHolder in an inflated
 * layout and assigns them to its fields. unbind nulls both fields and the stored target, so it
 * succeeds only once.
 */
package com.elrotra.mone.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class OrderStatusFilterFragment$ViewHolder_ViewBinding<T extends OrderStatusFilterFragment.ViewHolder> implements Unbinder {
  protected T target;
  /**
   * Either lookup throws, naming the field, if the id is missing from source or the view has
   * another type.
   */
  public OrderStatusFilterFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mOrderFilterList = Utils.findRequiredViewAsType(source, R.id.rvOrderFilterList, "field 'mOrderFilterList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mOrderFilterList = null;

    this.target = null;
  }
}
