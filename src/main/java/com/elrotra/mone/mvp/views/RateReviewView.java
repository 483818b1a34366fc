/*
 * Rating and review list contract: it receives the RateReviewResponse and reports connectivity or
 * other errors.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.RateReviewResponse;

public interface RateReviewView extends BaseView {
    /**
     * Value 1, as in ProductListingView, not DashboardView's 8.
     */
    public static final int REQUEST_CODE_BRANCH_DETAIL = 1;
    void showInternetConnectionError();

    void setRateReviewList(RateReviewResponse rateReviewResponse);

    void showError(String error);
}
