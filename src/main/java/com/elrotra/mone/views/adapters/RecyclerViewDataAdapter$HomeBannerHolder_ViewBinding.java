/*
 * Connects a HomeBannerHolder's pager, indicator container and page indicator to views in the
 * banner row, and nulls them on unbind. The pager and container must exist. The indicator is
 * optional and stays null when the layout lacks it. A second unbind throws.
 */
package com.elrotra.mone.views.adapters;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CirclePageIndicator;

public class RecyclerViewDataAdapter$HomeBannerHolder_ViewBinding<T extends RecyclerViewDataAdapter.HomeBannerHolder> implements Unbinder {
  protected T target;

  public RecyclerViewDataAdapter$HomeBannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field is named bannerVIewPager but is looked up by the id vppromotedStore.
    target.bannerVIewPager = Utils.findRequiredViewAsType(source, R.id.vppromotedStore, "field 'bannerVIewPager'", ViewPager.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    // Unlike the two lookups above, this one returns null instead of throwing when the id is
    // absent.
    target.indicator = Utils.findOptionalViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerVIewPager = null;
    target.ll_indicator = null;
    target.indicator = null;

    this.target = null;
  }
}
