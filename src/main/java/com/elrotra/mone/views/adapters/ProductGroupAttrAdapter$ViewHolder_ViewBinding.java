/*
 * Looks up the name, price and quantity text views of one selected attribute row by id and stores
 * them on the holder. unbind nulls all three fields and the target, so the holder no longer refers
 * to the row's views.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductGroupAttrAdapter$ViewHolder_ViewBinding<T extends ProductGroupAttrAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductGroupAttrAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ipaAttributeName = Utils.findRequiredViewAsType(source, R.id.ipaAttributeName, "field 'ipaAttributeName'", TextView.class);
    target.ipaAttributePrice = Utils.findRequiredViewAsType(source, R.id.ipaAttributePrice, "field 'ipaAttributePrice'", TextView.class);
    target.ipaAttributeQty = Utils.findRequiredViewAsType(source, R.id.ipaAttributeQty, "field 'ipaAttributeQty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was already cleared on the first call, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ipaAttributeName = null;
    target.ipaAttributePrice = null;
    target.ipaAttributeQty = null;

    this.target = null;
  }
}
