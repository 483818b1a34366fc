/*
 * Finds each view that SKUInfoActivity.ViewHolder needs under a root view, casts it to the field's
 * declared type and stores it in the holder, then clears those fields again on unbind. The
 * constructor does all the lookups at once. unbind() can succeed only once, because it nulls its
 * own target and rejects any later call. ButterKnife.bind finds this class for a ViewHolder target
 * by its name.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CirclePageIndicator;

public class SKUInfoActivity$ViewHolder_ViewBinding<T extends SKUInfoActivity.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  protected T target;

  /**
   * source is the root searched for every id. If a view is missing or has another type, Butter
   * Knife throws and names the field from the quoted description, so the layout must contain every
   * id listed here.
   */
  public SKUInfoActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.apiVpProductImages = Utils.findRequiredViewAsType(source, R.id.apiVpProductImages, "field 'apiVpProductImages'", ViewPager.class);
    target.apiCpiProductImages = Utils.findRequiredViewAsType(source, R.id.apiCpiProductImages, "field 'apiCpiProductImages'", CirclePageIndicator.class);
    target.apiTvProductDesc = Utils.findRequiredViewAsType(source, R.id.apiTvProductDesc, "field 'apiTvProductDesc'", WebView.class);
    target.apiCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.apiCollapsingToolbar, "field 'apiCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.apiAppBar = Utils.findRequiredViewAsType(source, R.id.apiAppBar, "field 'apiAppBar'", AppBarLayout.class);
    target.apiCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.apiCoordinatorLayout, "field 'apiCoordinatorLayout'", CoordinatorLayout.class);
    target.mainCatalogLayout = Utils.findRequiredViewAsType(source, R.id.mainCatalogLayout, "field 'mainCatalogLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.productImageList = Utils.findRequiredViewAsType(source, R.id.productImageList, "field 'productImageList'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    // The resource id (skuname) differs from the field name. The description string carries the
    // field name so an error message points at the Java field.
    target.txtSKUName = Utils.findRequiredViewAsType(source, R.id.skuname, "field 'txtSKUName'", TextView.class);
    target.mtvProductOldAmount = Utils.findRequiredViewAsType(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
    target.mtvProductNewAmount = Utils.findRequiredViewAsType(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
    target.mtvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
    target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
    target.mtvDiscountCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'", TextView.class);
    target.mtvDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
  }

  /**
   * Drops every view reference in the holder so the views can be collected. Afterwards each field
   * is null, and code that reads it through the holder would throw NullPointerException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a successful call, so a repeated unbind() ends here.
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
    target.txtSKUName = null;
    target.mtvProductOldAmount = null;
    target.mtvProductNewAmount = null;
    target.mtvDiscountValue = null;
    target.llDiscountView = null;
    target.mtvDiscountCurrencySymbol = null;
    target.mtvDiscountPercentage = null;

    // Marks this binding as spent.
    this.target = null;
  }
}
