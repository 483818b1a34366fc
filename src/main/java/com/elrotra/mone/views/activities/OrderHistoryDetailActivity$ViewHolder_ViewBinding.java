/*
 * Connects each OrderHistoryDetailActivity.ViewHolder field to its view by resource id and clears
 * them again. The constructor looks up every view in the given source view and assigns it to the
 * matching field, using the field name in any error message. unbind sets every field and the
 * stored target to null, so one instance unbinds only once.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * Typed on T, so any ViewHolder subclass can be bound by the same code, and fields are reached
 * without casts.
 */
public class OrderHistoryDetailActivity$ViewHolder_ViewBinding<T extends OrderHistoryDetailActivity.ViewHolder> implements Unbinder {
  /**
   * Kept so unbind can reach the fields. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * All views are required. A missing id or a view of the wrong type fails inside
   * findRequiredViewAsType, naming the field in the message.
   */
  public OrderHistoryDetailActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The toolbar found here is the one the activity installs as its action bar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.odTxtBranchName = Utils.findRequiredViewAsType(source, R.id.odTxtBranchName, "field 'odTxtBranchName'", TextView.class);
    target.odTxtBranchArea = Utils.findRequiredViewAsType(source, R.id.odTxtBranchArea, "field 'odTxtBranchArea'", TextView.class);
    target.odTxtOrderRefNo = Utils.findRequiredViewAsType(source, R.id.odTxtOrderRefNo, "field 'odTxtOrderRefNo'", TextView.class);
    target.odTxtOrderDate = Utils.findRequiredViewAsType(source, R.id.odTxtOrderDate, "field 'odTxtOrderDate'", TextView.class);
    target.odTxtEstimatedDelivery = Utils.findRequiredViewAsType(source, R.id.odTxtEstimatedDelivery, "field 'odTxtEstimatedDelivery'", TextView.class);
    target.odTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.odTxtOrderStatus, "field 'odTxtOrderStatus'", TextView.class);
    target.odTxtDiscount = Utils.findRequiredViewAsType(source, R.id.odTxtDiscount, "field 'odTxtDiscount'", TextView.class);
    target.odTxtPayment = Utils.findRequiredViewAsType(source, R.id.odTxtPayment, "field 'odTxtPayment'", TextView.class);
    target.odTxtPaymentStatus = Utils.findRequiredViewAsType(source, R.id.odTxtPaymentStatus, "field 'odTxtPaymentStatus'", TextView.class);
    target.odTxtPaymentType = Utils.findRequiredViewAsType(source, R.id.odTxtPaymentType, "field 'odTxtPaymentType'", TextView.class);
    target.odTxtCancelOrder = Utils.findRequiredViewAsType(source, R.id.odTxtCancelOrder, "field 'odTxtCancelOrder'", TextView.class);
    target.odTxtRepeatOrder = Utils.findRequiredViewAsType(source, R.id.odTxtRepeatOrder, "field 'odTxtRepeatOrder'", TextView.class);
    target.odTxtAcceptOrder = Utils.findRequiredViewAsType(source, R.id.odTxtAcceptOrder, "field 'odTxtAcceptOrder'", TextView.class);
    target.odTxtOrerAddress = Utils.findRequiredViewAsType(source, R.id.odTxtOrerAddress, "field 'odTxtOrerAddress'", TextView.class);
    // The item list must be a RecyclerView, because the holder sets its decoration, animator and
    // layout manager right after binding.
    target.odRvProdctItems = Utils.findRequiredViewAsType(source, R.id.odRvProdctItems, "field 'odRvProdctItems'", RecyclerView.class);
    target.odTxtTotalQuantity = Utils.findRequiredViewAsType(source, R.id.odTxtTotalQuantity, "field 'odTxtTotalQuantity'", TextView.class);
    target.odTxtReturnOrder = Utils.findRequiredViewAsType(source, R.id.odTxtReturnOrder, "field 'odTxtReturnOrder'", TextView.class);
    // The layout id sv_detail differs from the field name, so a rename in the layout must change
    // this lookup too.
    target.mSvDetail = Utils.findRequiredViewAsType(source, R.id.sv_detail, "field 'mSvDetail'", ScrollView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.mErrorView, "field 'mErrorView'", ErrorView.class);
    // Same here: ll_order_option in the layout fills llOrderOptions.
    target.llOrderOptions = Utils.findRequiredViewAsType(source, R.id.ll_order_option, "field 'llOrderOptions'", LinearLayout.class);
    target.rlInquiry_amount = Utils.findRequiredViewAsType(source, R.id.rlInquiry_amount, "field 'rlInquiry_amount'", RelativeLayout.class);
    target.llDiscountedPayment = Utils.findRequiredViewAsType(source, R.id.llDiscountedPayment, "field 'llDiscountedPayment'", LinearLayout.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    // ll_cancel_reason in the layout fills llCancelReason.
    target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llCancelReason'", LinearLayout.class);
    target.iodOrderAmount = Utils.findRequiredViewAsType(source, R.id.iodOrderAmount, "field 'iodOrderAmount'", TextView.class);
    target.iodInquiryAmount = Utils.findRequiredViewAsType(source, R.id.iodInquiryAmount, "field 'iodInquiryAmount'", TextView.class);
    target.iodOrderAmountLabel = Utils.findRequiredViewAsType(source, R.id.iodOrderAmountLabel, "field 'iodOrderAmountLabel'", TextView.class);
    target.iodInquiryAmountLabel = Utils.findRequiredViewAsType(source, R.id.iodInquiryAmountLabel, "field 'iodInquiryAmountLabel'", TextView.class);
    target.odTxtTermsCondition = Utils.findRequiredViewAsType(source, R.id.odTxtTermsCondition, "field 'odTxtTermsCondition'", TextView.class);
    target.iodCall = Utils.findRequiredViewAsType(source, R.id.iodCall, "field 'iodCall'", ImageView.class);
    target.odTxtDiscountLabel = Utils.findRequiredViewAsType(source, R.id.odTxtDiscountLabel, "field 'odTxtDiscountLabel'", TextView.class);
    target.odIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.odIvOrderStatus, "field 'odIvOrderStatus'", ImageView.class);
    target.iodDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.iodDeliveryCharges, "field 'iodDeliveryCharges'", TextView.class);
    target.llDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.llDeliveryCharges, "field 'llDeliveryCharges'", LinearLayout.class);
    target.odTxtOrderCancelReason = Utils.findRequiredViewAsType(source, R.id.odTxtOrderCancelReason, "field 'odTxtOrderCancelReason'", TextView.class);
    target.odIvRating = Utils.findRequiredViewAsType(source, R.id.odIvRating, "field 'odIvRating'", ImageView.class);
    target.odTxtOrderRating = Utils.findRequiredViewAsType(source, R.id.odTxtOrderRating, "field 'odTxtOrderRating'", TextView.class);
    target.iodPickupMap = Utils.findRequiredViewAsType(source, R.id.iodPickupMap, "field 'iodPickupMap'", ImageView.class);
    target.iodDeliveyAddressLabel = Utils.findRequiredViewAsType(source, R.id.iodDeliveyAddressLabel, "field 'iodDeliveyAddressLabel'", TextView.class);
    target.odTxtOrderRatingHeader = Utils.findRequiredViewAsType(source, R.id.odTxtOrderRatingHeader, "field 'odTxtOrderRatingHeader'", TextView.class);
    target.iodllDeliveyAddress = Utils.findRequiredViewAsType(source, R.id.iodllDeliveyAddress, "field 'iodllDeliveyAddress'", LinearLayout.class);
    target.odTxtBankDetails = Utils.findRequiredViewAsType(source, R.id.odTxtBankDetails, "field 'odTxtBankDetails'", TextView.class);
    target.iodDeliveryTime = Utils.findRequiredViewAsType(source, R.id.iodDeliveryTime, "field 'iodDeliveryTime'", TextView.class);
    target.odTxtPaymentCharges = Utils.findRequiredViewAsType(source, R.id.odTxtPaymentCharges, "field 'odTxtPaymentCharges'", TextView.class);
    target.odTxtTotalTax = Utils.findRequiredViewAsType(source, R.id.odTxtTotalTax, "field 'odTxtTotalTax'", TextView.class);
    // The layout id keeps the same spelling as the field, so both must change together.
    target.rlDeliveryChargeBloack = Utils.findRequiredViewAsType(source, R.id.rlDeliveryChargeBloack, "field 'rlDeliveryChargeBloack'", RelativeLayout.class);
    target.rlPaymentChargeBlock = Utils.findRequiredViewAsType(source, R.id.rlPaymentChargeBlock, "field 'rlPaymentChargeBlock'", RelativeLayout.class);
    target.rlEstimatedTaxBlock = Utils.findRequiredViewAsType(source, R.id.rlEstimatedTaxBlock, "field 'rlEstimatedTaxBlock'", RelativeLayout.class);
    target.rlTotalBlock = Utils.findRequiredViewAsType(source, R.id.rlTotalBlock, "field 'rlTotalBlock'", RelativeLayout.class);
  }

  /**
   * Releases every view reference so the holder no longer points at the activity's views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and fails instead of repeating the work silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Sets the fields to null in the same order the constructor assigned them. A field added to
    // the constructor needs a matching line here.
    target.toolbar = null;
    target.odTxtBranchName = null;
    target.odTxtBranchArea = null;
    target.odTxtOrderRefNo = null;
    target.odTxtOrderDate = null;
    target.odTxtEstimatedDelivery = null;
    target.odTxtOrderStatus = null;
    target.odTxtDiscount = null;
    target.odTxtPayment = null;
    target.odTxtPaymentStatus = null;
    target.odTxtPaymentType = null;
    target.odTxtCancelOrder = null;
    target.odTxtRepeatOrder = null;
    target.odTxtAcceptOrder = null;
    target.odTxtOrerAddress = null;
    target.odRvProdctItems = null;
    target.odTxtTotalQuantity = null;
    target.odTxtReturnOrder = null;
    target.mSvDetail = null;
    target.mErrorView = null;
    target.llOrderOptions = null;
    target.rlInquiry_amount = null;
    target.llDiscountedPayment = null;
    target.llPaymentType = null;
    target.llCancelReason = null;
    target.iodOrderAmount = null;
    target.iodInquiryAmount = null;
    target.iodOrderAmountLabel = null;
    target.iodInquiryAmountLabel = null;
    target.odTxtTermsCondition = null;
    target.iodCall = null;
    target.odTxtDiscountLabel = null;
    target.odIvOrderStatus = null;
    target.iodDeliveryCharges = null;
    target.llDeliveryCharges = null;
    target.odTxtOrderCancelReason = null;
    target.odIvRating = null;
    target.odTxtOrderRating = null;
    target.iodPickupMap = null;
    target.iodDeliveyAddressLabel = null;
    target.odTxtOrderRatingHeader = null;
    target.iodllDeliveyAddress = null;
    target.odTxtBankDetails = null;
    target.iodDeliveryTime = null;
    target.odTxtPaymentCharges = null;
    target.odTxtTotalTax = null;
    target.rlDeliveryChargeBloack = null;
    target.rlPaymentChargeBlock = null;
    target.rlEstimatedTaxBlock = null;
    target.rlTotalBlock = null;

    // Clearing the target last is what makes a later unbind throw.
    this.target = null;
  }
}
