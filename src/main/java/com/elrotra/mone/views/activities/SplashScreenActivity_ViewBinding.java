/*
 * Fills the splash activity's logo and error-view fields from a source view by id, and clears them
 * in unbind. Each lookup throws if its id is missing or the view has another type. A second unbind
 * throws because target is already null by then.
 */
package com.elrotra.mone.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class SplashScreenActivity_ViewBinding<T extends SplashScreenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgViewSplashLogo = Utils.findRequiredViewAsType(source, R.id.imgViewSplashLogo, "field 'imgViewSplashLogo'", ImageView.class);
    target.errorViewSplash = Utils.findRequiredViewAsType(source, R.id.errorViewSplash, "field 'errorViewSplash'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgViewSplashLogo = null;
    target.errorViewSplash = null;

    this.target = null;
  }
}
