/*
 * Binds the activity's branding image: the constructor finds R.id.ivBrand under source as a
 * required ImageView and stores it in mIvBranding. unbind nulls that field and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.elrotra.mone.views.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class FullScreenImagesActivity_ViewBinding<T extends FullScreenImagesActivity> implements Unbinder {
  protected T target;

  public FullScreenImagesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBranding = null;

    this.target = null;
  }
}
