/*
 * Binds the footer holder's load-more button and progress bar to their views in the inflated
 * layout, and nulls both fields when unbound.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class StoreBranchListAdapter$FooterViewHolder_ViewBinding<T extends StoreBranchListAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  public StoreBranchListAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mBtnLoadmore = Utils.findRequiredViewAsType(source, R.id.btnLoadMore, "field 'mBtnLoadmore'", Button.class);
    target.prLoadMore = Utils.findRequiredViewAsType(source, R.id.prLoadMore, "field 'prLoadMore'", ProgressBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target reference is cleared at the end of the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLoadmore = null;
    target.prLoadMore = null;

    this.target = null;
  }
}
