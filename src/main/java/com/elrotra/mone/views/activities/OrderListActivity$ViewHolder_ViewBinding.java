/*
 * Butter Knife view binding for OrderListActivity.ViewHolder. The constructor looks up each
 * required view by id in the source view, casts it to the field's type and stores it in the
 * holder. unbind() later clears the same eleven fields. Views must be bound before any holder
 * field is used. The aolCheckout, mIvBranding and mibtnOrder fields are bound to the ids
 * checkoutLabel, ivBrand and ibtnOrder, whose names differ from the fields.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class OrderListActivity$ViewHolder_ViewBinding<T extends OrderListActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails with an exception naming the field when an id is absent from
   * source, so every listed view must exist in the inflated layout.
   */
  public OrderListActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aolProgressLayout = Utils.findRequiredViewAsType(source, R.id.aolProgressLayout, "field 'aolProgressLayout'", RelativeLayout.class);
    target.aolRvOrderList = Utils.findRequiredViewAsType(source, R.id.aolRvOrderList, "field 'aolRvOrderList'", RecyclerView.class);
    target.aolErrorView = Utils.findRequiredViewAsType(source, R.id.aolErrorView, "field 'aolErrorView'", ErrorView.class);
    target.aolTxtTotal = Utils.findRequiredViewAsType(source, R.id.aolTxtTotal, "field 'aolTxtTotal'", TextView.class);
    target.aolCheckout = Utils.findRequiredViewAsType(source, R.id.checkoutLabel, "field 'aolCheckout'", TextView.class);
    target.aolMain_content = Utils.findRequiredViewAsType(source, R.id.aolMain_content, "field 'aolMain_content'", CoordinatorLayout.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.mibtnOrder = Utils.findRequiredViewAsType(source, R.id.ibtnOrder, "field 'mibtnOrder'", ImageButton.class);
    target.aolEdCustomerNote = Utils.findRequiredViewAsType(source, R.id.aolEdCustomerNote, "field 'aolEdCustomerNote'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local so the fields can be cleared before this.target is dropped;
    // a second unbind() finds null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.aolProgressLayout = null;
    target.aolRvOrderList = null;
    target.aolErrorView = null;
    target.aolTxtTotal = null;
    target.aolCheckout = null;
    target.aolMain_content = null;
    target.mIvBranding = null;
    target.mibtnOrder = null;
    target.aolEdCustomerNote = null;
    target.bottomLayout = null;

    this.target = null;
  }
}
