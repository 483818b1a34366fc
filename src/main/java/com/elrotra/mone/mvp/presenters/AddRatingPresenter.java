/*
 * Drives the add/edit rating screen: each request method checks connectivity, shows a spinner,
 * builds a request and hands it to AddRatingUseCaseController, whose results come back as events
 * on a bus owned by this presenter. The onEvent handlers hide the spinner and pass the eligibility
 * result, the saved rating or the error text to the view. The presenter must be registered through
 * registerBus when a response is posted, or greenrobot EventBus drops that response.
 */
package com.elrotra.mone.mvp.presenters;

import com.elrotra.domain.AddRatingUseCaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddRatingRequest;
import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CheckEligibilityRequest;
import com.elrotra.model.entities.CheckEligibilityResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.mvp.views.AddRatingView;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

public class AddRatingPresenter {
    private static final String TAG = AddRatingPresenter.class.getSimpleName();
    public int miStoreId;
    public int miPageIndex = 1;
    private final AddRatingView mAddRatingView;
    /**
     * This is a private bus, not EventBus.getDefault(); the same instance is passed to the
     * controller in the constructor, so its results arrive on this bus.
     */
    private final EventBus mEventBus = new EventBus();
    private final AddRatingUseCaseController mAddRatingUseCaseController;
    private UserInfo userInfo;

    public AddRatingPresenter(AddRatingView aboutUsView) {
        this.mAddRatingView = aboutUsView;
        mAddRatingUseCaseController = new AddRatingUseCaseController(mEventBus);
        // Read once at construction, so later preference changes are not seen unless setUserInfo
        // replaces this value.
        userInfo = Utility.getUserDetailsFromPref();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void checkEligibility(int customerId, int productId) {
        // When offline, no request is sent and the spinner is never shown.
        if (NetworkUtils.getConnectivityStatus(mAddRatingView.getViewActivity())) {
            mAddRatingView.showProgressbar();
            CheckEligibilityRequest checkEligibilityRequest = new CheckEligibilityRequest();
            checkEligibilityRequest.setCustomerId(customerId);
            checkEligibilityRequest.setProductId(productId);
            mAddRatingUseCaseController.checkEligibility(checkEligibilityRequest);
        } else {
            // 1: no internet connection
            mAddRatingView.setViewFor(1, 0, "", "");
        }
    }

    public void addEditRating(int customerId, int productId, String comment, int rating, int rateAndReviewId) {
        if (NetworkUtils.getConnectivityStatus(mAddRatingView.getViewActivity())) {
            mAddRatingView.showProgressbar();
            AddRatingRequest addRatingRequest = new AddRatingRequest();
            addRatingRequest.setCustomerId(customerId);
            addRatingRequest.setProductId(productId);
            addRatingRequest.setComment(comment);
            // rateAndReviewId is passed through unchanged, and one request type serves both add
            // and update through addUpdateRating.
            addRatingRequest.setRateAndReviewId(rateAndReviewId);
            addRatingRequest.setRating(rating);
            // The store id always comes from AppConfig, not from the caller or from miStoreId.
            addRatingRequest.setStoreId(AppConfig.STORE_ID);
            mAddRatingUseCaseController.addUpdateRating(addRatingRequest);
        } else {
            // 1: no internet connection
            mAddRatingView.setViewFor(1, 0, "", "");
        }
    }

    public void registerBus() {
        // greenrobot EventBus throws if the same subscriber registers twice, so repeated calls are
        // guarded.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    /**
     * This method is to handle add rating response.
     *
     * @param addRatingResponse The object of response.
     */
    public void onEvent(AddRatingResponse addRatingResponse) {
        mAddRatingView.hideProgressbar();
        mAddRatingView.onRatingAdded(addRatingResponse);
    }

    /**
     * This method is to handle check eligibility response.
     *
     * @param checkEligibilityResponse The object of response.
     */
    public void onEvent(CheckEligibilityResponse checkEligibilityResponse) {
        mAddRatingView.hideProgressbar();
        mAddRatingView.onEligiblityCheck(checkEligibilityResponse);
    }

    /**
     * This method is to handle Api error.
     *
     * @param mApiError The object of response.
     */
    public void onEvent(ApiError mApiError) {
        // The progress bar is hidden before the error is shown.
        mAddRatingView.hideProgressbar();
        mAddRatingView.showError(mApiError.getMessage());
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
