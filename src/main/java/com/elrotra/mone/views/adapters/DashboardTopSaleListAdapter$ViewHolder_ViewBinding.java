/*
 * Resolves the name and value text views of a dashboard row by id and stores them on the holder;
 * unbind nulls both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class DashboardTopSaleListAdapter$ViewHolder_ViewBinding<T extends DashboardTopSaleListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DashboardTopSaleListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails rather than returning null if its id is missing or the view is not a
    // TextView.
    target.ipaAttributeName = Utils.findRequiredViewAsType(source, R.id.ipaAttributeName, "field 'ipaAttributeName'", TextView.class);
    target.ipaAttributePrice = Utils.findRequiredViewAsType(source, R.id.ipaAttributePrice, "field 'ipaAttributePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ipaAttributeName = null;
    target.ipaAttributePrice = null;

    this.target = null;
  }
}
