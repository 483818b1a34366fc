/*
 * Fetches the logged-in customer's delivery addresses from the server and caches them in the local
 * database. The constructor decrypts the saved customer id once. getAllDeliveryAddress sends that
 * id with the last sync date through the use-case controller. Results arrive on the default
 * EventBus, which is shared across the process. On success, each address has its fields encrypted
 * with M1Encrypt, its country code looked up, and is upserted by server id before the view is told
 * to reload. updateDeliveryAddressServerId writes the server ids from add or update responses into
 * the matching local rows.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.SharedPreferences;

import com.elrotra.domain.DeliveryAddressUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddUpdateDeliveryAddressResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.GetAllDeliveryAddressRequest;
import com.elrotra.model.entities.GetAllDeliveryAddressResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.DeliveryAddressView;
import com.elrotra.mone.provider.db.dao.CountryInfoDAO;
import com.elrotra.mone.provider.db.dao.DeliveryAddressInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Purpose               : Presenter for Delivery Address which manages
 *                         interaction between view and business logic
 */
public class DeliveryAddressPresenter implements Presenter {
    private static final String TAG = DeliveryAddressPresenter.class.getSimpleName();

    private final DeliveryAddressView mView;
    /**
     * Because this is the process-wide default bus, matching events posted by any component reach
     * this presenter while it is registered.
     */
    private final EventBus mEventBus;
    private final DeliveryAddressUseCaseController mUseCaseController;
    private String sCustomerId;
    private DatabaseHelper mdbHelper;
    private DeliveryAddressInfoDAO deliveryAddressInfoDao;


    public DeliveryAddressPresenter(DeliveryAddressView view, DatabaseHelper dbHelper) {
        mUseCaseController = new DeliveryAddressUseCaseController();
        mView = view;
        mEventBus = EventBus.getDefault();
        mdbHelper = dbHelper;
        deliveryAddressInfoDao = new DeliveryAddressInfoDAO(dbHelper);
        SharedPreferences lrefLoginPreferences = MoneApp.getSharedPreference("login", 0);
        // Decrypted once, so this instance does not see a customer id stored after it was built.
        sCustomerId = CryptLibUtil.M1Decrypt(lrefLoginPreferences.getString("customerId", null));
    }

