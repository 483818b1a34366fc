/*
 * Binds the six views of a ChangePasswordActivity view holder from a source view: three password
 * fields, the coordinator layout, the toolbar and the brand image. It clears them again on unbind.
 * Unbind works once; a second call throws because the target reference is already null.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ChangePasswordActivity$ViewHolder_ViewBinding<T extends ChangePasswordActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. A missing id or a view of another class makes ButterKnife throw,
   * naming the quoted field.
   */
  public ChangePasswordActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.medtOldPassword = Utils.findRequiredViewAsType(source, R.id.edtOldPass, "field 'medtOldPassword'", EditText.class);
    target.medtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPass, "field 'medtNewPassword'", EditText.class);
    target.medtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPass, "field 'medtConfirmPassword'", EditText.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows that an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medtOldPassword = null;
    target.medtNewPassword = null;
    target.medtConfirmPassword = null;
    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;

    this.target = null;
  }
}
