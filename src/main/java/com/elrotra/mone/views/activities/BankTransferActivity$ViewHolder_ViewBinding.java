/*
 * Binds the five views of BankTransferActivity.ViewHolder: the constructor looks up each one by id
 * inside the source view and stores it in the matching holder field, and unbind clears those
 * fields and the stored target.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class BankTransferActivity$ViewHolder_ViewBinding<T extends BankTransferActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from the source view or the view is not of
   * the requested class. The quoted field name is used only in that error message.
   */
  public BankTransferActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.abtpTvBankDetails = Utils.findRequiredViewAsType(source, R.id.abtpTvBankDetails, "field 'abtpTvBankDetails'", TextView.class);
    target.abtpBtnCopyToClip = Utils.findRequiredViewAsType(source, R.id.abtpBtnCopyToClip, "field 'abtpBtnCopyToClip'", Button.class);
    target.abtpTvConfirmOrder = Utils.findRequiredViewAsType(source, R.id.abtpTvConfirmOrder, "field 'abtpTvConfirmOrder'", Button.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.abtpTvBankDetails = null;
    target.abtpBtnCopyToClip = null;
    target.abtpTvConfirmOrder = null;
    target.mainLayout = null;
    target.toolbar = null;

    this.target = null;
  }
}
