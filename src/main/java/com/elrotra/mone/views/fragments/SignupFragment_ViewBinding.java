/*
 * Wires the register button's click to the target's doRegistrationOtp. The button is kept so
 * unbind can remove the listener, and a second unbind is refused.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class SignupFragment_ViewBinding<T extends SignupFragment> implements Unbinder {
  protected T target;

  private View view2131296521;

  public SignupFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'doRegistrationOtp'");
    view2131296521 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap starts
    // one registration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegistrationOtp();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296521.setOnClickListener(null);
    view2131296521 = null;

    this.target = null;
  }
}
