/*
 * Binds the two views of an image pager item into a holder's fields, finding each by id and type
 * inside the given view, and later sets them back to null. Unbind may run only once per binding.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ImagePagerAdapter$ViewHolder_ViewBinding<T extends ImagePagerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ImagePagerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPromoStore = Utils.findRequiredViewAsType(source, R.id.ivStoreImage, "field 'ivPromoStore'", ImageView.class);
    target.asiImageProgressbar = Utils.findRequiredViewAsType(source, R.id.asiImageProgressbar, "field 'asiImageProgressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPromoStore = null;
    target.asiImageProgressbar = null;

    this.target = null;
  }
}
