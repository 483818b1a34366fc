/*
 * Binds each PaymentActivity.ViewHolder field to the view with its id inside a source view,
 * checking the declared type, and clears every field on unbind. ButterKnife.bind(this, activity)
 * in the ViewHolder constructor uses this class, so every field named here must exist in
 * activity_payment.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;

/**
 * The type parameter lets the same binding fill any ViewHolder subtype.
 */
public class PaymentActivity$ViewHolder_ViewBinding<T extends PaymentActivity.ViewHolder> implements Unbinder {
  /**
   * Kept until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each lookup is required. A missing id or a view of another class fails with an exception that
   * names the field from its description string.
   */
  public PaymentActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.grid = Utils.findRequiredViewAsType(source, R.id.grid_payment, "field 'grid'", GridView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound here before the ViewHolder constructor sets its visibility.
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.apIbtnOrder = Utils.findRequiredViewAsType(source, R.id.apIbtnOrder, "field 'apIbtnOrder'", ImageButton.class);
    target.mRLDiscountDetails = Utils.findRequiredViewAsType(source, R.id.acoRLDiscountDetails, "field 'mRLDiscountDetails'", RelativeLayout.class);
    target.mTVTotalAmount = Utils.findRequiredViewAsType(source, R.id.acoTVTotalAmount, "field 'mTVTotalAmount'", CustomTextView.class);
    // The declared classes must match the layout. This id is bound as a CustomTextView, and
    // acoTVDeliveryslotEdit below as an ImageButton.
    target.mIBEditDelivery = Utils.findRequiredViewAsType(source, R.id.acoIBEditDelivery, "field 'mIBEditDelivery'", CustomTextView.class);
    target.mTVDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryAddress, "field 'mTVDeliveryAddress'", CustomTextView.class);
    target.mTVPayableAmount = Utils.findRequiredViewAsType(source, R.id.acoTVPayableAmount, "field 'mTVPayableAmount'", CustomTextView.class);
    target.mTVDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryAmount, "field 'mTVDeliveryAmount'", CustomTextView.class);
    target.mTVDiscountAmount = Utils.findRequiredViewAsType(source, R.id.acoTVDiscountAmount, "field 'mTVDiscountAmount'", CustomTextView.class);
    target.mEDTPromoCode = Utils.findRequiredViewAsType(source, R.id.acoEDTPromoCode, "field 'mEDTPromoCode'", EditText.class);
    target.mTVPromoApply = Utils.findRequiredViewAsType(source, R.id.acoTVApplyPromo, "field 'mTVPromoApply'", CustomTextView.class);
    target.mIVPromoInfo = Utils.findRequiredViewAsType(source, R.id.acoIVPromoInfo, "field 'mIVPromoInfo'", ImageView.class);
    target.mRLPromoApply = Utils.findRequiredViewAsType(source, R.id.acoRLPromoApply, "field 'mRLPromoApply'", RelativeLayout.class);
    target.mRLPromoApplied = Utils.findRequiredViewAsType(source, R.id.acoRLPromoApplied, "field 'mRLPromoApplied'", RelativeLayout.class);
    target.mIVPromoCancel = Utils.findRequiredViewAsType(source, R.id.acoIVCancelPromo, "field 'mIVPromoCancel'", ImageView.class);
    target.acoRLDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.acoRLDeliveryCharges, "field 'acoRLDeliveryCharges'", RelativeLayout.class);
    target.acoTVDeliveryslotEdit = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryslotEdit, "field 'acoTVDeliveryslotEdit'", ImageButton.class);
    target.acoTVDeliveryslot = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryslot, "field 'acoTVDeliveryslot'", TextView.class);
    target.rlDeliverySlot = Utils.findRequiredViewAsType(source, R.id.rlDeliverySlot, "field 'rlDeliverySlot'", RelativeLayout.class);
    target.acoTVPaymentAmount = Utils.findRequiredViewAsType(source, R.id.acoTVPaymentAmount, "field 'acoTVPaymentAmount'", TextView.class);
    target.acoRLPaymentCharges = Utils.findRequiredViewAsType(source, R.id.acoRLPaymentCharges, "field 'acoRLPaymentCharges'", RelativeLayout.class);
    target.llConfirmOrder = Utils.findRequiredViewAsType(source, R.id.llConfirmOrder, "field 'llConfirmOrder'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.confirmOrderProgress = Utils.findRequiredViewAsType(source, R.id.confirmOrderProgress, "field 'confirmOrderProgress'", ProgressBar.class);
    target.acoRLTotalTax = Utils.findRequiredViewAsType(source, R.id.acoRLTotalTax, "field 'acoRLTotalTax'", RelativeLayout.class);
    target.acoTVTotalTax = Utils.findRequiredViewAsType(source, R.id.acoTVTotalTax, "field 'acoTVTotalTax'", TextView.class);
    // acoFLDelivery is the block that onCreate shows only for delivery orders.
    target.acoFLDelivery = Utils.findRequiredViewAsType(source, R.id.acoFLDelivery, "field 'acoFLDelivery'", FrameLayout.class);
  }

  /**
   * Sets every view field back to null so the holder no longer refers to the views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grid = null;
    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;
    target.txtAmount = null;
    target.apIbtnOrder = null;
    target.mRLDiscountDetails = null;
    target.mTVTotalAmount = null;
    target.mIBEditDelivery = null;
    target.mTVDeliveryAddress = null;
    target.mTVPayableAmount = null;
    target.mTVDeliveryAmount = null;
    target.mTVDiscountAmount = null;
    target.mEDTPromoCode = null;
    target.mTVPromoApply = null;
    target.mIVPromoInfo = null;
    target.mRLPromoApply = null;
    target.mRLPromoApplied = null;
    target.mIVPromoCancel = null;
    target.acoRLDeliveryCharges = null;
    target.acoTVDeliveryslotEdit = null;
    target.acoTVDeliveryslot = null;
    target.rlDeliverySlot = null;
    target.acoTVPaymentAmount = null;
    target.acoRLPaymentCharges = null;
    target.llConfirmOrder = null;
    target.llContent = null;
    target.confirmOrderProgress = null;
    target.acoRLTotalTax = null;
    target.acoTVTotalTax = null;
    target.acoFLDelivery = null;

    // Clearing target last makes any later unbind fail instead of running twice.
    this.target = null;
  }
}
