/*
 * Connects each ConfirmOrderViewHolder field to its view in the given layout, and clears them all
 * again on unbind. The constructor looks up every id with Utils.findRequiredView or
 * findRequiredViewAsType. These fail when the id is missing from the layout or the view has a
 * different type, and the string passed in names the field for that failure. unbind sets every
 * field and the target to null, so a second unbind throws IllegalStateException.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;

/**
 * Generic over the holder type, so the same binding also serves a subclass of the holder.
 */
public class ConfirmOrderActivity$ConfirmOrderViewHolder_ViewBinding<T extends ConfirmOrderActivity.ConfirmOrderViewHolder> implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Performs every lookup at once; ButterKnife.bind in the holder's constructor finds and runs
   * this class.
   */
  public ConfirmOrderActivity$ConfirmOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each view must exist under source with the given type. A missing id or a wrong type stops
    // binding with an error that names the field.
    target.mRLDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.acoRLDeliveryCharges, "field 'mRLDeliveryCharges'", RelativeLayout.class);
    target.mRLDiscountDetails = Utils.findRequiredViewAsType(source, R.id.acoRLDiscountDetails, "field 'mRLDiscountDetails'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.mTVTotalAmount = Utils.findRequiredViewAsType(source, R.id.acoTVTotalAmount, "field 'mTVTotalAmount'", CustomTextView.class);
    target.mTVPayableAmount = Utils.findRequiredViewAsType(source, R.id.acoTVPayableAmount, "field 'mTVPayableAmount'", CustomTextView.class);
    target.mTVDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryAmount, "field 'mTVDeliveryAmount'", CustomTextView.class);
    target.mTVDiscountAmount = Utils.findRequiredViewAsType(source, R.id.acoTVDiscountAmount, "field 'mTVDiscountAmount'", CustomTextView.class);
    target.mEDTPromoCode = Utils.findRequiredViewAsType(source, R.id.acoEDTPromoCode, "field 'mEDTPromoCode'", EditText.class);
    target.mTVPromoApply = Utils.findRequiredViewAsType(source, R.id.acoTVApplyPromo, "field 'mTVPromoApply'", CustomTextView.class);
    target.mIVPromoInfo = Utils.findRequiredViewAsType(source, R.id.acoIVPromoInfo, "field 'mIVPromoInfo'", ImageView.class);
    target.mEDTCustomerNote = Utils.findRequiredViewAsType(source, R.id.acoEDTCustomerNote, "field 'mEDTCustomerNote'", EditText.class);
    target.mIBProceed = Utils.findRequiredViewAsType(source, R.id.acoIBProceed, "field 'mIBProceed'", ImageButton.class);
    target.mFLDelivery = Utils.findRequiredViewAsType(source, R.id.acoFLDelivery, "field 'mFLDelivery'", FrameLayout.class);
    // The overlays are bound with findRequiredView, because the holder declares them as plain View
    // and no cast is needed.
    target.mFLDeliveryTransparent = Utils.findRequiredView(source, R.id.acoFLDeliveryTransparent, "field 'mFLDeliveryTransparent'");
    target.mFLPickup = Utils.findRequiredViewAsType(source, R.id.acoFLPickup, "field 'mFLPickup'", FrameLayout.class);
    target.mFLPickupTransparent = Utils.findRequiredView(source, R.id.acoFLPickupTransparent, "field 'mFLPickupTransparent'");
    // Both are bound as TextView; setDeliveryView and displayDetails switch mIBEditDelivery's text
    // between "Add" and "Change".
    target.mIBEditDelivery = Utils.findRequiredViewAsType(source, R.id.acoIBEditDelivery, "field 'mIBEditDelivery'", TextView.class);
    target.mIBShowRoute = Utils.findRequiredViewAsType(source, R.id.acoIBShowRoute, "field 'mIBShowRoute'", TextView.class);
    target.mTVOR = Utils.findRequiredViewAsType(source, R.id.acoTVOR, "field 'mTVOR'", CustomTextView.class);
    target.mTVDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryAddress, "field 'mTVDeliveryAddress'", CustomTextView.class);
    target.mTVPickupAddress = Utils.findRequiredViewAsType(source, R.id.acoTVPickupAddress, "field 'mTVPickupAddress'", CustomTextView.class);
    target.mRLPromoApply = Utils.findRequiredViewAsType(source, R.id.acoRLPromoApply, "field 'mRLPromoApply'", RelativeLayout.class);
    target.mRLPromoApplied = Utils.findRequiredViewAsType(source, R.id.acoRLPromoApplied, "field 'mRLPromoApplied'", RelativeLayout.class);
    target.mIVPromoCancel = Utils.findRequiredViewAsType(source, R.id.acoIVCancelPromo, "field 'mIVPromoCancel'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.acoMainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.mTVTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.txtViewTermsAndConditions, "field 'mTVTermsAndConditions'", TextView.class);
    target.mCBTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.acoCBTermsAndCondition, "field 'mCBTermsAndCondition'", CheckBox.class);
    target.acoTVChangeBranch = Utils.findRequiredViewAsType(source, R.id.acoTVChangeBranch, "field 'acoTVChangeBranch'", TextView.class);
    target.rlChangeBranch = Utils.findRequiredViewAsType(source, R.id.rlChangeBranch, "field 'rlChangeBranch'", RelativeLayout.class);
    target.acoICChangeBranch = Utils.findRequiredViewAsType(source, R.id.acoICChangeBranch, "field 'acoICChangeBranch'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.confirmOrderProgress = Utils.findRequiredViewAsType(source, R.id.confirmOrderProgress, "field 'confirmOrderProgress'", ProgressBar.class);
    target.nestedScrollHolder = Utils.findRequiredViewAsType(source, R.id.nestedScrollHolder, "field 'nestedScrollHolder'", NestedScrollView.class);
    target.aocRLProceed = Utils.findRequiredViewAsType(source, R.id.aocRLProceed, "field 'aocRLProceed'", RelativeLayout.class);
    target.rgOrderType = Utils.findRequiredViewAsType(source, R.id.rgOrderType, "field 'rgOrderType'", RadioGroup.class);
    target.rbDelivery = Utils.findRequiredViewAsType(source, R.id.rbDelivery, "field 'rbDelivery'", RadioButton.class);
    target.rbPickup = Utils.findRequiredViewAsType(source, R.id.rbPickup, "field 'rbPickup'", RadioButton.class);
    // The lookups run in a different order from the holder's declarations; only the id and type
    // matter.
    target.CarddelSlot = Utils.findRequiredViewAsType(source, R.id.CarddelSlot, "field 'CarddelSlot'", CardView.class);
    target.acoTVDeliveryslot = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryslot, "field 'acoTVDeliveryslot'", CustomTextView.class);
    target.card_view1 = Utils.findRequiredViewAsType(source, R.id.card_view1, "field 'card_view1'", CardView.class);
    target.acoTVChangeDeliveryslotEdit = Utils.findRequiredViewAsType(source, R.id.acoTVChangeDeliveryslotEdit, "field 'acoTVChangeDeliveryslotEdit'", TextView.class);
    target.lblHeaderAddress = Utils.findRequiredViewAsType(source, R.id.lblHeaderAddress, "field 'lblHeaderAddress'", TextView.class);
  }

  /**
   * Releases the views held by the holder; a binding can be unbound once only.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the holder's references to the views.
    target.mRLDeliveryCharges = null;
    target.mRLDiscountDetails = null;
    target.toolBar = null;
    target.mTVTotalAmount = null;
    target.mTVPayableAmount = null;
    target.mTVDeliveryAmount = null;
    target.mTVDiscountAmount = null;
    target.mEDTPromoCode = null;
    target.mTVPromoApply = null;
    target.mIVPromoInfo = null;
    target.mEDTCustomerNote = null;
    target.mIBProceed = null;
    target.mFLDelivery = null;
    target.mFLDeliveryTransparent = null;
    target.mFLPickup = null;
    target.mFLPickupTransparent = null;
    target.mIBEditDelivery = null;
    target.mIBShowRoute = null;
    target.mTVOR = null;
    target.mTVDeliveryAddress = null;
    target.mTVPickupAddress = null;
    target.mRLPromoApply = null;
    target.mRLPromoApplied = null;
    target.mIVPromoCancel = null;
    target.mainLayout = null;
    target.mTVTermsAndConditions = null;
    target.mCBTermsAndCondition = null;
    target.acoTVChangeBranch = null;
    target.rlChangeBranch = null;
    target.acoICChangeBranch = null;
    target.coordinatorLayout = null;
    target.confirmOrderProgress = null;
    target.nestedScrollHolder = null;
    target.aocRLProceed = null;
    target.rgOrderType = null;
    target.rbDelivery = null;
    target.rbPickup = null;
    target.CarddelSlot = null;
    target.acoTVDeliveryslot = null;
    target.card_view1 = null;
    target.acoTVChangeDeliveryslotEdit = null;
    target.lblHeaderAddress = null;

    // Marks this binding as spent, so a later unbind hits the check above.
    this.target = null;
  }
}
