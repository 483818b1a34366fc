/*
 * Looks up the holder's checkbox by id in the row view and stores it on the holder; unbind clears
 * that field and the target, so a second unbind throws.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;

public class ContactsTagAdapter$ViewHolder_ViewBinding<T extends ContactsTagAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ContactsTagAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails instead of returning null if the id is absent or the view is not a CustomCheckBox.
    target.cbOrderStatus = Utils.findRequiredViewAsType(source, R.id.iosfOrderStatus, "field 'cbOrderStatus'", CustomCheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbOrderStatus = null;

    this.target = null;
  }
}
