/*
 * Looks up each of the seven views of an order history row by its layout id and stores them in the
 * matching fields of the given ViewHolder, then clears those fields again on unbind. The
 * constructor must run before the holder's fields are read, and unbind may run only once because
 * it also drops the stored target.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class OrderHistoryListRecyclerAdapter$ViewHolder_ViewBinding<T extends OrderHistoryListRecyclerAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or the
   * view found is of another type, so a layout lacking any of these ids cannot be bound.
   */
  public OrderHistoryListRecyclerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.oliStoreName, "field 'txtStoreName'", TextView.class);
    target.txtOrderPrice = Utils.findRequiredViewAsType(source, R.id.oliPrice, "field 'txtOrderPrice'", TextView.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.oliStatus, "field 'txtOrderStatus'", TextView.class);
    target.txtOrderDate = Utils.findRequiredViewAsType(source, R.id.oliDate, "field 'txtOrderDate'", TextView.class);
    target.mIvStatusImage = Utils.findRequiredViewAsType(source, R.id.oliStatusImage, "field 'mIvStatusImage'", ImageView.class);
    target.olOrderType = Utils.findRequiredViewAsType(source, R.id.olOrderType, "field 'olOrderType'", TextView.class);
    target.olReturn = Utils.findRequiredViewAsType(source, R.id.olReturn, "field 'olReturn'", TextView.class);
  }

  /**
   * A second call finds target null and throws; nulling the fields lets the row views be released
   * while the holder itself lives on.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtStoreName = null;
    target.txtOrderPrice = null;
    target.txtOrderStatus = null;
    target.txtOrderDate = null;
    target.mIvStatusImage = null;
    target.olOrderType = null;
    target.olReturn = null;

    this.target = null;
  }
}
