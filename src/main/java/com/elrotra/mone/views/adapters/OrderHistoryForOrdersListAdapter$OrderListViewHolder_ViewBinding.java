/*
 * Fills an OrderListViewHolder's view fields from its inflated item layout, and clears them again
 * later. The constructor looks up each bound field by layout id in source, checks the view's type
 * and assigns it straight into the target. unbind then sets every one of those fields back to
 * null. The holder's constructor reaches this class through ButterKnife.bind, so the fields and
 * ids here must match the holder's @BindView annotations one for one.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.SimpleViewAnimator;

/**
 * The bound on T lets the constructor assign the holder's fields directly, so the holder must stay
 * in this package and keep those fields non-private.
 */
public class OrderHistoryForOrdersListAdapter$OrderListViewHolder_ViewBinding<T extends OrderHistoryForOrdersListAdapter.OrderListViewHolder> implements Unbinder{
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each lookup fails at once if source has no view with that id, or if the view is not of the
   * given class. A layout change therefore shows up when the holder is created, not on first use.
   * The quoted string names the field in that failure message.
   */
  public OrderHistoryForOrdersListAdapter$OrderListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iohProductAttrList = Utils.findRequiredViewAsType(source, R.id.iohProductAttrList, "field 'iohProductAttrList'", RecyclerView.class);
    target.iohTxtProductName = Utils.findRequiredViewAsType(source, R.id.iohTxtProductName, "field 'iohTxtProductName'", TextView.class);
    target.iohTxtTotalForProduct = Utils.findRequiredViewAsType(source, R.id.iohTxtTotalForProduct, "field 'iohTxtTotalForProduct'", TextView.class);
    target.iohTxtItemQty = Utils.findRequiredViewAsType(source, R.id.iohTxtItemQty, "field 'iohTxtItemQty'", TextView.class);
    target.iohShowAttr = Utils.findRequiredViewAsType(source, R.id.iohShowAttr, "field 'iohShowAttr'", TextView.class);
    target.iohIvProuductImage = Utils.findRequiredViewAsType(source, R.id.iohIvProuductImage, "field 'iohIvProuductImage'", ImageView.class);
    // Both attribute panels are SimpleViewAnimator widgets, which the adapter's
    // changeAttributeVisibility shows and hides together.
    target.llIohProductAttrList = Utils.findRequiredViewAsType(source, R.id.llIohProductAttrList, "field 'llIohProductAttrList'", SimpleViewAnimator.class);
    target.iohOrderProductAttrList = Utils.findRequiredViewAsType(source, R.id.iohOrderProductAttrList, "field 'iohOrderProductAttrList'", RecyclerView.class);
    target.iohOrderTxtProductName = Utils.findRequiredViewAsType(source, R.id.iohOrderTxtProductName, "field 'iohOrderTxtProductName'", TextView.class);
    target.iohOrderTxtTotalForProduct = Utils.findRequiredViewAsType(source, R.id.iohOrderTxtTotalForProduct, "field 'iohOrderTxtTotalForProduct'", TextView.class);
    // The field and its id differ here: iohOrderTxtItemQty is read from id iohOrdTxtItemQty,
    // matching the holder's annotation.
    target.iohOrderTxtItemQty = Utils.findRequiredViewAsType(source, R.id.iohOrdTxtItemQty, "field 'iohOrderTxtItemQty'", TextView.class);
    target.iohOrderShowAttr = Utils.findRequiredViewAsType(source, R.id.iohOrderShowAttr, "field 'iohOrderShowAttr'", ImageButton.class);
    target.iohOrderIvProuductImage = Utils.findRequiredViewAsType(source, R.id.iohOrderIvProuductImage, "field 'iohOrderIvProuductImage'", ImageView.class);
    target.llIohOrderProductAttrList = Utils.findRequiredViewAsType(source, R.id.llIohOrderProductAttrList, "field 'llIohOrderProductAttrList'", SimpleViewAnimator.class);
    // rootLayout, frontLayout and backLayout come from ids drawer_layout, llOrder and llInquiry,
    // so renaming a field does not change which view it receives.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'rootLayout'", LinearLayout.class);
    target.frontLayout = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'frontLayout'", LinearLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.llInquiry, "field 'backLayout'", LinearLayout.class);
    target.includeOrder_detail_ordername = Utils.findRequiredViewAsType(source, R.id.includeOrder_detail_ordername, "field 'includeOrder_detail_ordername'", TextView.class);
    target.include_detail_ordername = Utils.findRequiredViewAsType(source, R.id.include_detail_ordername, "field 'include_detail_ordername'", TextView.class);
    target.includeOrder_detail_orderprice = Utils.findRequiredViewAsType(source, R.id.includeOrder_detail_orderprice, "field 'includeOrder_detail_orderprice'", TextView.class);
    target.include_detail_orderprice = Utils.findRequiredViewAsType(source, R.id.include_detail_orderprice, "field 'include_detail_orderprice'", TextView.class);
    target.llExpandHolder = Utils.findRequiredViewAsType(source, R.id.llExpandHolder, "field 'llExpandHolder'", LinearLayout.class);
    target.iolTotalQty = Utils.findRequiredViewAsType(source, R.id.iolTotalQty, "field 'iolTotalQty'", TextView.class);
    target.llMainProduct = Utils.findRequiredViewAsType(source, R.id.llMainProduct, "field 'llMainProduct'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so the holder keeps no reference to
    // these views after unbinding.
    target.iohProductAttrList = null;
    target.iohTxtProductName = null;
    target.iohTxtTotalForProduct = null;
    target.iohTxtItemQty = null;
    target.iohShowAttr = null;
    target.iohIvProuductImage = null;
    target.llIohProductAttrList = null;
    target.iohOrderProductAttrList = null;
    target.iohOrderTxtProductName = null;
    target.iohOrderTxtTotalForProduct = null;
    target.iohOrderTxtItemQty = null;
    target.iohOrderShowAttr = null;
    target.iohOrderIvProuductImage = null;
    target.llIohOrderProductAttrList = null;
    target.rootLayout = null;
    target.frontLayout = null;
    target.backLayout = null;
    target.includeOrder_detail_ordername = null;
    target.include_detail_ordername = null;
    target.includeOrder_detail_orderprice = null;
    target.include_detail_orderprice = null;
    target.llExpandHolder = null;
    target.iolTotalQty = null;
    target.llMainProduct = null;
    target.cardView = null;

    // Cleared last, after the fields, so that any later unbind call takes the exception path
    // above.
    this.target = null;
  }
}
