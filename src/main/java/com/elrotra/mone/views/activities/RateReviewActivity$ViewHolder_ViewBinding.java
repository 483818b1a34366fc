/*
 * Connects the fields of RateReviewActivity.ViewHolder to the views of a layout, and later
 * releases them. The constructor looks up each view in source by its resource id and casts it to
 * the field's type. ButterKnife's Utils throws if a required view is absent. unbind reverses this
 * by nulling every field and dropping the target, so one binding serves one target once.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;

public class RateReviewActivity$ViewHolder_ViewBinding<T extends RateReviewActivity.ViewHolder> implements Unbinder {
  /**
   * Set only from construction until unbind; a null value marks the bindings as already released.
   */
  protected T target;

  public RateReviewActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup pairs a view id with a field description that appears in the error if the id is
    // missing or the view has another type, so the layout must contain all fourteen views.
    target.tvAverageRating = Utils.findRequiredViewAsType(source, R.id.tvAverageRating, "field 'tvAverageRating'", CustomTextView.class);
    target.llRating = Utils.findRequiredViewAsType(source, R.id.llRating, "field 'llRating'", LinearLayout.class);
    target.tvTotalRating = Utils.findRequiredViewAsType(source, R.id.tvTotalRating, "field 'tvTotalRating'", CustomTextView.class);
    target.tvTotalReview = Utils.findRequiredViewAsType(source, R.id.tvTotalReview, "field 'tvTotalReview'", CustomTextView.class);
    target.pbRating5 = Utils.findRequiredViewAsType(source, R.id.pbRating5, "field 'pbRating5'", ProgressBar.class);
    target.pbRating4 = Utils.findRequiredViewAsType(source, R.id.pbRating4, "field 'pbRating4'", ProgressBar.class);
    target.pbRating3 = Utils.findRequiredViewAsType(source, R.id.pbRating3, "field 'pbRating3'", ProgressBar.class);
    target.pbRating2 = Utils.findRequiredViewAsType(source, R.id.pbRating2, "field 'pbRating2'", ProgressBar.class);
    target.pbRating1 = Utils.findRequiredViewAsType(source, R.id.pbRating1, "field 'pbRating1'", ProgressBar.class);
    target.tvRateReview = Utils.findRequiredViewAsType(source, R.id.tvRateReview, "field 'tvRateReview'", CustomTextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.tvViewAllReview = Utils.findRequiredViewAsType(source, R.id.tvViewAllReview, "field 'tvViewAllReview'", CustomTextView.class);
    target.llMainDetail = Utils.findRequiredViewAsType(source, R.id.llMainDetail, "field 'llMainDetail'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of nulling the fields of a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAverageRating = null;
    target.llRating = null;
    target.tvTotalRating = null;
    target.tvTotalReview = null;
    target.pbRating5 = null;
    target.pbRating4 = null;
    target.pbRating3 = null;
    target.pbRating2 = null;
    target.pbRating1 = null;
    target.tvRateReview = null;
    target.rvComments = null;
    target.tvViewAllReview = null;
    target.llMainDetail = null;
    target.toolbar = null;

    // Clearing the reference lets the target be collected even while this binding object is still
    // held.
    this.target = null;
  }
}
