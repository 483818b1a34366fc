/*
 * Binds the three views of an attribute page's holder from an inflated layout and clears them
 * again. The constructor looks up each required id in the source view, casts it to the field's
 * type and stores it in the target. unbind nulls those fields and drops the target.
 */
package com.elrotra.mone.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.ErrorView;

public class ProductAttributeMultiSelectionFragment$ProductAttributeViewHolder_ViewBinding<T extends ProductAttributeMultiSelectionFragment.ProductAttributeViewHolder> implements Unbinder {
  protected T target;

  public ProductAttributeMultiSelectionFragment$ProductAttributeViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.rvProGroupAttr = Utils.findRequiredViewAsType(source, R.id.ipaRvProductAttributes, "field 'rvProGroupAttr'", RecyclerView.class);
    target.tvProductGroupMinMax = Utils.findRequiredViewAsType(source, R.id.ipaTvMinMax, "field 'tvProductGroupMinMax'", CustomTextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.ipaErrorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of the first unbind, so a second call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvProGroupAttr = null;
    target.tvProductGroupMinMax = null;
    target.errorView = null;

    this.target = null;
  }
}
