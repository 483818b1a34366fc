/*
 * Fills the view fields of a MerchantOrderDetailHolder from a view tree and clears them again. The
 * constructor looks up each required view by id, casts it to the field's declared type and stores
 * it in the target. unbind sets the same fields back to null and drops the target, so a second
 * unbind fails. ButterKnife.bind in the holder's constructor reaches this class, which is why the
 * holder's fields are already filled when it adds listeners to them.
 */
package com.elrotra.mone.views.fragments;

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
 * Generic over the holder type, so the same binding code serves the holder or any subclass of it.
 */
public class MerchantOrderDetailsActivity$MerchantOrderDetailHolder_ViewBinding<T extends MerchantOrderDetailsActivity.MerchantOrderDetailHolder> implements Unbinder {

    /**
     * Holder being filled; it is set to null by unbind, and that null is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType searches source for the id and casts the view to the given
     * class; the quoted text names the field in the exception thrown when the view is missing or
     * of another type, so the first such view stops binding and leaves later fields unset.
     */
    public MerchantOrderDetailsActivity$MerchantOrderDetailHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every field assigned here has a matching null assignment in unbind, so adding a bound
        // view means adding a line in both places.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.odTxtCustomerName = Utils.findRequiredViewAsType(source, R.id.odTxtCustomerName, "field 'odTxtCustomerName'", TextView.class);
        target.odTxtCustomerEmail = Utils.findRequiredViewAsType(source, R.id.odTxtCustomerEmail, "field 'odTxtCustomerEmail'", TextView.class);
        target.odTxtOrderRefNo = Utils.findRequiredViewAsType(source, R.id.odTxtOrderRefNo, "field 'odTxtOrderRefNo'", TextView.class);
        target.modAddress = Utils.findRequiredViewAsType(source, R.id.modAddress, "field 'modAddress'", TextView.class);
        target.modTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.modTxtOrderStatus, "field 'modTxtOrderStatus'", TextView.class);
        target.modTxtOrderCancelReason = Utils.findRequiredViewAsType(source, R.id.modTxtOrderCancelReason, "field 'modTxtOrderCancelReason'", TextView.class);
        target.modRvProdctItems = Utils.findRequiredViewAsType(source, R.id.modRvProdctItems, "field 'modRvProdctItems'", RecyclerView.class);
        target.modtvDiscountHeader = Utils.findRequiredViewAsType(source, R.id.modtvDiscountHeader, "field 'modtvDiscountHeader'", TextView.class);
        target.modtvDiscount = Utils.findRequiredViewAsType(source, R.id.modtvDiscount, "field 'modtvDiscount'", TextView.class);
        target.modtvPaymentStatusHeader = Utils.findRequiredViewAsType(source, R.id.modtvPaymentStatusHeader, "field 'modtvPaymentStatusHeader'", TextView.class);
        target.modtvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.modtvPaymentStatus, "field 'modtvPaymentStatus'", TextView.class);
        target.modtvPayment = Utils.findRequiredViewAsType(source, R.id.modtvPayment, "field 'modtvPayment'", TextView.class);
        target.modTxtPaymentType = Utils.findRequiredViewAsType(source, R.id.modTxtPaymentType, "field 'modTxtPaymentType'", TextView.class);
        target.modtvCustomerNote = Utils.findRequiredViewAsType(source, R.id.modtvCustomerNote, "field 'modtvCustomerNote'", TextView.class);
        target.mll_order_option = Utils.findRequiredViewAsType(source, R.id.mll_order_option, "field 'mll_order_option'", LinearLayout.class);
        target.modTxtAcceptOrder = Utils.findRequiredViewAsType(source, R.id.modTxtAcceptOrder, "field 'modTxtAcceptOrder'", TextView.class);
        target.modTxtDeliveredOrder = Utils.findRequiredViewAsType(source, R.id.modTxtDeliveredOrder, "field 'modTxtDeliveredOrder'", TextView.class);
        target.modTxtCancelOrder = Utils.findRequiredViewAsType(source, R.id.modTxtCancelOrder, "field 'modTxtCancelOrder'", TextView.class);
        target.modErrorView = Utils.findRequiredViewAsType(source, R.id.modErrorView, "field 'modErrorView'", ErrorView.class);
        target.merchantOrderDetailView = Utils.findRequiredViewAsType(source, R.id.merchantOrderDetailView, "field 'merchantOrderDetailView'", RelativeLayout.class);
        target.modOrderDetail = Utils.findRequiredViewAsType(source, R.id.modOrderDetail, "field 'modOrderDetail'", ScrollView.class);
        target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
        target.modllCustomerNote = Utils.findRequiredViewAsType(source, R.id.modllCustomerNote, "field 'modllCustomerNote'", LinearLayout.class);
        target.modShippingCharge = Utils.findRequiredViewAsType(source, R.id.modShippingCharge, "field 'modShippingCharge'", TextView.class);
        target.llShippingCharges = Utils.findRequiredViewAsType(source, R.id.llShippingCharges, "field 'llShippingCharges'", RelativeLayout.class);
        target.odTxtDate = Utils.findRequiredViewAsType(source, R.id.odTxtDate, "field 'odTxtDate'", TextView.class);
        target.iodPickupMap = Utils.findRequiredViewAsType(source, R.id.iodPickupMap, "field 'iodPickupMap'", ImageView.class);
        target.modDeliveyAddressLabel = Utils.findRequiredViewAsType(source, R.id.modDeliveyAddressLabel, "field 'modDeliveyAddressLabel'", TextView.class);
        target.odTxtTotalQuantity = Utils.findRequiredViewAsType(source, R.id.odTxtTotalQuantity, "field 'odTxtTotalQuantity'", TextView.class);
        target.modllDeliveyAddress = Utils.findRequiredViewAsType(source, R.id.modllDeliveyAddress, "field 'modllDeliveyAddress'", LinearLayout.class);
        // The three rating fields bind to ids whose names differ from the field names; the
        // description strings name the fields, not the ids.
        target.odTxtOrderRatingHeader = Utils.findRequiredViewAsType(source, R.id.imodOrderRatingHeader, "field 'odTxtOrderRatingHeader'", TextView.class);
        target.odTxtOrderRating = Utils.findRequiredViewAsType(source, R.id.imodTxtOrderRating, "field 'odTxtOrderRating'", TextView.class);
        target.odIvRating = Utils.findRequiredViewAsType(source, R.id.imodIvRating, "field 'odIvRating'", ImageView.class);
        target.rlRating = Utils.findRequiredViewAsType(source, R.id.rlRating, "field 'rlRating'", RelativeLayout.class);
        target.modDeliveryTime = Utils.findRequiredViewAsType(source, R.id.modDeliveryTime, "field 'modDeliveryTime'", TextView.class);
        target.modTxtTotalTax = Utils.findRequiredViewAsType(source, R.id.modTxtTotalTax, "field 'modTxtTotalTax'", TextView.class);
        target.modPaymentCharge = Utils.findRequiredViewAsType(source, R.id.modPaymentCharge, "field 'modPaymentCharge'", TextView.class);
        target.rlPaymentCharges = Utils.findRequiredViewAsType(source, R.id.rlPaymentCharges, "field 'rlPaymentCharges'", RelativeLayout.class);
        target.llOrderDate = Utils.findRequiredViewAsType(source, R.id.llOrderDate, "field 'llOrderDate'", LinearLayout.class);
        target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.llDeliveryTime, "field 'llDeliveryTime'", LinearLayout.class);
        target.rlTotalTax = Utils.findRequiredViewAsType(source, R.id.rlTotalTax, "field 'rlTotalTax'", RelativeLayout.class);
    }

    /**
     * Releases the holder's references to its views; aOrderHistoryForOrdersListAdapter is neither
     * bound in the constructor nor cleared here.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of passing silently, because the first call left target
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.odTxtCustomerName = null;
        target.odTxtCustomerEmail = null;
        target.odTxtOrderRefNo = null;
        target.modAddress = null;
        target.modTxtOrderStatus = null;
        target.modTxtOrderCancelReason = null;
        target.modRvProdctItems = null;
        target.modtvDiscountHeader = null;
        target.modtvDiscount = null;
        target.modtvPaymentStatusHeader = null;
        target.modtvPaymentStatus = null;
        target.modtvPayment = null;
        target.modTxtPaymentType = null;
        target.modtvCustomerNote = null;
        target.mll_order_option = null;
        target.modTxtAcceptOrder = null;
        target.modTxtDeliveredOrder = null;
        target.modTxtCancelOrder = null;
        target.modErrorView = null;
        target.merchantOrderDetailView = null;
        target.modOrderDetail = null;
        target.llPaymentType = null;
        target.modllCustomerNote = null;
        target.modShippingCharge = null;
        target.llShippingCharges = null;
        target.odTxtDate = null;
        target.iodPickupMap = null;
        target.modDeliveyAddressLabel = null;
        target.odTxtTotalQuantity = null;
        target.modllDeliveyAddress = null;
        target.odTxtOrderRatingHeader = null;
        target.odTxtOrderRating = null;
        target.odIvRating = null;
        target.rlRating = null;
        target.modDeliveryTime = null;
        target.modTxtTotalTax = null;
        target.modPaymentCharge = null;
        target.rlPaymentCharges = null;
        target.llOrderDate = null;
        target.llDeliveryTime = null;
        target.rlTotalTax = null;

        // Clearing target last marks this binding as used, which the check at the top of unbind
        // relies on.
        this.target = null;
    }
}
