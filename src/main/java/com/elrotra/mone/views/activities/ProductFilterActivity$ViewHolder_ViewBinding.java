/*
 * Binds the fields of ProductFilterActivity.ViewHolder (toolbar, keys and values lists, and the
 * Clear All and Apply buttons) to views found under a root view, and nulls them again on unbind.
 * Every lookup is required and type-checked, so a missing or mistyped view fails while the holder
 * is being built.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

public class ProductFilterActivity$ViewHolder_ViewBinding<T extends ProductFilterActivity.ViewHolder> implements Unbinder {
  protected T target;

  public ProductFilterActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCustomFilterKeys = Utils.findRequiredViewAsType(source, R.id.rvCustomFilterKeys, "field 'rvCustomFilterKeys'", RecyclerViewEmptySupport.class);
    target.rvCustomFilterValues = Utils.findRequiredViewAsType(source, R.id.rvCustomFilterValues, "field 'rvCustomFilterValues'", RecyclerViewEmptySupport.class);
    target.apfBtnClearAll = Utils.findRequiredViewAsType(source, R.id.apfBtnClearAll, "field 'apfBtnClearAll'", Button.class);
    target.apfBtnApply = Utils.findRequiredViewAsType(source, R.id.apfBtnApply, "field 'apfBtnApply'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rvCustomFilterKeys = null;
    target.rvCustomFilterValues = null;
    target.apfBtnClearAll = null;
    target.apfBtnApply = null;

    // Dropping the target last makes any repeated unbind call fail at the check above.
    this.target = null;
  }
}
