/*
 * Binds the five view fields of the fragment's ViewHolder to views in an inflated layout, looking
 * each one up by resource id and checking its type, and later clears them. The constructor fills
 * the fields of the target it is given and keeps that target. unbind nulls those same fields and
 * the stored target, so each binding can be cleared only once.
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

/**
 * Keeps the bound holder so unbind clears exactly the fields the constructor filled.
 */
public class OrderHistoryListForInquiryFragment$ViewHolder_ViewBinding<T extends OrderHistoryListForInquiryFragment.ViewHolder> implements Unbinder {
  protected T target;

  public OrderHistoryListForInquiryFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another
    // class, and the quoted text names the field in that error.
    target.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rvOrderHistory, "field 'rvOrderHistory'", RecyclerView.class);
    target.swipeContainerOrderHistory = Utils.findRequiredViewAsType(source, R.id.swipeContainerOrderHistory, "field 'swipeContainerOrderHistory'", SwipeRefreshLayout.class);
    // The layout id differs from the field name, so renaming either one means updating this
    // lookup.
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.mErrorViewOrderHistory, "field 'mErrorView'", ErrorView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.fooDetailLayout = Utils.findRequiredViewAsType(source, R.id.fooDetailLayout, "field 'fooDetailLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOrderHistory = null;
    target.swipeContainerOrderHistory = null;
    target.mErrorView = null;
    target.progressLayout = null;
    target.fooDetailLayout = null;

    // Dropping the reference lets the holder and its views be collected and arms the repeat-call
    // check above.
    this.target = null;
  }
}
