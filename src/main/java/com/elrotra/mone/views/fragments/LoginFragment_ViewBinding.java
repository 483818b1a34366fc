/*
 * Finds the login button, Facebook row and forgot-password text in a source view and keeps each
 * one. It gives each a debouncing click listener that calls doManualLogin, doFacebookLogin or
 * forgetPwd on the target fragment. unbind removes those three listeners and drops every
 * reference.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View view2131296517;

  private View view2131297028;

  private View view2131297494;

  /**
   * Each view is required, so binding fails here if the layout lacks any of the three ids. Keeping
   * the views in fields lets unbind detach exactly the listeners set here.
   */
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLogIn, "method 'doManualLogin'");
    view2131296517 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls doManualLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doManualLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.llLoginFacebook, "method 'doFacebookLogin'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFacebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'forgetPwd'");
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared at the end of this method, so a second call throws here instead of
    // touching views that were already released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;

    this.target = null;
  }
}
