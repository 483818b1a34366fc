/*
 * Connects an SKUListHolder's view fields to the views of one list row, and later detaches them.
 * The constructor finds each field's view by id inside the row view and stores it in the holder.
 * unbind then clears those fields and the binding's own reference to the holder. Each binding
 * instance serves one holder, and unbind may run only once per binding.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class SKUListAdapter$SKUListHolder_ViewBinding<T extends SKUListAdapter.SKUListHolder>
        implements Unbinder {
    /**
     * Holder being filled. The constructor sets it and unbind sets it back to null, which is how a
     * second unbind call is detected.
     */
    protected T target;

    public SKUListAdapter$SKUListHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is absent from the row or the view is of another class, so every id listed here must
        // exist in the row with a matching type. The rbOrderCancel field takes the rbFilterOption
        // view.
        target.rbOrderCancel = Utils.findRequiredViewAsType(source, R.id.rbFilterOption, "field 'rbOrderCancel'", TextView.class);
        target.mtvProductOldAmount = Utils.findRequiredViewAsType(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
        target.mtvProductNewAmount = Utils.findRequiredViewAsType(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
        target.mivProduct = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'mivProduct'", ImageView.class);
        target.mtvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
        target.mtvDiscountCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'", TextView.class);
        target.mtvDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
        target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
        target.llStoreDetail = Utils.findRequiredViewAsType(source, R.id.llStoreDetail, "field 'llStoreDetail'", RelativeLayout.class);
        // The out-of-stock field is bound as a RelativeLayout, not an ImageView, so the element
        // with this id must be a RelativeLayout.
        target.ivProductOutOfStockView = Utils.findRequiredViewAsType(source, R.id.ivProductOutOfStockView, "field 'ivProductOutOfStockView'", RelativeLayout.class);
        target.stockLabel = Utils.findRequiredViewAsType(source, R.id.stockLabel, "field 'stockLabel'", TextView.class);
        target.stockHeader = Utils.findRequiredViewAsType(source, R.id.stockHeader, "field 'stockHeader'", TextView.class);
        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
        target.llMainStoreView = Utils.findRequiredViewAsType(source, R.id.llMainStoreView, "field 'llMainStoreView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Makes a repeated unbind fail at once instead of running a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbOrderCancel = null;
        target.mtvProductOldAmount = null;
        target.mtvProductNewAmount = null;
        target.mivProduct = null;
        target.mtvDiscountValue = null;
        target.mtvDiscountCurrencySymbol = null;
        target.mtvDiscountPercentage = null;
        target.llDiscountView = null;
        target.llStoreDetail = null;
        target.ivProductOutOfStockView = null;
        target.stockLabel = null;
        target.stockHeader = null;
        target.card_view = null;
        target.llMainStoreView = null;

        // Dropping the holder reference is what lets the check above reject any later call.
        this.target = null;
    }
}
