/*
 * Presenter for the screen that adds or edits a delivery address: it validates the form, sends the
 * address through the use-case controller, and reacts to the responses posted on the default
 * EventBus. addUpdateDeliveryAddress copies the form into fields, and the handler for the
 * add/update response later reads those same fields to build the local database row, so that call
 * must come before the response arrives. Text columns are stored encrypted with CryptLibUtil and
 * decrypted again before being handed back to the view. onEvent handlers receive results only
 * between registerBus and unRegisterBus.
 */
package com.elrotra.mone.mvp.presenters;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.elrotra.domain.DeliveryAddress_Edit_AddUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.AddUpdateDeliveryAddressResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.GetAllDeliveryAddressResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.DeliveryAddress_Edit_AddView;
import com.elrotra.mone.provider.db.dao.CountryInfoDAO;
import com.elrotra.mone.provider.db.dao.DeliveryAddressInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DeliveryAddress_Edit_AddPresenter implements Presenter {

    private static final String TAG = DeliveryAddress_Edit_AddPresenter.class.getSimpleName();


    /**
     * Receives validation errors, progress changes and the saved address.
     */
    private final DeliveryAddress_Edit_AddView mView;
    private final EventBus mEventBus;

    private PhoneNumberUtil phoneUtil;

    private final DeliveryAddress_Edit_AddUseCaseController mUseCaseController = new DeliveryAddress_Edit_AddUseCaseController();


    /**
     * Decrypted from the "login" shared preference when the presenter is built; when it is null,
     * no response row is written and the screen shows a server error.
     */
    private String msCustomerId;
    private String msAddress;
    private String msLandmark;
    private String msCity;
    private String msState;
    private String msContactNo;
    private String msZip;
    private String msCountry;
    private String msCountryCode;
    private String msCountryISDCode;


    /**
     * Server id of the address being edited; replaced by the id the server returns once the save
     * succeeds.
     */
    private String msExtraServerId;
    /**
     * Local row id; zero marks a new address, and after the first create it holds the inserted
     * row's id, so a later save from the same presenter updates that row instead.
     */
    private int miExtraId;

    private DatabaseHelper mdbHelper;

    private DeliveryAddressInfoDAO deliveryAddressInfoDao;

    /**
     * Opens the delivery-address DAO on the given helper and reads the customer id once, so a
     * login change after construction is not seen here.
     */
    public DeliveryAddress_Edit_AddPresenter(DeliveryAddress_Edit_AddView aView, DatabaseHelper adbHelper) {
        mView = aView;
        mEventBus = EventBus.getDefault();
        mdbHelper = adbHelper;

        deliveryAddressInfoDao = new DeliveryAddressInfoDAO(adbHelper);
        msCustomerId = CryptLibUtil.M1Decrypt(MoneApp.getSharedPreference("login", 0).getString("customerId", null));
        phoneUtil = PhoneNumberUtil.getInstance();
    }


    /**
     * Stores every argument in fields before validating, so the fields hold the latest input even
     * when validation fails. Checks run in a fixed order and only the first failure is reported to
     * the view; the request is sent only when all pass and the device is online.
     */
    public void addUpdateDeliveryAddress(String asAddress, String asLandmark, String asCity, String asState, String asCountryCode, String asZip, String asContactNo, String asCountry, String asCountryISDCode, int aiExtraId, String asExtraServerId) {
        AppLog.i(TAG, "addUpdateDeliveryAddress()");


        msAddress = asAddress;
        msLandmark = asLandmark;
        msCity = asCity;
        msState = asState;
        msContactNo = asContactNo;
        msCountryCode = asCountryCode;
        msZip = asZip;
        msCountry = asCountry;
        miExtraId = aiExtraId;
        msExtraServerId = asExtraServerId;
        msCountryISDCode=asCountryISDCode;

        AppLog.i(TAG, "miCountryCode: " + msCountryCode);
        AppLog.i(TAG, "miExtraId: " + miExtraId);
        AppLog.i(TAG, "msExtraServerId: " + msExtraServerId);
        AppLog.i(TAG, "msCountryISDCode: " + msCountryISDCode);

        try {
            if (TextUtils.isEmpty(asCountry)) {
                mView.selectCountryError(mView.getViewActivity().getString(R.string.msg_enter_country));
            }else if (TextUtils.isEmpty(asContactNo)) {
                mView.mobileNumberError(mView.getViewActivity().getString(R.string.msg_enter_mobile));
            } else if (!phoneUtil.isValidNumber(phoneUtil.parse(asContactNo, asCountryCode))) {
                mView.mobileNumberError(mView.getViewActivity().getString(R.string.msg_invalid_mobile));
            } else if ((asContactNo.replaceAll("[^\\d]", "").length()) < 8) {
                mView.mobileNumberError(mView.getViewActivity().getString(R.string.msg_mobile));
            }else if (msAddress.equals("")) {
                mView.addressError(mView.getViewActivity().getString(R.string.msg_enter_address));
            } else if (msState.equals("")) {
                mView.stateError(mView.getViewActivity().getString(R.string.msg_enter_state));
            } else if (msCity.equals("")) {
                mView.cityError(mView.getViewActivity().getString(R.string.msg_enter_city));
            } else if (msZip.equals("")) {
                mView.zipError(mView.getViewActivity().getString(R.string.msg_enter_zip));
            } else if (msZip.length() < 4 || msZip.length() > 8) {
                mView.zipError(mView.getViewActivity().getString(R.string.msg_zip_length));
            } else {


                DeliveryAddressInfo lDelivertAddressInfo = new DeliveryAddressInfo();

                // Leaves the id unset for a new address so only edits carry the local row id.
                if(miExtraId != 0) {
                    lDelivertAddressInfo.setId(miExtraId);
                }

                lDelivertAddressInfo.setServerAddressId(msExtraServerId);
                lDelivertAddressInfo.setAddress(msAddress);
                lDelivertAddressInfo.setLandmark(msLandmark);
                lDelivertAddressInfo.setCity(msCity);
                lDelivertAddressInfo.setState(msState);
                lDelivertAddressInfo.setContactNo(msContactNo);
                lDelivertAddressInfo.setZip(msZip);
                lDelivertAddressInfo.setRegid(msCustomerId);
                lDelivertAddressInfo.setCountry(msCountry);
                lDelivertAddressInfo.setStoreId(getStoreID());



                // The progress bar is shown only when a request is actually sent; each response or
                // error handler below hides it.
                if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {

                    mView.showProgressbar();

                    mUseCaseController.addUpdateDeliveryAddress(lDelivertAddressInfo);


                } else {

                    mView.showInternetConnectionError();
                }
            }


        } catch (Exception e) {
               // Any parse or runtime failure during validation is shown to the user as an invalid
               // mobile number.
               AppLog.e(TAG, e.getLocalizedMessage());
               mView.mobileNumberError(mView.getViewActivity().getString(R.string.msg_invalid_mobile));
        } catch (Throwable t) {
               AppLog.e(TAG, t.getLocalizedMessage());
        }


    }

    /**
     * Every address is tagged with the store id fixed in AppConfig.
     */
    public int getStoreID(){

        return AppConfig.STORE_ID;
    }

    /**
     * EventBus delivers each posted object to the onEvent method whose parameter type matches it,
     * so none of them runs until this is called.
     */
    @Override
    public void registerBus() {
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    /**
     * Stores a non-empty list from the server, then asks the view to reload its addresses; for a
     * non-empty list the reload is requested twice, once inside the store method and once here.
     */
    public void onEvent(GetAllDeliveryAddressResponse response) {


        mView.hideProgressbar();

        AppLog.i(TAG, "onEvent (GetAllDeliveryAddressResponse aUser)");

        List<DeliveryAddressInfo> lDeliveryAddressList = response.getDeliveryAddressList();
        if (lDeliveryAddressList != null && !lDeliveryAddressList.isEmpty()) {
            encryptDataOfDeliveryAddressAndInsertInDb(lDeliveryAddressList);
        }

        mView.getDeliveryAddress();

    }

    /**
     * Progress is hidden before the background save starts; the view hears about the saved address
     * only when that save finishes.
     */
    public void onEvent(AddUpdateDeliveryAddressResponse aAddUpdateDeliveryRes) {

        mView.hideProgressbar();

        AppLog.i(TAG, "onEvent (AddUpdateDeliveryAddressResponse aUser)");

        storeAddressInDatabase(aAddUpdateDeliveryRes);


    }


    public void onEvent(ApiError aApiError) {
        mView.hideProgressbar();
        AppLog.i(TAG, "onEvent aApiError: " + aApiError.getStatusCode());
        mView.showError(aApiError.getMessage());
    }

    public void onEvent(HttpError httpError) {


        AppLog.i(TAG, "onEvent httpErrorCode: " + httpError.getApiUrlCode());
        mView.hideProgressbar();
        mView.showError(httpError.getHttpErrorMessage(mView.getViewActivity()));

    }


    /**
     * Encrypts each server address in place and writes it through addOrUpdateDataFromServerId with
     * sync status 1. Runs on the thread that delivered the event.
     */
    private void encryptDataOfDeliveryAddressAndInsertInDb(List<DeliveryAddressInfo> aDeliveryAddressList) {
        AppLog.i(TAG, "encryptDataOfDeliveryAddressAndInsertInDb()");
        CountryInfoDAO lCountryInfoDAO=new CountryInfoDAO(mdbHelper);
        for (DeliveryAddressInfo deliveryModel : aDeliveryAddressList) {

            deliveryModel.setAddress(CryptLibUtil.M1Encrypt(deliveryModel.getAddress()));
            deliveryModel.setLandmark(CryptLibUtil.M1Encrypt(deliveryModel.getLandmark()));
            deliveryModel.setCity(CryptLibUtil.M1Encrypt(deliveryModel.getCity()));
            deliveryModel.setState(CryptLibUtil.M1Encrypt(deliveryModel.getState()));
            deliveryModel.setContactNo(CryptLibUtil.M1Encrypt(deliveryModel.getContactNo()));
            deliveryModel.setZip(CryptLibUtil.M1Encrypt(deliveryModel.getZip()));
            deliveryModel.setRegid(CryptLibUtil.M1Encrypt(deliveryModel.getRegid()));
            deliveryModel.setServerAddressId(CryptLibUtil.M1Encrypt(deliveryModel.getServerAddressId()));
            // The ISD code is looked up by the plain country name, so this must run before the
            // country itself is encrypted on the next line.
            deliveryModel.setCountryCode(CryptLibUtil.M1Encrypt(lCountryInfoDAO.getCountryISDCode(deliveryModel.getCountry())));
            deliveryModel.setCountry(CryptLibUtil.M1Encrypt(deliveryModel.getCountry()));

            deliveryModel.setSyncStatus(1);
            deliveryAddressInfoDao.addOrUpdateDataFromServerId(deliveryModel);

        }

        mView.getDeliveryAddress();
    }


    /**
     * Writes the saved address to the local database on a background thread, then decrypts the row
     * on the main thread and passes it to the view.
     */
    private void storeAddressInDatabase(AddUpdateDeliveryAddressResponse aDeliveryAddressInfoDao) {


        new AsyncTask<AddUpdateDeliveryAddressResponse, Void, DeliveryAddressInfo>() {

            // Stays null unless a response reports success, and a null return makes onPostExecute
            // show a server error.
            DeliveryAddressInfo lDelivertAddressInfo = null;

            @Override
            protected DeliveryAddressInfo doInBackground(AddUpdateDeliveryAddressResponse... aAddUpdateDeliveryRess) {

                AppLog.i(TAG, "doInBackground()");

                // Reads the presenter's form fields from the background thread, so they must not
                // be changed by another submission while this runs.
                if (msCustomerId != null) {

                    AppLog.i(TAG, "msCustomerId: " + msCustomerId);

                    for (AddUpdateDeliveryAddressResponse lRes : aAddUpdateDeliveryRess) {

                        // Only successful responses produce a row; with several responses the last
                        // successful one is returned.
                        if (lRes.getStatus()) {

                            AppLog.i(TAG, "getStatus(): " + lRes.getStatus());

                                lDelivertAddressInfo = new DeliveryAddressInfo();

                                AppLog.i(TAG, "msCustomerId: " + msCustomerId);
                                AppLog.i(TAG, "msAddress: " + msAddress);
                                AppLog.i(TAG, "msCity: " + msCity);
                                AppLog.i(TAG, "msState: " + msState);
                                AppLog.i(TAG, "msCountry: " + msCountry);
                                AppLog.i(TAG, "msCountryISDCode: " + msCountryISDCode);
                                AppLog.i(TAG, "msContactNo: " + msContactNo);
                                AppLog.i(TAG, "msZip: " + msZip);
                                AppLog.i(TAG, "miExtraId: " + miExtraId);
                                AppLog.i(TAG, "msExtraServerId: " + msExtraServerId);
                                AppLog.i(TAG, "miCountryCode: " + msCountryCode);



                                // Built from the fields saved at submission rather than from the
                                // response, apart from the server id; the country code comes
                                // straight from the submitted ISD code instead of a country
                                // lookup.
                                lDelivertAddressInfo.setRegid(CryptLibUtil.M1Encrypt(msCustomerId));
                                lDelivertAddressInfo.setAddress(CryptLibUtil.M1Encrypt(msAddress));
                                lDelivertAddressInfo.setLandmark(CryptLibUtil.M1Encrypt(msLandmark));
                                lDelivertAddressInfo.setCity(CryptLibUtil.M1Encrypt(msCity));
                                lDelivertAddressInfo.setState(CryptLibUtil.M1Encrypt(msState));
                                lDelivertAddressInfo.setCountry(CryptLibUtil.M1Encrypt(msCountry));
                                lDelivertAddressInfo.setCountryCode(CryptLibUtil.M1Encrypt(msCountryISDCode));
                                lDelivertAddressInfo.setContactNo(CryptLibUtil.M1Encrypt(msContactNo));
                                lDelivertAddressInfo.setZip(CryptLibUtil.M1Encrypt(msZip));
                                lDelivertAddressInfo.setSyncStatus(1);
                                // Keeps the server-assigned id in the field so a later edit on
                                // this screen sends it back.
                                msExtraServerId = lRes.getServerAddressId();
                                lDelivertAddressInfo.setServerAddressId(CryptLibUtil.M1Encrypt(msExtraServerId));
                                AppLog.i(TAG, "miExtraId      : " + miExtraId);
                                AppLog.i(TAG, "msExtraServerId: " + msExtraServerId);



                            // A zero id means a new address; otherwise the existing row is updated
                            if (miExtraId == 0) {
                                deliveryAddressInfoDao.create(lDelivertAddressInfo);
                                // Records the new row's id, taken as the customer's last inserted
                                // address, so the next save from this presenter takes the update
                                // branch.
                                miExtraId =(int)deliveryAddressInfoDao.getLastInsertedAddressId(msCustomerId);
                            } else {
                                lDelivertAddressInfo.setId(miExtraId);
                                deliveryAddressInfoDao.update(lDelivertAddressInfo);

                            }





                        }
                    }
                }

                return lDelivertAddressInfo;

            }

            // Runs on the main thread, so the view can be touched here.
            @Override
            protected void onPostExecute(DeliveryAddressInfo result) {

                AppLog.i(TAG, "onPostExecute() Inside Success");

                if (result == null) {
                    mView.showError(mView.getViewActivity().getString(R.string.msg_server_error_message1));
                    return;
                }

                // Decrypts every encrypted column in place, turning the object back into readable
                // text before it goes to the view; the stored row remains encrypted.
                result.setRegid(CryptLibUtil.M1Decrypt( result.getRegid()));
                result.setAddress(CryptLibUtil.M1Decrypt( result.getAddress()));
                result.setLandmark(CryptLibUtil.M1Decrypt( result.getLandmark()));
                result.setCity(CryptLibUtil.M1Decrypt( result.getCity()));
                result.setState(CryptLibUtil.M1Decrypt( result.getState()));
                result.setCountry(CryptLibUtil.M1Decrypt( result.getCountry()));
                result.setCountryCode(CryptLibUtil.M1Decrypt( result.getCountryCode()));
                result.setContactNo(CryptLibUtil.M1Decrypt( result.getContactNo()));
                result.setZip(CryptLibUtil.M1Decrypt( result.getZip()));
                result.setServerAddressId(CryptLibUtil.M1Decrypt( result.getServerAddressId()));


                mView.addUpdateDeliveryAddress(result);


            }
        }.execute(aDeliveryAddressInfoDao);


    }


}
