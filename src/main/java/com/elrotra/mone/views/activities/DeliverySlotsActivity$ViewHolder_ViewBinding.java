/*
 * Fills and clears the view fields of the activity's ViewHolder for ButterKnife. The constructor
 * finds each id under the source view, checks its type and assigns it to the target's field.
 * unbind sets every field back to null and drops the target, so the bindings can be cleared only
 * once. The ids listed here must match the @BindView annotations and the inflated layout.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
 * T is bounded by ViewHolder, so the binding writes straight into that class's package-visible
 * fields.
 */
public class DeliverySlotsActivity$ViewHolder_ViewBinding<T extends DeliverySlotsActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is missing or its view has another type, and the
   * error names the field, so every id here must be present under source.
   */
  public DeliverySlotsActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.confirmOrderProgress = Utils.findRequiredViewAsType(source, R.id.confirmOrderProgress, "field 'confirmOrderProgress'", ProgressBar.class);
    target.acoTVDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryAddress, "field 'acoTVDeliveryAddress'", CustomTextView.class);
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.card_view1, "field 'cardView1'", CardView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.acoTVDeliveryslotEdit = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryslotEdit, "field 'acoTVDeliveryslotEdit'", TextView.class);
    target.acoTVDeliveryslot = Utils.findRequiredViewAsType(source, R.id.acoTVDeliveryslot, "field 'acoTVDeliveryslot'", CustomTextView.class);
    target.rlDeliverySlot = Utils.findRequiredViewAsType(source, R.id.rlDeliverySlot, "field 'rlDeliverySlot'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'ivBrand'", ImageView.class);
    target.apCheckoutLabel = Utils.findRequiredViewAsType(source, R.id.apCheckoutLabel, "field 'apCheckoutLabel'", TextView.class);
    target.apIbtnOrder = Utils.findRequiredViewAsType(source, R.id.apIbtnOrder, "field 'apIbtnOrder'", ImageButton.class);
    target.apAolTxtTotal = Utils.findRequiredViewAsType(source, R.id.apAolTxtTotal, "field 'apAolTxtTotal'", TextView.class);
    target.llConfirmOrder = Utils.findRequiredViewAsType(source, R.id.llConfirmOrder, "field 'llConfirmOrder'", RelativeLayout.class);
    target.mainCatalogLayout = Utils.findRequiredViewAsType(source, R.id.mainCatalogLayout, "field 'mainCatalogLayout'", LinearLayout.class);
    target.acoTVTotalAmount = Utils.findRequiredViewAsType(source, R.id.acoTVTotalAmount, "field 'acoTVTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast here, because the end of this method clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the holder no longer keeps references to the views once they are
    // unbound.
    target.toolbar = null;
    target.appBar = null;
    target.confirmOrderProgress = null;
    target.acoTVDeliveryAddress = null;
    target.cardView1 = null;
    target.collapsingToolbar = null;
    target.acoTVDeliveryslotEdit = null;
    target.acoTVDeliveryslot = null;
    target.rlDeliverySlot = null;
    target.llContent = null;
    target.contentFrame = null;
    target.coordinatorLayout = null;
    target.ivBrand = null;
    target.apCheckoutLabel = null;
    target.apIbtnOrder = null;
    target.apAolTxtTotal = null;
    target.llConfirmOrder = null;
    target.mainCatalogLayout = null;
    target.acoTVTotalAmount = null;

    // Clearing the target is what makes the guard above fire on a repeat call.
    this.target = null;
  }
}
