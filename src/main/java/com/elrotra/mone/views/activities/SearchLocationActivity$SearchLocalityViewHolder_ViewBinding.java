/*
 * Fills the view fields of the search-locality view holder from a root view and clears them again.
 * The constructor looks up each of the eight views by id and casts it to the field's type. unbind
 * sets the same eight fields to null and then drops the target, so bind and unbind must be called
 * in that order, once each.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

// Generated code from Butter Knife. Do not modify!
public class SearchLocationActivity$SearchLocalityViewHolder_ViewBinding<T extends SearchLocationActivity.SearchLocalityViewHolder> implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings are already cleared.
   */
  protected T target;

  public SearchLocationActivity$SearchLocalityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type ends binding with an
    // exception whose message names the quoted field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mllUseLocation = Utils.findRequiredViewAsType(source, R.id.llUseLocation, "field 'mllUseLocation'", LinearLayout.class);
    target.mrvLocalitySuggestion = Utils.findRequiredViewAsType(source, R.id.rvLocalitySuggestion, "field 'mrvLocalitySuggestion'", RecyclerView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.searchLocalityCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mToolbarProgressBar = Utils.findRequiredViewAsType(source, R.id.toolbar_progress_bar, "field 'mToolbarProgressBar'", ProgressBar.class);
    target.errorViewSearchLocality = Utils.findRequiredViewAsType(source, R.id.errorViewSearchLocality, "field 'errorViewSearchLocality'", ErrorView.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.errorViewLocation = Utils.findRequiredViewAsType(source, R.id.evLocation, "field 'errorViewLocation'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mllUseLocation = null;
    target.mrvLocalitySuggestion = null;
    target.mCoordinatorLayout = null;
    target.mToolbarProgressBar = null;
    target.errorViewSearchLocality = null;
    target.mIvBranding = null;
    target.errorViewLocation = null;

    this.target = null;
  }
}
