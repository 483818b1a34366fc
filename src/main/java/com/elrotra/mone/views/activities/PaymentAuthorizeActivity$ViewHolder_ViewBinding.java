/*
 * Wires the views of a PaymentAuthorizeActivity.ViewHolder from an inflated layout and clears them
 * again. The constructor looks up eight views by id and assigns them to the holder's fields.
 * unbind() nulls the same fields and drops the target, so it may be called at most once after
 * construction.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class PaymentAuthorizeActivity$ViewHolder_ViewBinding<T extends PaymentAuthorizeActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the stated class, so
   * a layout change that drops or retypes one of these views breaks construction of the binding.
   */
  public PaymentAuthorizeActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edtCardNumber, "field 'edtCardNumber'", EditText.class);
    target.edtCVV = Utils.findRequiredViewAsType(source, R.id.edtCVV, "field 'edtCVV'", EditText.class);
    target.spMonth = Utils.findRequiredViewAsType(source, R.id.spMonth, "field 'spMonth'", Spinner.class);
    target.spYear = Utils.findRequiredViewAsType(source, R.id.spYear, "field 'spYear'", Spinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;
    target.btnPay = null;
    target.edtCardNumber = null;
    target.edtCVV = null;
    target.spMonth = null;
    target.spYear = null;

    this.target = null;
  }
}
