/*
 * Connects a HomeCategoriesAdapter.BannerHolder to its tile views. The constructor looks up the
 * banner image, the llCatelog container and the category name text by id in the source view and
 * assigns them to the holder, failing if any of them is absent. unbind nulls those fields and the
 * target, and calling it again throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class HomeCategoriesAdapter$BannerHolder_ViewBinding<T extends HomeCategoriesAdapter.BannerHolder> implements Unbinder {
  protected T target;

  public HomeCategoriesAdapter$BannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ibBanner = Utils.findRequiredViewAsType(source, R.id.ibBanner, "field 'ibBanner'", ImageView.class);
    target.llCatelog = Utils.findRequiredViewAsType(source, R.id.llCatelog, "field 'llCatelog'", LinearLayout.class);
    target.ibTxtCategoryName = Utils.findRequiredViewAsType(source, R.id.ibTxtCategoryName, "field 'ibTxtCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibBanner = null;
    target.llCatelog = null;
    target.ibTxtCategoryName = null;

    this.target = null;
  }
}
