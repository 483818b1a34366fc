/*
 * Looks up the five views that the order-history ViewHolder needs in an inflated layout and stores
 * them in its fields, then clears those fields again when unbind is called. The constructor does
 * every lookup at once, so a binding exists only for a view tree that contains every required id.
 * unbind succeeds once; after that the binding holds no target.
 */
package com.elrotra.mone.views.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class OrderHistoryListForOrderFragment$ViewHolder_ViewBinding<T extends OrderHistoryListForOrderFragment.ViewHolder> implements Unbinder {
  protected T target;
  /**
   * Each lookup throws an exception naming the field when the id is missing from source or the
   * view is not of the expected class. A layout that lacks any one of these ids therefore cannot
   * be bound.
   */
  public OrderHistoryListForOrderFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rvOrderHistory, "field 'rvOrderHistory'", RecyclerView.class);
    target.swipeContainerOrderHistory = Utils.findRequiredViewAsType(source, R.id.swipeContainerOrderHistory, "field 'swipeContainerOrderHistory'", SwipeRefreshLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.mErrorViewOrderHistory, "field 'mErrorView'", ErrorView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.fooDetailLayout = Utils.findRequiredViewAsType(source, R.id.fooDetailLayout, "field 'fooDetailLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a second call is rejected instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOrderHistory = null;
    target.swipeContainerOrderHistory = null;
    target.mErrorView = null;
    target.progressLayout = null;
    target.fooDetailLayout = null;

    // Clearing the stored target arms the check above for any later call.
    this.target = null;
  }
}
