/*
 * Binds the header holder's single TextView and clears it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductListingAdapter$HeaderViewHolder_ViewBinding<T extends ProductListingAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  public ProductListingAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view with id btnLoadMore is stored in the field mbtnOtherStores and must be a TextView.
    target.mbtnOtherStores = Utils.findRequiredViewAsType(source, R.id.btnLoadMore, "field 'mbtnOtherStores'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mbtnOtherStores = null;

    this.target = null;
  }
}
