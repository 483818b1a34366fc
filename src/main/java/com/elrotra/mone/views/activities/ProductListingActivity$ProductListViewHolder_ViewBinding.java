/*
 * Fills each bound field of ProductListViewHolder from the view hierarchy and clears them again on
 * unbind. ButterKnife.bind(this, activity) in the holder's constructor reaches this constructor
 * with the activity's view as the source.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.utils.AVLoadingIndicatorView;
import com.elrotra.mone.views.widgets.ErrorView;

public class ProductListingActivity$ProductListViewHolder_ViewBinding<T extends ProductListingActivity.ProductListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Fields are filled in declaration order; a missing id or wrong type stops binding at the first
   * failing view.
   */
  public ProductListingActivity$ProductListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field description goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.mrvSearchProducts = Utils.findRequiredViewAsType(source, R.id.rvSearchProducts, "field 'mrvSearchProducts'", RecyclerView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", LinearLayout.class);
    target.errorViewSearch = Utils.findRequiredViewAsType(source, R.id.errorViewSearch, "field 'errorViewSearch'", ErrorView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", AVLoadingIndicatorView.class);
    target.hsvFilter = Utils.findRequiredViewAsType(source, R.id.hsvFilter, "field 'hsvFilter'", HorizontalScrollView.class);
    target.aplListLoader = Utils.findRequiredViewAsType(source, R.id.aplListLoader, "field 'aplListLoader'", ProgressBar.class);
    target.aplLLProductList = Utils.findRequiredViewAsType(source, R.id.aplLLProductList, "field 'aplLLProductList'", LinearLayout.class);
    target.mFabOrderList = Utils.findRequiredViewAsType(source, R.id.fabOrderList, "field 'mFabOrderList'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.mrvSearchProducts = null;
    target.rvProductList = null;
    target.errorViewSearch = null;
    target.coordinatorLayout = null;
    target.progressLayout = null;
    target.hsvFilter = null;
    target.aplListLoader = null;
    target.aplLLProductList = null;
    target.mFabOrderList = null;

    // Marks the binding as cleared, which is what the null check above tests.
    this.target = null;
  }
}
