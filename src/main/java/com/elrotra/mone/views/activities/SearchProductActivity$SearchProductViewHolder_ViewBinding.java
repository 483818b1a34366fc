/*
 * Connects the eight annotated view fields of SearchProductViewHolder to views in a layout, and
 * later detaches them. The constructor looks up each view by id in source and casts it, using the
 * quoted field name in the failure message. unbind nulls the same fields and the stored target, so
 * each binding can be unbound once.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class SearchProductActivity$SearchProductViewHolder_ViewBinding<T extends SearchProductActivity.SearchProductViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public SearchProductActivity$SearchProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source has no view with the id or the view is of another
    // class, so the layout must contain all eight ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mrvSearchProducts = Utils.findRequiredViewAsType(source, R.id.rvSearchProducts, "field 'mrvSearchProducts'", RecyclerView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mProgressbarToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_progress_bar, "field 'mProgressbarToolbar'", ProgressBar.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorViewSearch, "field 'mErrorView'", ErrorView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", LinearLayout.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mrvSearchProducts = null;
    target.mCoordinatorLayout = null;
    target.mProgressbarToolbar = null;
    target.mErrorView = null;
    target.rvProductList = null;
    target.mIvBranding = null;
    target.progressLayout = null;

    this.target = null;
  }
}