    /**
     * get All Delivery Address
     */
    public void getAllDeliveryAddress() {
        AppLog.i(TAG, "getAllDeliveryAddress()");
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            mView.getViewActivity();
            SharedPreferences preferences = MoneApp.getSharedPreference("login", 0);
            // The sync date is null when none has been saved and is passed to the request as is.
            String sLastSyncDate = preferences.getString("last_sync_date", null);

            GetAllDeliveryAddressRequest getAllDeliveryAddressRequest = new GetAllDeliveryAddressRequest();
            getAllDeliveryAddressRequest.setCustomerId(sCustomerId);
            getAllDeliveryAddressRequest.setLastSyncDate(sLastSyncDate);
            mUseCaseController.getDeliveryAddress(getAllDeliveryAddressRequest);
        } else {
            mView.showInternetConnectionError();
        }
    }


    /**
     * Registers with the event bus
     */
    @Override
    public void registerBus() {
        // There is no isRegistered check here, so this must not be called again before
        // unRegisterBus.
        mEventBus.register(this);
    }

    /**
     * Unregisters from the event bus
     */
    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    /**
     * Receives success event from model and
     * works according to success code
     *
     * @param aGetAllDeliveryAddressResponse all delivery address response
     */
    public void onEvent(GetAllDeliveryAddressResponse aGetAllDeliveryAddressResponse) {

        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent (GetAllDeliveryAddressResponse aUser)");
        AppLog.i(TAG, "Model has address list: "
                + (aGetAllDeliveryAddressResponse.getDeliveryAddressList() != null));

        List<DeliveryAddressInfo> deliveryAddressList=aGetAllDeliveryAddressResponse.getDeliveryAddressList();
        // Only a non-null, non-empty list is written to the database; the view is asked to reload
        // its addresses in either case.
        if(deliveryAddressList!=null && !deliveryAddressList.isEmpty())
        encryptDataOfDeliveryAddressAndInsertInDb(deliveryAddressList);
        mView.getDeliveryAddress();
    }

    /**
     * Receives api error from model and
     * works according to error code
     *
     * @param aApiError api error
     */
    public void onEvent(ApiError aApiError) {
        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent aApiError: " + aApiError.getStatusCode());
        // Hides progress first so the error is not shown behind a spinner.
        mView.showError(aApiError.getMessage());
    }

    /**
     * Receives an HTTP error from the event bus
     * and shows proper error message
     *
     * @param aHttpError HTTPError
     */
    public void onEvent(HttpError aHttpError) {
        AppLog.i(TAG, "onEvent httpErrorCode: " + aHttpError.getApiUrlCode());
        mView.hideProgressbar();
        // The HTTP error text is resolved with the view's activity, which lets it be read from app
        // resources.
        mView.showError(aHttpError.getHttpErrorMessage(mView.getViewActivity()));
    }

    /**
     * Encrypts data of DeliveryAddress and store in Db
     *
     * @param deliveryAddressList delivery addresses received from the server
     */
    private void encryptDataOfDeliveryAddressAndInsertInDb(List<DeliveryAddressInfo> deliveryAddressList) {
        // for sync data insert into db
        AppLog.i(TAG, "encryptDataOfDeliveryAddressAndInsertInDb()");
        // A country DAO on the same helper supplies the dialling code for each address's country.
        CountryInfoDAO countryInfoDAO = new CountryInfoDAO(mdbHelper);
        for (DeliveryAddressInfo deliveryAddressInfo : deliveryAddressList) {
            // The logs record only whether each field is present, not its value.
            AppLog.i(TAG, "===getId  : " + deliveryAddressInfo.getId());
            AppLog.i(TAG, "getRegid set  : " + (deliveryAddressInfo.getRegid() != null));
            AppLog.i(TAG, "getAddress set: " + (deliveryAddressInfo.getAddress() != null));
            AppLog.i(TAG, "getCity set   : " + (deliveryAddressInfo.getCity() != null));
            AppLog.i(TAG, "getCountryCode set: " + (deliveryAddressInfo.getCountryCode() != null));
            AppLog.i(TAG, "getContactNo set  : " + (deliveryAddressInfo.getContactNo() != null));
            AppLog.i(TAG, "getCountry set    : " + (deliveryAddressInfo.getCountry() != null));
            AppLog.i(TAG, "getServerAddressId set: " + (deliveryAddressInfo.getServerAddressId() != null));
            AppLog.i(TAG, "getState set     : " + (deliveryAddressInfo.getState() != null));
            AppLog.i(TAG, "getZip set       : " + (deliveryAddressInfo.getZip() != null));
            AppLog.i(TAG, "getSyncStatus: " + deliveryAddressInfo.getSyncStatus());

            // Fields are encrypted in place on the response objects, so after this loop the list
            // passed in holds encrypted values.
            deliveryAddressInfo.setAddress(CryptLibUtil.M1Encrypt(deliveryAddressInfo.getAddress()));
            deliveryAddressInfo.setLandmark(CryptLibUtil.M1Encrypt(deliveryAddressInfo.getLandmark()));
            deliveryAddressInfo.setCity(CryptLibUtil.M1Encrypt(deliveryAddressInfo.getCity()));
            deliveryAddressInfo.setState(CryptLibUtil.M1Encrypt(deliveryAddressInfo.getState()));
            deliveryAddressInfo.setContactNo(CryptLibUtil.M1Encrypt(deliveryAddressInfo.getContactNo()));
            deliveryAddressInfo.setZip(CryptLibUtil.M1Encrypt(deliveryAddressInfo.getZip()));
            deliveryAddressInfo.setRegid(CryptLibUtil.M1Encrypt(deliveryAddressInfo.getRegid()));
            deliveryAddressInfo.setServerAddressId(CryptLibUtil.M1Encrypt(deliveryAddressInfo.getServerAddressId()));
            // The dialling code must be looked up from the plain country value before the next
            // line encrypts it; swapping the two lines would pass ciphertext to the lookup.
            deliveryAddressInfo.setCountryCode(CryptLibUtil.M1Encrypt(countryInfoDAO.getCountryISDCode(deliveryAddressInfo.getCountry())));
            deliveryAddressInfo.setCountry(CryptLibUtil.M1Encrypt(deliveryAddressInfo.getCountry()));
            // Every row saved from server data gets sync status 1.
            deliveryAddressInfo.setSyncStatus(1);
            //add or update in the database by server id
            deliveryAddressInfoDao.addOrUpdateDataFromServerId(deliveryAddressInfo);
        }
        mView.getDeliveryAddress();
    }

    /**
     * Only responses whose status is true update a row. The client address id must be an integer
     * string or parseInt throws. The server id is encrypted so it matches the form stored by the
     * sync path.
     */
    protected void updateDeliveryAddressServerId(ArrayList<AddUpdateDeliveryAddressResponse> aAddUpdateDeliveryAddressResponses) {
        AppLog.i(TAG, "updateDeliveryAddressServerId()");
        for (AddUpdateDeliveryAddressResponse addUpdateDeliveryAddressResponse : aAddUpdateDeliveryAddressResponses) {

            if (addUpdateDeliveryAddressResponse.getStatus()) {
                deliveryAddressInfoDao.updateData(Integer.parseInt(addUpdateDeliveryAddressResponse.getClientAddressId()), CryptLibUtil.M1Encrypt(addUpdateDeliveryAddressResponse.getServerAddressId()));
            }
        }
    }
}
