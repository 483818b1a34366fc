/*
 * Binds the load-more button and its progress bar from a footer row into a FooterViewHolder, and
 * clears both fields on unbind.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class OrderInboxAdapter$FooterViewHolder_ViewBinding<T extends OrderInboxAdapter.FooterViewHolder>
    implements Unbinder {
  protected T target;

  public OrderInboxAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mbtnOtherStores = Utils.findRequiredViewAsType(source, R.id.btnLoadMore, "field 'mbtnOtherStores'", Button.class);
    target.pbLoadMoreProgress = Utils.findRequiredViewAsType(source, R.id.pbLoadMoreProgress, "field 'pbLoadMoreProgress'", ProgressBar.class);
  }

  /**
   * Throws on a second call, because the first one sets target to null after clearing the two
   * views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mbtnOtherStores = null;
    target.pbLoadMoreProgress = null;

    this.target = null;
  }
}
