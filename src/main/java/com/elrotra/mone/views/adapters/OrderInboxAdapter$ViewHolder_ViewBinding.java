/*
 * Fills the eight view fields of an order inbox row holder from the row layout by id and clears
 * them again on unbind. Binding must happen before the adapter reads the fields, and unbind can
 * run only once.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class OrderInboxAdapter$ViewHolder_ViewBinding<T extends OrderInboxAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public OrderInboxAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_orderitem_customName, "field 'txtCustomerName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_orderitem_date, "field 'txtDate'", TextView.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_orderitem_orderstatus, "field 'txtOrderStatus'", TextView.class);
    target.txtOrderRating = Utils.findRequiredViewAsType(source, R.id.txt_orderitem_rating, "field 'txtOrderRating'", TextView.class);
    target.txtOrderPrice = Utils.findRequiredViewAsType(source, R.id.txt_orderitem_price, "field 'txtOrderPrice'", TextView.class);
    target.mIvOrderImage = Utils.findRequiredViewAsType(source, R.id.iv_orderitem_image, "field 'mIvOrderImage'", ImageView.class);
    // The status icon field is a plain View, so it is looked up without a type check; the other
    // lookups also check the view's class and fail with an exception naming the field.
    target.vOrderstatusIcon = Utils.findRequiredView(source, R.id.v_orderstatus_icon, "field 'vOrderstatusIcon'");
    target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.txtOrderType, "field 'txtOrderType'", TextView.class);
  }

  /**
   * Clearing target last makes any later call find null and throw.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtCustomerName = null;
    target.txtDate = null;
    target.txtOrderStatus = null;
    target.txtOrderRating = null;
    target.txtOrderPrice = null;
    target.mIvOrderImage = null;
    target.vOrderstatusIcon = null;
    target.txtOrderType = null;

    this.target = null;
  }
}
