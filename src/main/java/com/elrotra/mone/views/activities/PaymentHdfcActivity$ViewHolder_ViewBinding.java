/*
 * Fills the three view fields of a PaymentHdfcActivity.ViewHolder from a root view and clears them
 * again. The constructor binds the fields and unbind releases them; each binding instance can be
 * unbound once.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class PaymentHdfcActivity$ViewHolder_ViewBinding<T extends PaymentHdfcActivity.ViewHolder> implements Unbinder {
  protected T target;

  public PaymentHdfcActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type. The
    // quoted field name is put into that error message.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;

    this.target = null;
  }
}
