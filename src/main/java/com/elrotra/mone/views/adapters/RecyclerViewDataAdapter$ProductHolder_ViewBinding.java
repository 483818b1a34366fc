/*
 * Connects a ProductHolder's title TextView and inner RecyclerView to views with matching ids in
 * the section row, and nulls them on unbind. Both views are required, so a missing id throws in
 * the constructor, and a repeated unbind throws.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class RecyclerViewDataAdapter$ProductHolder_ViewBinding<T extends RecyclerViewDataAdapter.ProductHolder> implements Unbinder {
  protected T target;

  public RecyclerViewDataAdapter$ProductHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
    target.recycler_view_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recycler_view_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTitle = null;
    target.recycler_view_list = null;

    this.target = null;
  }
}
