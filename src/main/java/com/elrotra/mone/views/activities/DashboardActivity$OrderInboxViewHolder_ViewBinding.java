/*
 * Binds the dashboard activity's view holder to its layout. The constructor looks up each required
 * view in the source view by resource id, checks it against the field's type and stores it on the
 * target. unbind later clears every one of those fields. The two calls must run in that order,
 * once each, because unbind throws after the stored target has been cleared. There are seventeen
 * fields, each with one assignment in the constructor and one reset in unbind.
 */
package com.elrotra.mone.views.activities;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

/**
 * T is bounded by the holder so the constructor and unbind can write its package-visible fields
 * directly; target keeps the holder until unbind runs.
 */
public class DashboardActivity$OrderInboxViewHolder_ViewBinding<T extends DashboardActivity.OrderInboxViewHolder> implements Unbinder {
  protected T target;

  public DashboardActivity$OrderInboxViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is not of the
    // requested class, and the quoted field name goes into that message, so a layout that drops or
    // retypes a view fails here rather than as a later null.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.maLeftDrawerView = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'maLeftDrawerView'", FrameLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.amoiErrorView, "field 'mErrorView'", ErrorView.class);
    // progressLayout is declared as a plain View, so this lookup has no class to check against.
    target.progressLayout = Utils.findRequiredView(source, R.id.amoiProgressLayout, "field 'progressLayout'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.amdSpDuration = Utils.findRequiredViewAsType(source, R.id.amdSpDuration, "field 'amdSpDuration'", Spinner.class);
    target.amdRvTopSellingProducts = Utils.findRequiredViewAsType(source, R.id.amdRvTopSellingProducts, "field 'amdRvTopSellingProducts'", RecyclerViewEmptySupport.class);
    target.amdRvTopGrossingCustomers = Utils.findRequiredViewAsType(source, R.id.amdRvTopGrossingCustomers, "field 'amdRvTopGrossingCustomers'", RecyclerViewEmptySupport.class);
    target.amdRvTopSellingProductsHolder = Utils.findRequiredViewAsType(source, R.id.amdRvTopSellingProductsHolder, "field 'amdRvTopSellingProductsHolder'", TextView.class);
    target.amdRvTopGrossingCustomersHolder = Utils.findRequiredViewAsType(source, R.id.amdRvTopGrossingCustomersHolder, "field 'amdRvTopGrossingCustomersHolder'", TextView.class);
    target.amdSales = Utils.findRequiredViewAsType(source, R.id.amdSale, "field 'amdSales'", TextView.class);
    target.amdTxtSoldItems = Utils.findRequiredViewAsType(source, R.id.amdTxtSoldItems, "field 'amdTxtSoldItems'", TextView.class);
    target.amdTextOrders = Utils.findRequiredViewAsType(source, R.id.amdTextOrders, "field 'amdTextOrders'", TextView.class);
    target.amdTextOpenOrders = Utils.findRequiredViewAsType(source, R.id.amdTextOpenOrders, "field 'amdTextOpenOrders'", TextView.class);
    target.amdSalesCurrency = Utils.findRequiredViewAsType(source, R.id.amdSalesCurrency, "field 'amdSalesCurrency'", TextView.class);
    target.amdValueCurrency = Utils.findRequiredViewAsType(source, R.id.amdValueCurrency, "field 'amdValueCurrency'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDrawerLayout = null;
    target.maLeftDrawerView = null;
    target.mErrorView = null;
    target.progressLayout = null;
    target.mToolbar = null;
    target.amdSpDuration = null;
    target.amdRvTopSellingProducts = null;
    target.amdRvTopGrossingCustomers = null;
    target.amdRvTopSellingProductsHolder = null;
    target.amdRvTopGrossingCustomersHolder = null;
    target.amdSales = null;
    target.amdTxtSoldItems = null;
    target.amdTextOrders = null;
    target.amdTextOpenOrders = null;
    target.amdSalesCurrency = null;
    target.amdValueCurrency = null;
    target.scrollView = null;

    // Clearing the stored reference last is what makes the guard above fire on a repeated call.
    this.target = null;
  }
}
