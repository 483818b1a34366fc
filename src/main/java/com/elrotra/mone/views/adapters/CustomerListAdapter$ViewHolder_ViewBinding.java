/*
 * Finds the holder's customer checkbox by id and stores it on the holder; unbind clears it and the
 * target, so calling unbind twice throws.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;

public class CustomerListAdapter$ViewHolder_ViewBinding<T extends CustomerListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CustomerListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails instead of returning null if the id is missing or the view is not a CustomCheckBox.
    target.cbCustomer = Utils.findRequiredViewAsType(source, R.id.iosfOrderStatus, "field 'cbCustomer'", CustomCheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbCustomer = null;

    this.target = null;
  }
}
