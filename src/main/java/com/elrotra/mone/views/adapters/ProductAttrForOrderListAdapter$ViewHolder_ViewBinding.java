/*
 * Looks up the name, price and quantity text views of one order attribute row by id and stores
 * them on the holder. unbind nulls those three fields and drops the target, so the holder no
 * longer references the row's views.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductAttrForOrderListAdapter$ViewHolder_ViewBinding<T extends ProductAttrForOrderListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductAttrForOrderListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ipaAttributeName = Utils.findRequiredViewAsType(source, R.id.ipaAttributeName, "field 'ipaAttributeName'", TextView.class);
    target.ipaAttributePrice = Utils.findRequiredViewAsType(source, R.id.ipaAttributePrice, "field 'ipaAttributePrice'", TextView.class);
    target.ipaAttributeQty = Utils.findRequiredViewAsType(source, R.id.ipaAttributeQty, "field 'ipaAttributeQty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was already cleared on the first call, so each
    // binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ipaAttributeName = null;
    target.ipaAttributePrice = null;
    target.ipaAttributeQty = null;

    this.target = null;
  }
}
