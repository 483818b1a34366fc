/*
 * Fills the five view fields of an OrderHistoryActivity.ViewHolder from the given source view: the
 * coordinator, toolbar, branding image, order-history pager and tabs. Each lookup fails at once if
 * its id is missing or the view has another type. unbind nulls every field and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class OrderHistoryActivity$ViewHolder_ViewBinding<T extends OrderHistoryActivity.ViewHolder> implements Unbinder {
  protected T target;

  public OrderHistoryActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are assigned in this order; a failure on any lookup leaves the earlier fields set and
    // the later ones unset.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.mVpOrderHistoryPager = Utils.findRequiredViewAsType(source, R.id.vp_order_history_pager, "field 'mVpOrderHistoryPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;
    target.mVpOrderHistoryPager = null;
    target.tabLayout = null;

    this.target = null;
  }
}
