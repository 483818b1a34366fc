/*
 * Binds the fields of ProductCatagoryActivity.ProductCatagoryViewHolder to views found under a
 * given root view, and clears them again on unbind. The constructor looks up each view id with
 * Utils.findRequiredViewAsType and assigns the result straight into the holder's package-visible
 * field. The quoted field name is passed so that a lookup failure can report which field could not
 * be bound. unbind nulls every field and then drops the target, so an instance can be unbound only
 * once.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

public class ProductCatagoryActivity$ProductCatagoryViewHolder_ViewBinding<T extends ProductCatagoryActivity.ProductCatagoryViewHolder> implements Unbinder {
  /**
   * Holder whose fields are being bound; it is set to null by unbind and is used as the marker
   * that the bindings were already released.
   */
  protected T target;

  /**
   * Each view must exist under source and have the stated type, because findRequiredViewAsType
   * fails instead of returning null; the holder is fully bound before the constructor returns.
   */
  public ProductCatagoryActivity$ProductCatagoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerViewEmptySupport.class);
    target.moreProgress = Utils.findRequiredViewAsType(source, R.id.more_progress, "field 'moreProgress'", ProgressBar.class);
    target.amoiLLOrderList = Utils.findRequiredViewAsType(source, R.id.amoiLLOrderList, "field 'amoiLLOrderList'", LinearLayout.class);
    target.amoiErrorView = Utils.findRequiredViewAsType(source, R.id.amoiErrorView, "field 'amoiErrorView'", ErrorView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", RelativeLayout.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'ivBrand'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.recyclerview = null;
    target.moreProgress = null;
    target.amoiLLOrderList = null;
    target.amoiErrorView = null;
    target.coordinatorLayout = null;
    target.drawerLayout = null;
    target.ivBrand = null;

    // Clearing the target last turns any later unbind call into the exception above.
    this.target = null;
  }
}
