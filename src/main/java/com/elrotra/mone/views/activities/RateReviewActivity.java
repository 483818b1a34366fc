/*
 * Shows a product's rating summary and comment list as the view side of a RateReviewPresenter.
 * onCreate binds the views through the inner ViewHolder, sets up the toolbar and asks the
 * presenter for data for the id in the "productId" extra. The presenter answers through
 * RateReviewView callbacks such as setRateReviewList, showError and the progress methods. The
 * comment adapter and this activity share malRatingInfo, so new ratings are added to that list and
 * the adapter is then notified.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.RateReviewResponse;
import com.elrotra.model.entities.RatingInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.RateReviewPresenter;
import com.elrotra.mone.mvp.views.RateReviewView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.CommentListAdapter;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.ErrorView;

import java.util.ArrayList;

/**
 * Activity showing the ratings and reviews of a product
 */
public class RateReviewActivity extends BaseScreen implements RateReviewView, ErrorView.RetryListener {

    private final static String TAG = "RateReviewActivity";

    private ViewHolder viewHolder;
    private RateReviewPresenter mRateReviewPresenter;
    /**
     * Created with the activity, before onCreate builds the ViewHolder, so the adapter receives
     * this same non-null list; code here only ever appends to it.
     */
    private final ArrayList<RatingInfo> malRatingInfo = new ArrayList<>();

    private int miSkuId;
    private int miCurrentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the ViewHolder is built, because binding searches the
        // activity's views.
        setContentView(R.layout.activity_rate_reivew);
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(R.string.rate_review_label);
        mRateReviewPresenter = new RateReviewPresenter(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Falls back to 0 when the intent carries no "productId" extra.
        miSkuId = getIntent().getIntExtra("productId", 0);
        // The request starts here, while the presenter's bus registration happens only in onResume
        // and is undone in onPause, so registration lasts only while the screen is in the
        // foreground.
        mRateReviewPresenter.getRateAndReview(miSkuId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRateReviewPresenter.registerBus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRateReviewPresenter.unRegisterBus();
    }

    /**
     * Holder class for butterknife and holding references of views
     */
    class ViewHolder {

        @BindView(R.id.llRating)
        LinearLayout llRating;
        @BindView(R.id.tvTotalRating)
        CustomTextView tvTotalRating;
        @BindView(R.id.tvTotalReview)
        CustomTextView tvTotalReview;
        @BindView(R.id.pbRating5)
        ProgressBar pbRating5;
        @BindView(R.id.pbRating4)
        ProgressBar pbRating4;
        @BindView(R.id.pbRating3)
        ProgressBar pbRating3;
        @BindView(R.id.pbRating2)
        ProgressBar pbRating2;
        @BindView(R.id.pbRating1)
        ProgressBar pbRating1;
        @BindView(R.id.tvAverageRating)
        CustomTextView tvAverageRating;
        @BindView(R.id.tvRateReview)
        CustomTextView tvRateReview;
        @BindView(R.id.rvComments)
        RecyclerView rvComments;
        @BindView(R.id.tvViewAllReview)
        CustomTextView tvViewAllReview;
        @BindView(R.id.llMainDetail)
        LinearLayout llMainDetail;
        @BindView(R.id.toolbar)
        Toolbar toolbar;

        private final CommentListAdapter mCommentListAdapter;

        public ViewHolder(Activity activity) {
            // Binding must come first, because the lines below use fields that stay null until it
            // runs.
            ButterKnife.bind(this, activity);
            tvRateReview.setVisibility(View.GONE);
            // The detail block stays hidden until setRateReviewList makes it visible after data
            // arrives.
            llMainDetail.setVisibility(View.GONE);
            tvViewAllReview.setVisibility(View.GONE);
            // As a non-static inner class, the holder can read the activity's malRatingInfo and
            // pass the activity itself to the adapter.
            mCommentListAdapter = new CommentListAdapter(malRatingInfo, RateReviewActivity.this);
            rvComments.setLayoutManager(new LinearLayoutManager(RateReviewActivity.this));
            rvComments.setAdapter(mCommentListAdapter);
            tvViewAllReview.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        Utility.showSnackBar(findViewById(R.id.branchInfoDetailsLayout), message, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, closes the screen; other items go to the
        // base class.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void setViewFor(int miView, int resIdImage, String miTitle, String miDesc) {

    }

    private void setRatingView(RateReviewResponse mRateAndReviewData) {
        // Ratings are appended to whatever the list already holds, then the adapter is told that
        // the shared list changed.
        malRatingInfo.addAll(mRateAndReviewData.getRatingInfo());
        viewHolder.mCommentListAdapter.notifyDataSetChange();

        // All five bars share the total as their maximum, so each shows its count as a share of
        // all ratings: with a total of 10 and a first count of 3, pbRating1 fills to 3/10.
        viewHolder.pbRating1.setMax(mRateAndReviewData.getTotalRating());
        viewHolder.pbRating2.setMax(mRateAndReviewData.getTotalRating());
        viewHolder.pbRating3.setMax(mRateAndReviewData.getTotalRating());
        viewHolder.pbRating4.setMax(mRateAndReviewData.getTotalRating());
        viewHolder.pbRating5.setMax(mRateAndReviewData.getTotalRating());

        // Index 0 feeds pbRating1 and index 4 feeds pbRating5, so the rating count list must hold
        // at least five entries or get throws IndexOutOfBoundsException.
        viewHolder.pbRating1.setProgress(mRateAndReviewData.getRatingCount().get(0).getTotalRating());
        viewHolder.pbRating2.setProgress(mRateAndReviewData.getRatingCount().get(1).getTotalRating());
        viewHolder.pbRating3.setProgress(mRateAndReviewData.getRatingCount().get(2).getTotalRating());
        viewHolder.pbRating4.setProgress(mRateAndReviewData.getRatingCount().get(3).getTotalRating());
        viewHolder.pbRating5.setProgress(mRateAndReviewData.getRatingCount().get(4).getTotalRating());

        // With 10 ratings and 4 reviews, these views read "10 ratings and" and "4 reviews",
        // forming one phrase across two views.
        viewHolder.tvTotalRating.setText(String.valueOf(mRateAndReviewData.getTotalRating()) + " ratings and");
        viewHolder.tvAverageRating.setText(String.valueOf(Utility.limitDecimalPoint(mRateAndReviewData.getAverageRating())));
        viewHolder.tvTotalReview.setText(String.valueOf(mRateAndReviewData.getTotalReviews()) + " reviews");
    }

    @Override
    public void showInternetConnectionError() {

    }

    @Override
    public void setRateReviewList(RateReviewResponse response) {
        setRatingView(response);
        // The block is shown only after setRatingView has filled every view; if that method
        // throws, the block stays hidden.
        viewHolder.llMainDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(this, "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public Activity getViewActivity() {
        // Returns this activity itself for callers of the view interface that need an Activity.
        return this;
    }

    @Override
    public void onClick(View v) {

    }
}
