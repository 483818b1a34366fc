/*
 * Connects each field of ForgotPasswordViewHolder to its view in the layout, which
 * ButterKnife.bind does for that holder, and later clears those fields. The constructor looks up
 * every id under the given root and casts it. findRequiredViewAsType fails, naming the quoted
 * field in its message, if a view is missing or of the wrong type. unbind nulls the same thirteen
 * fields and drops target, so it can succeed only once.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ForgetPasswordActivity$ForgotPasswordViewHolder_ViewBinding<T extends ForgetPasswordActivity.ForgotPasswordViewHolder> implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  protected T target;

  public ForgetPasswordActivity$ForgotPasswordViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mIvBranding = Utils.findRequiredViewAsType(view, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.llEnterEmail = Utils.findRequiredViewAsType(view, R.id.afpLLEnterEmail, "field 'llEnterEmail'", LinearLayout.class);
    target.mTILEmail = Utils.findRequiredViewAsType(view, R.id.afpTILEmail, "field 'mTILEmail'", TextInputLayout.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(view, R.id.afpEdtEmail, "field 'mEdtEmail'", EditText.class);
    target.llEnterOTP = Utils.findRequiredViewAsType(view, R.id.afpLLEnterOTP, "field 'llEnterOTP'", LinearLayout.class);
    target.mTILEnterOtp = Utils.findRequiredViewAsType(view, R.id.afpTILEnterOtp, "field 'mTILEnterOtp'", TextInputLayout.class);
    target.mEdtEnterOTP = Utils.findRequiredViewAsType(view, R.id.afpEdtEnterOTP, "field 'mEdtEnterOTP'", EditText.class);
    target.llEnterPassword = Utils.findRequiredViewAsType(view, R.id.afpLLEnterPassword, "field 'llEnterPassword'", LinearLayout.class);
    target.mTILNewPassword = Utils.findRequiredViewAsType(view, R.id.afpTILNewPassword, "field 'mTILNewPassword'", TextInputLayout.class);
    target.mEdtNewPassword = Utils.findRequiredViewAsType(view, R.id.afpEDTNewPassword, "field 'mEdtNewPassword'", EditText.class);
    target.mTILConfirmPassword = Utils.findRequiredViewAsType(view, R.id.afpTILConfirmPassword, "field 'mTILConfirmPassword'", TextInputLayout.class);
    target.mEdtConfirmPassword = Utils.findRequiredViewAsType(view, R.id.afpEdtConfirmPassword, "field 'mEdtConfirmPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list must mirror the constructor's assignments. A field bound there but not nulled here
    // would keep its view referenced after unbind.
    target.mCoordinatorLayout = null;
    target.mIvBranding = null;
    target.llEnterEmail = null;
    target.mTILEmail = null;
    target.mEdtEmail = null;
    target.llEnterOTP = null;
    target.mTILEnterOtp = null;
    target.mEdtEnterOTP = null;
    target.llEnterPassword = null;
    target.mTILNewPassword = null;
    target.mEdtNewPassword = null;
    target.mTILConfirmPassword = null;
    target.mEdtConfirmPassword = null;

    this.target = null;
  }
}
