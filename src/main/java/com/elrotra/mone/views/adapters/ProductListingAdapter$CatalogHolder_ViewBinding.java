/*
 * Binds the catalog row holder's name TextView by id; unbind clears that field and the target
 * reference, and calling unbind a second time throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductListingAdapter$CatalogHolder_ViewBinding<T extends ProductListingAdapter.CatalogHolder> implements Unbinder {
  protected T target;

  public ProductListingAdapter$CatalogHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the source has no view with this id or that view is not a TextView.
    target.iscCatalogName = Utils.findRequiredViewAsType(source, R.id.iscCatalogName, "field 'iscCatalogName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iscCatalogName = null;

    this.target = null;
  }
}
