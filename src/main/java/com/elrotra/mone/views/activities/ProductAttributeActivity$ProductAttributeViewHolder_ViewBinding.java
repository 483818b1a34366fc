/*
 * Connects each view field of ProductAttributeViewHolder to its layout view and clears those
 * fields again. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name plus "_ViewBinding" and calls its constructor with the root view. unbind reverses the
 * work once, and every holder field must be assigned here or it stays null.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomViewPager;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * T is the holder type, so one binding works for the holder or a subclass of it.
 */
public class ProductAttributeActivity$ProductAttributeViewHolder_ViewBinding<T extends ProductAttributeActivity.ProductAttributeViewHolder> implements Unbinder {
  /**
   * Becomes null after unbind, and a second unbind detects this.
   */
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is missing or the view has a different type, and the
   * quoted field name identifies the field in that error. The layout must therefore contain every
   * id listed here.
   */
  public ProductAttributeActivity$ProductAttributeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field order here need not match the declaration order in the holder, because each field
    // is assigned on its own.
    target.vpProductImages = Utils.findRequiredViewAsType(source, R.id.apiaVpProductImages, "field 'vpProductImages'", ViewPager.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.apiaErrorView, "field 'errorView'", ErrorView.class);
    target.vpProductAttributes = Utils.findRequiredViewAsType(source, R.id.apiaVpProductAttributes, "field 'vpProductAttributes'", CustomViewPager.class);
    target.tlProductAttributes = Utils.findRequiredViewAsType(source, R.id.apiaTlProductAttributes, "field 'tlProductAttributes'", TabLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.apiaTvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductNewAmount = Utils.findRequiredViewAsType(source, R.id.apiaTvProductNewAmount, "field 'tvProductNewAmount'", TextView.class);
    target.tvProductOldAmount = Utils.findRequiredViewAsType(source, R.id.apiaTvProductOldAmount, "field 'tvProductOldAmount'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnAddToInquiry = Utils.findRequiredViewAsType(source, R.id.apiaBtnAddToInquiry, "field 'btnAddToInquiry'", Button.class);
    target.btnAddToOrder = Utils.findRequiredViewAsType(source, R.id.apiaBtnAddToOrder, "field 'btnAddToOrder'", Button.class);
    target.apiaLLOrderInquiry = Utils.findRequiredViewAsType(source, R.id.apiaLLOrderInquiry, "field 'apiaLLOrderInquiry'", LinearLayout.class);
    // Layout id llQuantity fills the field apiaLLqnty.
    target.apiaLLqnty = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'apiaLLqnty'", RelativeLayout.class);
    target.apiaBtnRemoveQuantity = Utils.findRequiredViewAsType(source, R.id.apiaBtnRemoveQuantity, "field 'apiaBtnRemoveQuantity'", ImageButton.class);
    target.apiaTxtShowQuantity = Utils.findRequiredViewAsType(source, R.id.apiaTxtShowQuantity, "field 'apiaTxtShowQuantity'", EditText.class);
    target.apiaBtnAddQuantity = Utils.findRequiredViewAsType(source, R.id.apiaBtnAddQuantity, "field 'apiaBtnAddQuantity'", ImageButton.class);
    target.llProductDetailHolder = Utils.findRequiredViewAsType(source, R.id.llProductDetailHolder, "field 'llProductDetailHolder'", LinearLayout.class);
    target.apiaWithAttributes = Utils.findRequiredViewAsType(source, R.id.apiaWithAttributes, "field 'apiaWithAttributes'", LinearLayout.class);
    target.apiaPRoductImg = Utils.findRequiredViewAsType(source, R.id.apiaPRoductImg, "field 'apiaPRoductImg'", RelativeLayout.class);
    target.rlApicParent = Utils.findRequiredViewAsType(source, R.id.rlApicParent, "field 'rlApicParent'", LinearLayout.class);
    target.apiTvProductInfo = Utils.findRequiredViewAsType(source, R.id.apiTvProductInfo, "field 'apiTvProductInfo'", TextView.class);
    target.wvProductInfo = Utils.findRequiredViewAsType(source, R.id.wvProductInfo, "field 'wvProductInfo'", WebView.class);
    target.btnWishlist = Utils.findRequiredViewAsType(source, R.id.btnWishlist, "field 'btnWishlist'", Button.class);
    target.ivProductOutOfStockView = Utils.findRequiredViewAsType(source, R.id.ivProductOutOfStockView, "field 'ivProductOutOfStockView'", RelativeLayout.class);
    target.stockLabel = Utils.findRequiredViewAsType(source, R.id.stockLabel, "field 'stockLabel'", TextView.class);
    target.stockHeader = Utils.findRequiredViewAsType(source, R.id.stockHeader, "field 'stockHeader'", TextView.class);
    target.list_progress = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'list_progress'", ProgressBar.class);
    // Layout id rvComments fills the field rvComment.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComment'", RecyclerView.class);
    target.pbRating1 = Utils.findRequiredViewAsType(source, R.id.pbRating1, "field 'pbRating1'", ProgressBar.class);
    target.pbRating2 = Utils.findRequiredViewAsType(source, R.id.pbRating2, "field 'pbRating2'", ProgressBar.class);
    target.pbRating3 = Utils.findRequiredViewAsType(source, R.id.pbRating3, "field 'pbRating3'", ProgressBar.class);
    target.pbRating4 = Utils.findRequiredViewAsType(source, R.id.pbRating4, "field 'pbRating4'", ProgressBar.class);
    target.pbRating5 = Utils.findRequiredViewAsType(source, R.id.pbRating5, "field 'pbRating5'", ProgressBar.class);
    target.tvTotalRating = Utils.findRequiredViewAsType(source, R.id.tvTotalRating, "field 'tvTotalRating'", TextView.class);
    target.tvAverageRating = Utils.findRequiredViewAsType(source, R.id.tvAverageRating, "field 'tvAverageRating'", TextView.class);
    target.tvTotalReview = Utils.findRequiredViewAsType(source, R.id.tvTotalReview, "field 'tvTotalReview'", TextView.class);
    // llMainDetail is declared first in the holder but bound here. The order has no effect, since
    // all binding finishes before the constructor returns.
    target.llMainDetail = Utils.findRequiredViewAsType(source, R.id.llMainDetail, "field 'llMainDetail'", LinearLayout.class);
    target.tvRateReview = Utils.findRequiredViewAsType(source, R.id.tvRateReview, "field 'tvRateReview'", TextView.class);
    // Layout id tvViewAllReview fills tvViewallReview, and on the next line llRatingView fills
    // llRatingDetail.
    target.tvViewallReview = Utils.findRequiredViewAsType(source, R.id.tvViewAllReview, "field 'tvViewallReview'", TextView.class);
    target.llRatingDetail = Utils.findRequiredViewAsType(source, R.id.llRatingView, "field 'llRatingDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before the check. A second call finds null and throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field bound in the constructor, so the holder no longer points at the views.
    target.vpProductImages = null;
    target.errorView = null;
    target.vpProductAttributes = null;
    target.tlProductAttributes = null;
    target.tvProductName = null;
    target.tvProductNewAmount = null;
    target.tvProductOldAmount = null;
    target.toolbar = null;
    target.btnAddToInquiry = null;
    target.btnAddToOrder = null;
    target.apiaLLOrderInquiry = null;
    target.apiaLLqnty = null;
    target.apiaBtnRemoveQuantity = null;
    target.apiaTxtShowQuantity = null;
    target.apiaBtnAddQuantity = null;
    target.llProductDetailHolder = null;
    target.apiaWithAttributes = null;
    target.apiaPRoductImg = null;
    target.rlApicParent = null;
    target.apiTvProductInfo = null;
    target.wvProductInfo = null;
    target.btnWishlist = null;
    target.ivProductOutOfStockView = null;
    target.stockLabel = null;
    target.stockHeader = null;
    target.list_progress = null;
    target.rvComment = null;
    target.pbRating1 = null;
    target.pbRating2 = null;
    target.pbRating3 = null;
    target.pbRating4 = null;
    target.pbRating5 = null;
    target.tvTotalRating = null;
    target.tvAverageRating = null;
    target.tvTotalReview = null;
    target.llMainDetail = null;
    target.tvRateReview = null;
    target.tvViewallReview = null;
    target.llRatingDetail = null;

    // Clearing the target last marks this binding as used, which is what makes a repeat unbind
    // throw.
    this.target = null;
  }
}
