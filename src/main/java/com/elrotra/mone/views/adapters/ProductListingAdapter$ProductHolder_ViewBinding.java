/*
 * Connects each view field of the product row holder to its view in the row layout, and unbind
 * releases them all. The constructor looks up every field from the source view by id and type, and
 * unbind sets the same fields to null and then drops the target, so a holder used after unbind
 * sees null views. Calling unbind twice throws IllegalStateException, because the first call
 * leaves target null.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductListingAdapter$ProductHolder_ViewBinding<T extends ProductListingAdapter.ProductHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup must succeed: a missing id or a view of another type stops binding with an
   * exception, leaving the fields after it unset.
   */
  public ProductListingAdapter$ProductHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mtvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'mtvProductName'", TextView.class);
    target.mtvProductNewAmount = Utils.findRequiredViewAsType(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
    target.mtvProductOldAmount = Utils.findRequiredViewAsType(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
    target.mtvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
    // The discount fields are a LinearLayout container and three TextViews for the value, the
    // currency symbol and the percentage.
    target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
    target.mtvDiscountCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'", TextView.class);
    target.mtvDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
    target.mivProduct = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'mivProduct'", ImageView.class);
    // Stock label and header, the card container and the out-of-stock RelativeLayout of the row.
    target.stockLabel = Utils.findRequiredViewAsType(source, R.id.stockLabel, "field 'stockLabel'", TextView.class);
    target.stockHeader = Utils.findRequiredViewAsType(source, R.id.stockHeader, "field 'stockHeader'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.ivProductOutOfStockView = Utils.findRequiredViewAsType(source, R.id.ivProductOutOfStockView, "field 'ivProductOutOfStockView'", RelativeLayout.class);
    // Quantity controls: the quantity EditText and the remove and add ImageButtons, alongside the
    // llQuantity RelativeLayout and the llCartView LinearLayout.
    target.icplTxtShowQuantity = Utils.findRequiredViewAsType(source, R.id.icplTxtShowQuantity, "field 'icplTxtShowQuantity'", EditText.class);
    target.icplBtnRemoveQuantity = Utils.findRequiredViewAsType(source, R.id.icplBtnRemoveQuantity, "field 'icplBtnRemoveQuantity'", ImageButton.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'llQuantity'", RelativeLayout.class);
    target.llCartView = Utils.findRequiredViewAsType(source, R.id.llCartView, "field 'llCartView'", LinearLayout.class);
    target.icplBtnAddQuantity = Utils.findRequiredViewAsType(source, R.id.icplBtnAddQuantity, "field 'icplBtnAddQuantity'", ImageButton.class);
    // Field names differ from the ids here: miTxtAddtoCart comes from icplAddToCart and
    // miTxtBuyNow from icplBuyNow.
    target.miTxtAddtoCart = Utils.findRequiredViewAsType(source, R.id.icplAddToCart, "field 'miTxtAddtoCart'", TextView.class);
    target.miTxtBuyNow = Utils.findRequiredViewAsType(source, R.id.icplBuyNow, "field 'miTxtBuyNow'", TextView.class);
    target.plSKUName = Utils.findRequiredViewAsType(source, R.id.plSKUName, "field 'plSKUName'", TextView.class);
    // Two RelativeLayouts close the list; twenty-two fields are bound in all, and unbind clears
    // the same twenty-two.
    target.llStoreDetail = Utils.findRequiredViewAsType(source, R.id.llStoreDetail, "field 'llStoreDetail'", RelativeLayout.class);
    target.llSkuLink = Utils.findRequiredViewAsType(source, R.id.llSkuLink, "field 'llSkuLink'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise write to a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvProductName = null;
    target.mtvProductNewAmount = null;
    target.mtvProductOldAmount = null;
    target.mtvDiscountValue = null;
    target.llDiscountView = null;
    target.mtvDiscountCurrencySymbol = null;
    target.mtvDiscountPercentage = null;
    target.mivProduct = null;
    target.stockLabel = null;
    target.stockHeader = null;
    target.card_view = null;
    target.ivProductOutOfStockView = null;
    target.icplTxtShowQuantity = null;
    target.icplBtnRemoveQuantity = null;
    target.llQuantity = null;
    target.llCartView = null;
    target.icplBtnAddQuantity = null;
    target.miTxtAddtoCart = null;
    target.miTxtBuyNow = null;
    target.plSKUName = null;
    target.llStoreDetail = null;
    target.llSkuLink = null;

    this.target = null;
  }
}
