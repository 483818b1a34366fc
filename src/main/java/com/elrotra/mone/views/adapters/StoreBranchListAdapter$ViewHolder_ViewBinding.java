/*
 * Binds the five views of a branch row holder, the image, the favourite toggle, the name, the area
 * and the access badge, from the inflated row. Unbind nulls every field and then drops the target
 * reference.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class StoreBranchListAdapter$ViewHolder_ViewBinding<T extends StoreBranchListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public StoreBranchListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here and not later in
    // onBindViewHolder.
    target.ifblIvProductImage = Utils.findRequiredViewAsType(source, R.id.ifblIvProductImage, "field 'ifblIvProductImage'", ImageView.class);
    target.ifblIvRemoveFav = Utils.findRequiredViewAsType(source, R.id.ifblIvRemoveFav, "field 'ifblIvRemoveFav'", ImageView.class);
    target.ifblTvProductName = Utils.findRequiredViewAsType(source, R.id.ifblTvProductName, "field 'ifblTvProductName'", TextView.class);
    target.ifblTvArea = Utils.findRequiredViewAsType(source, R.id.ifblTvArea, "field 'ifblTvArea'", TextView.class);
    target.ifblTvAccessStatus = Utils.findRequiredViewAsType(source, R.id.ifblTvAccessStatus, "field 'ifblTvAccessStatus'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ifblIvProductImage = null;
    target.ifblIvRemoveFav = null;
    target.ifblTvProductName = null;
    target.ifblTvArea = null;
    target.ifblTvAccessStatus = null;

    this.target = null;
  }
}
