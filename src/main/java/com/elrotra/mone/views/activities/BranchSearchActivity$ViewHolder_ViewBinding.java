/*
 * Binds the seven views of a BranchSearchActivity view holder by looking up each id inside a
 * source view, and clears them again on unbind. The constructor must run before any of those
 * fields is read. The target reference then acts as the bound flag, so unbind works once and a
 * second call throws.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class BranchSearchActivity$ViewHolder_ViewBinding<T extends BranchSearchActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. If the id is missing from source or the view has another class,
   * ButterKnife throws, and the quoted field name appears in its message.
   */
  public BranchSearchActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mrvLocalitySuggestion = Utils.findRequiredViewAsType(source, R.id.rvLocalitySuggestion, "field 'mrvLocalitySuggestion'", RecyclerView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mProgressbarToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_progress_bar, "field 'mProgressbarToolbar'", ProgressBar.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorViewSearch, "field 'mErrorView'", ErrorView.class);
    // The rvStoreList id is bound as a LinearLayout, so the layout has to declare that id with a
    // LinearLayout-compatible view.
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rvStoreList, "field 'rvStoreList'", LinearLayout.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; setting it to null at the end of
    // unbind is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mrvLocalitySuggestion = null;
    target.mCoordinatorLayout = null;
    target.mProgressbarToolbar = null;
    target.mErrorView = null;
    target.rvStoreList = null;
    target.mIvBranding = null;

    this.target = null;
  }
}
