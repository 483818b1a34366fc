/*
 * Backs a home screen that loads banners, store templates and menu categories, shares the store,
 * starts QR scans and logs the user out. Request methods check connectivity, show a spinner unless
 * a flag says not to, and call BannerListUsercaseController, which posts responses on this
 * presenter's private EventBus to the matching onEvent overload. The share, template and banner
 * requests register on that bus first. Menu categories are written to the local database before
 * the view receives them, and the template response stores the currency that getCurrency returns.
 */
package com.elrotra.mone.mvp.presenters;

import android.content.SharedPreferences;

import com.elrotra.domain.BannerListUsercaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetBannerListRequest;
import com.elrotra.model.entities.GetBannerListResponse;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.GetStoreTemplateRequest;
import com.elrotra.model.entities.GetStoreTemplateResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LogoutRequest;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.FirebaseUtils;
import com.elrotra.mone.mvp.views.BannerListView;
import com.elrotra.mone.provider.db.dao.CatagoriesDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.Utility;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.zxing.integration.android.IntentIntegrator;

import de.greenrobot.event.EventBus;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class BannerListPresenter extends MarketCumInboxPresenter {


    private static final String TAG = BannerListPresenter.class.getSimpleName();
    public int mPageIndex = 1;
    public int mPageSize = 20;
    private final BannerListView mBannerListView;
    private boolean isQrCodeScanned;
    private boolean mbNeedCatalogList;
    /**
     * Field order matters: the controller's initializer below reads mEventBus, which is already
     * set because field initializers run top to bottom.
     */
    private final EventBus mEventBus = new EventBus();
    private final BannerListUsercaseController mBannerListUseCaseController = new BannerListUsercaseController(mEventBus);
    private int branchId;
    private String currency;
    /**
     * Read once from preferences in the constructor; getStoreName and getStoreBranchId use only
     * its first store entry.
     */
    private UserInfo userInfo;
    public int customerId;
    private int storeId;

    public BannerListPresenter(BannerListView mobileLoginView) {
        this.mBannerListView = mobileLoginView;

        userInfo = Utility.getUserDetailsFromPref();

        // Falls back to 0 when no auto-login details are saved; logout later overwrites this from
        // the encrypted preference value.
        customerId = Utility.getAutoLoginDetailFromPref() != null
                ? Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;

    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsQrCodeScanned(boolean isQrCodeScanned) {
        this.isQrCodeScanned = isQrCodeScanned;
    }

    public void scanQr() {
        if (NetworkUtils.getConnectivityStatus(mBannerListView.getViewActivity())) {
            // ZXing's IntentIntegrator launches the scanner from the view's activity, so the scan
            // result returns to that activity, not to this presenter.
            IntentIntegrator integrator = new IntentIntegrator(mBannerListView.getViewActivity());
            integrator.setPrompt(mBannerListView.getViewActivity().getString(R.string.scan_m1_qrcode));
            integrator.initiateScan();
        }else {
            mBannerListView.showInternetConnectionError();
        }
    }


    public int getStoreId()
    {
        // Always the app-wide AppConfig value.
        return AppConfig.STORE_ID;
    }


    /**
     * Builds a Branch deep link on the client and shares it; unlike shareMyStore it makes no
     * controller call and shows no spinner.
     */
    public void shareStore() {

// 1. Link Properties
        LinkProperties lp = new LinkProperties()
                .setFeature("sharing")
                .addControlParameter("$desktop_url",MoneApp.getDashboardUrl()+"appDownload/RedirectionToStore?appId=")
                .addControlParameter("$ios_url", "https://itunes.apple.com/app/idYOUR_APP_STORE_ID")
                .addControlParameter("$android_url", MoneApp.getDashboardUrl()+"appDownload/RedirectionToStore?appId=")
                .addControlParameter("$always_deeplink", "true")
                .addControlParameter("$ios_deepview", "default_template");


// 2. Create a Branch Universal Object
        BranchUniversalObject buo = new BranchUniversalObject()
                .setTitle(mBannerListView.getViewActivity().getResources().getString(R.string.app_name_mone))
                .setContentDescription("Hey " + mBannerListView.getViewActivity().getResources().getString(R.string.app_name_mone) + " app is now online.\nDownload and start ordering")
                .setContentImageUrl("https://dashboard.shop.example/MediaKit/FOOT009/Images/logo.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

// 3. Generate Link and pass to listener
        buo.generateShortUrl(mBannerListView.getViewActivity(), lp, new Branch.BranchLinkCreateListener() {
            // Runs once the short link is ready; on error nothing is shared and the error message
            // is shown.
            @Override
            public void onLinkCreate(String url, BranchError error) {
                if (error == null) {

                    // The message is built from the app name resource, and the short link is
                    // appended after the newline.
                    String techString = "Hey. " + mBannerListView.getViewActivity().getResources().getString(R.string.app_name_mone) + " app is now online. Download and start ordering." + "\n";

                    Utility.callShareIntent(mBannerListView.getViewActivity(), techString + url);
                } else {
                    mBannerListView.showError(error.getMessage());
                }
            }

        });

    }


    /**
     * Handles the server-built link from shareMyStore: the view shares it and the spinner is
     * hidden.
     */
    public void onEvent(GetShareLinkResponse mProductDetailsResponce) {

        mBannerListView.shareCatalog(mProductDetailsResponce.getShareUrl());
        mBannerListView.hideProgressbar();
        // Stops this event from being delivered to any further subscribers on the same bus.
        mEventBus.cancelEventDelivery(mProductDetailsResponce);
    }

    public void shareMyStore(int storeId) {
        if (NetworkUtils.getConnectivityStatus(mBannerListView.getViewActivity())) {
            mBannerListView.showProgressbar();
            // Registering just before the request means the GetShareLinkResponse reaches onEvent
            // even if registerBus was not called earlier.
            registerBus();
            mBannerListUseCaseController.shareMyStore(storeId, "FOOT009");
        } else {
            mBannerListView.showError(mBannerListView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * This method is to get store template.
     */
    public void GetStoreTemplate(int storeId, int customerId) {
        // The response lands in onEvent(GetStoreTemplateResponse), which saves the currency and
        // hands the template list to the view.
        if (NetworkUtils.getConnectivityStatus(mBannerListView.getViewActivity())) {
            mBannerListView.showProgressbar();
            registerBus();
            final GetStoreTemplateRequest getStoreTemplateRequest = new GetStoreTemplateRequest();
            getStoreTemplateRequest.setStoreId(storeId);
            getStoreTemplateRequest.setCustomerId(customerId);
            mBannerListUseCaseController.GetStoreTemplate(getStoreTemplateRequest);
        } else {
            mBannerListView.showError(mBannerListView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * This method is to get banner listing.
     */
    public void getBannerListing(int storeId, boolean progressBar) {
        if (NetworkUtils.getConnectivityStatus(mBannerListView.getViewActivity())) {
            // Passing true skips showing the spinner; false shows it.
            if (!progressBar) {
                mBannerListView.showProgressbar();
            }
            registerBus();
            final GetBannerListRequest bannerListRequest = new GetBannerListRequest();
            bannerListRequest.setStoreId(storeId);
            mBannerListUseCaseController.getBannerList(bannerListRequest);
        } else {
            mBannerListView.showError(mBannerListView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }


    /**
     * This method is to get Catagories.
     */
    public void getProductCatagories(int storeId, boolean progressBar) {
        // This method does not register on the bus, so GetMenuResponse reaches onEvent only if the
        // presenter is already registered.
        if (NetworkUtils.getConnectivityStatus(mBannerListView.getViewActivity())) {
            if (!progressBar) {
                mBannerListView.showProgressbar();
            }
            final GetMenuRequest getMenuRequest = new GetMenuRequest();
            getMenuRequest.setStoreId(storeId);

            mBannerListUseCaseController.getMenu(getMenuRequest);
        } else {
            mBannerListView.showError(mBannerListView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }


    /**
     * This method is to handle get menu response.
     *
     * @param mGetMenuResponse The object of response.
     */
    public void onEvent(GetMenuResponse mGetMenuResponse) {

        try {
            // If dataUpdate throws UnsupportedEncodingException, the trace is only printed and the
            // view receives no categories.
            dataUpdate(mGetMenuResponse.getMenuCategoryArrayList());

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private void dataUpdate(List<ProductCatForCategory> list) throws UnsupportedEncodingException {

        // Gets the database helper through DatabaseManager for the view's activity; a new
        // CatagoriesDAO wraps it for this one update.
        DatabaseHelper mDatabaseHelper = (DatabaseHelper) new DatabaseManager<DatabaseHelper>().getHelper(mBannerListView.getViewActivity());
        final CatagoriesDAO mCatagories = new CatagoriesDAO(mDatabaseHelper);


        // The table is emptied first so that afterwards it holds only this response's categories;
        // an empty list leaves it empty, and a null list throws NullPointerException at the loop.
        mCatagories.deleteAll();
        for (ProductCatForCategory menuCatList : list) {

            menuCatList.setId(menuCatList.getId());
            menuCatList.setName(menuCatList.getName());
            menuCatList.setProductCategoryId(menuCatList.getProductCategoryId());
            menuCatList.setImage(menuCatList.getImage());
            menuCatList.setShowOnHomePage(menuCatList.isShowOnHomePage());
            menuCatList.setIncludeInMenu(menuCatList.isIncludeInMenu());
            menuCatList.setHasProducts(menuCatList.isHasProducts());

            mCatagories.addOrUpdateSharelinkMessage(menuCatList);

        }
        mCatagories.clear();
        // Records the current time through setCatalogExpiryTime after the rows are saved and
        // before the view gets the list.
        MoneApp.setCatalogExpiryTime(System.currentTimeMillis());
        mBannerListView.getAllCatagories(list);

    }


    /**
     * This method is to get user info.
     *
     * @return userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }


    /**
     * This method is to get store name.
     *
     * @return store name
     */
    public String getStoreName() {
        // Returns "" when there is no user info or no store entry.
        if (userInfo != null && userInfo.getStoreDetails() != null
                && !userInfo.getStoreDetails().isEmpty())

            return userInfo.getStoreDetails().get(0).getStoreName();


        else
            return "";
    }

    /**
     * This method is to get store branch id.
     *
     * @return branchId
     */

    public int getStoreBranchId() {
        // Returns 0 when there is no user info or no store entry.
        if (userInfo != null && userInfo.getStoreDetails() != null
                && !userInfo.getStoreDetails().isEmpty())
            return userInfo.getStoreDetails().get(0).getBranchId();
        return 0;
    }

    /**
     * Any String posted on this bus hides the spinner and sends the user to the login screen.
     */
    public void onEvent(String responceString) {
        mBannerListView.hideProgressbar();
        mBannerListView.redirectToLoginScreen();

    }

    public void logout() {
        if (NetworkUtils.getConnectivityStatus(mBannerListView.getViewActivity())) {

            SharedPreferences preferences = MoneApp
                    .getSharedPreference("login",
                            MoneApp.MODE_PRIVATE);
            preferences.getInt("customerCountry", 0);

            // The token and device id default to empty strings when they are missing from the
            // login preferences.
            String tokenId = preferences.getString("tokenId", "");
            String deviceId = preferences.getString("deviceId", "");

            // The stored customer id is encrypted: it is decrypted with CryptLibUtil.M1Decrypt and
            // then parsed, so decrypted text that is not a whole number makes parseInt throw
            // NumberFormatException. A missing value gives 0.
            String encryptCustomerId = preferences.getString("customerId", null);
            if (encryptCustomerId != null) {
                customerId = Integer.parseInt(CryptLibUtil.M1Decrypt(encryptCustomerId));
            } else {
                customerId = 0;
            }

            // With a customer id of 0 nothing happens: no request, no spinner and no sign-out.
            if (customerId != 0) {
                LogoutRequest logoutRequest = new LogoutRequest();
                logoutRequest.setCustomerId(customerId);
                logoutRequest.setDeviceId(deviceId);
                logoutRequest.setTokenId(tokenId);
                mBannerListView.showProgressbar();

                // Clears this customer's Firebase token by passing an empty string, before the
                // logout request is sent.
                FirebaseUtils.updateFirebaseToken(customerId, "");

                mBannerListUseCaseController.logout(logoutRequest);


                // Firebase and Facebook sign-outs run right after the controller call returns,
                // whatever its result.
                FirebaseAuth.getInstance().signOut();
                // Facebook's LoginManager is used only when the SDK has been initialized.
                if (FacebookSdk.isInitialized()) {
                    LoginManager.getInstance().logOut();
                }

            }
        } else {
            mBannerListView.showError(mBannerListView.getViewActivity().getResources().
                    getString(R.string.msg_no_internet_message));
        }


    }

    /**
     * This method will be used to register bus on the resume.
     */
    @Override
    public void registerBus() {
        // greenrobot EventBus throws on a second registration of the same subscriber, and several
        // request methods call this again, so the check is needed.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    /**
     * This method will be used to unregister bus on the pause.
     */
    @Override
    public void unRegisterBus() {

        // After this, responses posted on the private bus are no longer delivered to this
        // presenter.
        mEventBus.unregister(this);
    }

    /**
     * This method is to handle http response.
     *
     * @param httpError The object of response.
     */
    public void onEvent(HttpError httpError) {
        mBannerListView.showError(httpError.getHttpErrorMessage(mBannerListView.getViewActivity()));
    }

    /**
     * This method is to handle api response.
     *
     * @param apiError The object of response.
     */

    public void onEvent(ApiError apiError) {
        mBannerListView.showError(apiError.getMessage());
    }


    public void onEvent(GetBannerListResponse bannerListResponse) {
        // The response is handed straight to the view and is not cached here.
        mBannerListView.setBannerListing(bannerListResponse);
    }

    public void onEvent(GetStoreTemplateResponse mGetStoreTemplateResponse) {

        // The currency is saved before the view renders, so getCurrency already returns it during
        // setHomeScreen.
        setCurrency(mGetStoreTemplateResponse.getCurrency());
        mBannerListView.setHomeScreen(mGetStoreTemplateResponse.getList());
    }
}
