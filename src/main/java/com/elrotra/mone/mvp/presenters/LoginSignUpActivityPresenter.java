/*
 * Fetches the country list from the server and replaces the local country table with it.
 * doCountryList checks connectivity, shows progress and asks LoginSignUpController for the list.
 * The answer arrives on the default EventBus at one of the onEvent overloads, which are reached
 * only after registerBus. A successful response is written to the database and the view is then
 * told to refresh its country list.
 */
package com.elrotra.mone.mvp.presenters;

import com.elrotra.domain.LoginSignUpController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.GetCountriesRequest;
import com.elrotra.model.entities.GetCountriesResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.mvp.views.LoginSignUpActivityView;
import com.elrotra.mone.provider.db.dao.CountryInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoginSignUpActivityPresenter implements Presenter
{
    private static final String TAG = LoginSignUpActivityPresenter.class.getSimpleName();

    private final LoginSignUpController mController;

    private final LoginSignUpActivityView mView;

    /**
     * The process-wide default bus, so any other registered subscriber with matching onEvent types
     * also receives these events.
     */
    private final EventBus mEventBus;

    public LoginSignUpActivityPresenter(LoginSignUpActivityView aView)
    {
        mController = new LoginSignUpController();
        mView = aView;
        mEventBus = EventBus.getDefault();
    }

    /**
     * Execute API call
     */
    public void doCountryList()
    {
        AppLog.i(TAG, "doCountryList()");
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity()))
        {
            GetCountriesRequest getCountriesRequest = new GetCountriesRequest();
            getCountriesRequest.setModifiedDateTime("");
            mView.showProgressbar();
            mController.doCountryCode(getCountriesRequest);
        }
        else
        {
            mView.showInternetConnectionError();
        }
    }

    @Override
    public void registerBus()
    {
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus()
    {
        mEventBus.unregister(this);
    }

    /**
     * Called when Country List is received from server
     */
    public void onEvent(GetCountriesResponse aCountryList)
    {
        AppLog.i(TAG, "onEvent (GetCountriesResponse aCountryList)");
        // Only the first country is logged, and only when there is one; an empty list still goes
        // to dataUpdate, which then clears the table and inserts nothing.
        if (!aCountryList.getCountriesList().isEmpty())
        {
            AppLog.i(TAG, "getCountryCode 0 =>" + aCountryList.getCountriesList().get(0).getCountryCode());
            AppLog.i(TAG, "getCountryName 0 =>" + aCountryList.getCountriesList().get(0).getCountryName());
        }
        dataUpdate(aCountryList.getCountriesList());
        // The progress bar is hidden after the database write and the view refresh in dataUpdate
        // have finished.
        mView.hideProgressbar();
    }

    /**
     * Api Error
     */
    public void onEvent(ApiError aApiError)
    {
        AppLog.i(TAG, "onEvent ApiError");
        mView.hideProgressbar();
        // Every failure type hides the progress bar that doCountryList showed before reporting the
        // message.
        mView.showError(aApiError.getMessage());
    }

    /**
     * String API  Error
     */
    public void onEvent(String aApiError)
    {
        AppLog.i(TAG, "onEvent aApiError");
        mView.hideProgressbar();
        mView.showError(aApiError);
    }

    /**
     * Http error
     */
    public void onEvent(HttpError anHttpError)
    {
        AppLog.i(TAG, "onEvent httpError");
        mView.hideProgressbar();
        mView.showError(anHttpError.getHttpErrorMessage(mView.getViewActivity()));
    }

    /**
     * Inserting data into local DB
     */
    private void dataUpdate(List<CountryInfo> aCountryList)
    {
        AppLog.i(TAG, "dataUpdate()");
        // The helper is obtained with the view's activity as context and is passed to the DAO for
        // all table operations.
        DatabaseManager dbm = new DatabaseManager<DatabaseHelper>();
        DatabaseHelper dbHelper = (DatabaseHelper) dbm.getHelper(mView.getViewActivity());

        // Country Table insertion
        CountryInfoDAO countryInfoDAO = new CountryInfoDAO(dbHelper);
        // All rows are deleted first, so the table holds only the countries from this response.
        countryInfoDAO.deleteAll();
        for (CountryInfo countryInfo : aCountryList)
        {
            // Name, country code and ISD code are each passed through M1Encrypt in place, changing
            // the response objects themselves before they are stored.
            countryInfo.setCountryName(CryptLibUtil.M1Encrypt(countryInfo.getCountryName()));
            countryInfo.setCountryCode(CryptLibUtil.M1Encrypt(countryInfo.getCountryCode()));
            countryInfo.setISDCode(CryptLibUtil.M1Encrypt(countryInfo.getISDCode()));
        }
        countryInfoDAO.create(aCountryList);
        countryInfoDAO.clear();

        // The view is told to reload only after the new rows have been created.
        mView.updateCountryList();
    }
}
