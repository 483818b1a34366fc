/*
 * Looks up each of the seven login-screen views by id in a source view and stores it in the
 * matching field of a LoginFragment.ViewHolder, checking the widget type. unbind later clears
 * those same fields and drops the held target so the views can be released.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class LoginFragment$ViewHolder_ViewBinding<T extends LoginFragment.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup throws if its id is missing from the source view or the view is not of the given
   * class, so the layout must contain all seven ids; the quoted text names the field in that
   * error.
   */
  public LoginFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.medtLoginEmail = Utils.findRequiredViewAsType(source, R.id.edtLoginEmail, "field 'medtLoginEmail'", EditText.class);
    target.medtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edtLoginPassword, "field 'medtLoginPassword'", EditText.class);
    target.mtvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'mtvForgotPassword'", TextView.class);
    target.mllLoginFacebook = Utils.findRequiredViewAsType(source, R.id.llLoginFacebook, "field 'mllLoginFacebook'", LinearLayout.class);
    target.ll_social = Utils.findRequiredViewAsType(source, R.id.ll_social, "field 'll_social'", LinearLayout.class);
    target.mllLoginGooglePlus = Utils.findRequiredViewAsType(source, R.id.llLoginGooglePlus, "field 'mllLoginGooglePlus'", LinearLayout.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.btnLogIn, "field 'mLogin'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so a second call lands here and throws; each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medtLoginEmail = null;
    target.medtLoginPassword = null;
    target.mtvForgotPassword = null;
    target.mllLoginFacebook = null;
    target.ll_social = null;
    target.mllLoginGooglePlus = null;
    target.mLogin = null;

    this.target = null;
  }
}
