/*
 * Finds the order-status check box in one row by its id and stores it in the holder's
 * cbOrderStatus field. unbind clears that field and drops the target.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;

public class OrderStatusFilterAdapter$ViewHolder_ViewBinding<T extends OrderStatusFilterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderStatusFilterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cbOrderStatus = Utils.findRequiredViewAsType(source, R.id.iosfOrderStatus, "field 'cbOrderStatus'", CustomCheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbOrderStatus = null;

    this.target = null;
  }
}
