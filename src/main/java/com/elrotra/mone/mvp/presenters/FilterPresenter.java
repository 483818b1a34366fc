/*
 * Fetches filter categories for a city and hands them to a FilterView. Unlike the other
 * presenters, it subscribes to the app-wide MoneApp event bus, and getCategories registers it
 * before sending, so setCityId should be called first and unRegisterBus when done. Results arrive
 * as a list of FilterModel, an ApiError, or an Integer error type.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrotra.domain.FilterUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.FilterModel;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.FilterView;
import com.elrotra.mone.utils.Utility;

import java.util.ArrayList;

public class FilterPresenter implements Presenter {
    private static final String TAG = "FilterPresenter";
    private final FilterView mFilterView;
    private final UserInfo mUser;
    private final int miCustomerId;
    private final FilterUseCaseController mFilterUseCaseController = new FilterUseCaseController();
    private int miCityId;

    public FilterPresenter(FilterView filterView) {
        mFilterView = filterView;
        SharedPreferences pref = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
        String loweCaseCustomerId = pref.getString("customerId", null);
        miCustomerId = loweCaseCustomerId != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(loweCaseCustomerId)) : 0;
        mUser = Utility.getAutoLoginDetailFromPref();
    }

    public void setCityId(int cityId) {
        miCityId = cityId;
    }

    public void getCategories() {
        if (NetworkUtils.getConnectivityStatus(mFilterView.getViewActivity())) {
            try {

                mFilterView.showProgressbar();
                registerBus();
                // Uses the customer id from the auto-login details, not miCustomerId. Any
                // exception while starting the request is printed and the view is not told.
                mFilterUseCaseController.getCategories(mUser.getCustomerId(), miCityId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mFilterView.setViewFor(1, 0, "", "");
        }
    }


    @Override
    public void registerBus() {
        // The guard lets getCategories call this on every request without registering twice, which
        // EventBus rejects.
        if (!MoneApp.getEventBus().isRegistered(this))
            MoneApp.getEventBus().register(this);
    }

    @Override
    public void unRegisterBus() {
        MoneApp.getEventBus().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(ArrayList<FilterModel> filterModels) {
        mFilterView.hideProgressbar();
        mFilterView.loadFilterData(filterModels);
        // Stops this list from reaching subscribers later in the same delivery, since the bus is
        // shared across the app.
        MoneApp.getEventBus().cancelEventDelivery(filterModels);
    }

    @SuppressWarnings("unused")
    public void onEvent(ApiError aApiError) {
        mFilterView.hideProgressbar();
        mFilterView.setViewFor(3, 0, aApiError.getMessage(), "");
    }

    /**
     * The error type is passed to the view unchanged as the second argument.
     */
    @SuppressWarnings("unused")
    public void onEvent(Integer errorType) {
        mFilterView.hideProgressbar();
        mFilterView.setViewFor(2, errorType, "", "");
    }
}
