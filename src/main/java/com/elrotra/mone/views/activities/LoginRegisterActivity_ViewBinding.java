/*
 * Binds LoginRegisterActivity's ivBrand and ivLogo ImageView fields to views found in the given
 * source, failing at once if either view is missing or of another type. unbind nulls both fields
 * and may run only once.
 */
package com.elrotra.mone.views.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class LoginRegisterActivity_ViewBinding<T extends LoginRegisterActivity> implements Unbinder {
  protected T target;

  public LoginRegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBranding = null;
    target.ivLogo = null;

    this.target = null;
  }
}
