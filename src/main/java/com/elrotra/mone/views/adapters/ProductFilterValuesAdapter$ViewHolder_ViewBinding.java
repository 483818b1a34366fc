/*
 * Looks up the check box with id iosfOrderStatus in a product filter value row and stores it in
 * the holder's cbContact field. unbind clears that field and the target, and throws if called
 * twice.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomCheckBox;

public class ProductFilterValuesAdapter$ViewHolder_ViewBinding<T extends ProductFilterValuesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductFilterValuesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cbContact = Utils.findRequiredViewAsType(source, R.id.iosfOrderStatus, "field 'cbContact'", CustomCheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbContact = null;

    this.target = null;
  }
}
