/*
 * Binds ProductInfoActivity.ViewHolder. The constructor looks up each view by id under the given
 * root and stores it in the holder field of the same name, and unbind clears those fields again.
 * Every lookup is required, so a missing id or a view of a different type stops binding with an
 * exception that names the field. The holder stays referenced in target until unbind, which can
 * succeed only once.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CirclePageIndicator;

public class ProductInfoActivity$ViewHolder_ViewBinding<T extends ProductInfoActivity.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; kept so that unbind can null its fields later.
   */
  protected T target;

  public ProductInfoActivity$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent or the
    // view has another type.
    target.apiVpProductImages = Utils.findRequiredViewAsType(view, R.id.apiVpProductImages, "field 'apiVpProductImages'", ViewPager.class);
    target.apiCpiProductImages = Utils.findRequiredViewAsType(view, R.id.apiCpiProductImages, "field 'apiCpiProductImages'", CirclePageIndicator.class);
    target.apiTvProductDesc = Utils.findRequiredViewAsType(view, R.id.apiTvProductDesc, "field 'apiTvProductDesc'", WebView.class);
    target.apiCollapsingToolbar = Utils.findRequiredViewAsType(view, R.id.apiCollapsingToolbar, "field 'apiCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.apiAppBar = Utils.findRequiredViewAsType(view, R.id.apiAppBar, "field 'apiAppBar'", AppBarLayout.class);
    target.apiCoordinatorLayout = Utils.findRequiredViewAsType(view, R.id.apiCoordinatorLayout, "field 'apiCoordinatorLayout'", CoordinatorLayout.class);
    target.mainCatalogLayout = Utils.findRequiredViewAsType(view, R.id.mainCatalogLayout, "field 'mainCatalogLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.productImageList = Utils.findRequiredViewAsType(view, R.id.productImageList, "field 'productImageList'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.apiVpProductImages = null;
    target.apiCpiProductImages = null;
    target.apiTvProductDesc = null;
    target.apiCollapsingToolbar = null;
    target.apiAppBar = null;
    target.apiCoordinatorLayout = null;
    target.mainCatalogLayout = null;
    target.toolbar = null;
    target.productImageList = null;
    target.header = null;

    // Dropping the reference releases the holder and marks this binding as spent.
    this.target = null;
  }
}
