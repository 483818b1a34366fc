/*
 * Fills the view holder's product list and error view fields from the inflated layout, and clears
 * them again on unbind.
 */
package com.elrotra.mone.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class CatalogProductListFragment$CatalogProductViewHolder_ViewBinding<T extends CatalogProductListFragment.CatalogProductViewHolder> implements Unbinder {
  protected T target;

  public CatalogProductListFragment$CatalogProductViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mrvProductList = Utils.findRequiredViewAsType(source, R.id.rvCatalogList, "field 'mrvProductList'", RecyclerView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.evCatalog, "field 'mErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvProductList = null;
    target.mErrorView = null;
  }
}
