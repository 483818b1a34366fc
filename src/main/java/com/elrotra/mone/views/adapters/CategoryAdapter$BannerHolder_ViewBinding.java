/*
 * Binds CategoryAdapter.BannerHolder's banner image, name text and layout fields to views found in
 * a row by id, and clears those fields on unbind.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class CategoryAdapter$BannerHolder_ViewBinding<T extends CategoryAdapter.BannerHolder> implements Unbinder {
  protected T target;

  public CategoryAdapter$BannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails here rather than later.
    target.ibBanner = Utils.findRequiredViewAsType(source, R.id.ibBanner, "field 'ibBanner'", ImageView.class);
    target.ibCategoryName = Utils.findRequiredViewAsType(source, R.id.ibTxtCategoryName, "field 'ibCategoryName'", TextView.class);
    target.llCatelog = Utils.findRequiredViewAsType(source, R.id.llCatelog, "field 'llCatelog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibBanner = null;
    target.ibCategoryName = null;
    target.llCatelog = null;

    this.target = null;
  }
}
