/*
 * Connects a PromoCodeHolder's four view fields to the views with matching ids inside the row
 * view, and clears them again on unbind. If any of the four ids is missing or has the wrong type,
 * the constructor throws. Because unbind nulls the stored target, a second call on the same
 * instance throws.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;

public class PromocodesAdapter$PromoCodeHolder_ViewBinding<T extends PromocodesAdapter.PromoCodeHolder> implements Unbinder {
  protected T target;

  public PromocodesAdapter$PromoCodeHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ipcPromocode = Utils.findRequiredViewAsType(source, R.id.ipcPromocode, "field 'ipcPromocode'", CustomTextView.class);
    target.acoTVPickupAddress = Utils.findRequiredViewAsType(source, R.id.acoTVPickupAddress, "field 'acoTVPickupAddress'", CustomTextView.class);
    target.llBranch = Utils.findRequiredViewAsType(source, R.id.llBranch, "field 'llBranch'", LinearLayout.class);
    target.RLStore = Utils.findRequiredViewAsType(source, R.id.RLStore, "field 'RLStore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ipcPromocode = null;
    target.acoTVPickupAddress = null;
    target.llBranch = null;
    target.RLStore = null;

    this.target = null;
  }
}
