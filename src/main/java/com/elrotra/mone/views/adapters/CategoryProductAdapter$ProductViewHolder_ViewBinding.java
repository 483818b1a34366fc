/*
 * Connects ProductViewHolder's four text fields, for name, quantity, variant and price, to the
 * views in one product row. The constructor finds each required id in the source view and casts it
 * to TextView, and a missing or mistyped view makes it throw. unbind nulls every field and then
 * target, so calling it a second time throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class CategoryProductAdapter$ProductViewHolder_ViewBinding<T extends CategoryProductAdapter.ProductViewHolder> implements Unbinder {
    protected T target;

    public CategoryProductAdapter$ProductViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productQty = Utils.findRequiredViewAsType(source, R.id.product_btn_qty, "field 'productQty'", TextView.class);
        target.productSKU = Utils.findRequiredViewAsType(source, R.id.product_sku, "field 'productSKU'", TextView.class);
        target.productMRP = Utils.findRequiredViewAsType(source, R.id.product_mrp, "field 'productMRP'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productName = null;
        target.productQty = null;
        target.productSKU = null;
        target.productMRP = null;

        this.target = null;
    }
}
