/*
 * Fetches a store's product category menu over the network and caches it locally.
 * getProductCatagories checks connectivity, shows progress and hands a GetMenuRequest to the
 * use-case controller, which is built on this presenter's private EventBus. The reply reaches the
 * onEvent handlers only while registerBus is in effect. A GetMenuResponse is written through
 * CatagoriesDAO, stamps the catalog expiry time and is passed to the view, while HttpError and
 * ApiError events become error messages on the view.
 */
package com.elrotra.mone.mvp.presenters;

import android.location.Location;

import com.elrotra.domain.ProductCatagoryUsercaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.ProductCatagoryView;
import com.elrotra.mone.provider.db.dao.CatagoriesDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ProductCatagoryPresenter implements Presenter {
    private static final String TAG = ProductCatagoryPresenter.class.getSimpleName();
    /**
     * Private to this presenter and handed to the use-case controller, so only events that
     * controller posts reach the onEvent handlers below.
     */
    private final EventBus mEventBus = new EventBus();
    public int miApiUrlCode;
    public int customerId;
    private double mdCurrentLongitude = 1000, mdCurrentLatitude = 1000;
    private int storeId, branchId;
    private Location mLastLocation;
    private boolean mbNeedCatalogList, isQrCodeScanned;
    private final ProductCatagoryUsercaseController mProductCatagoryUsercaseController;

    private UserInfo userInfo;
    private final ProductCatagoryView mProductCatagoryView;

    public void setIsQrCodeScanned(boolean isQrCodeScanned) {
        this.isQrCodeScanned = isQrCodeScanned;
    }

    public ProductCatagoryPresenter(ProductCatagoryView mProductCatagoryView) {
        this.mProductCatagoryView = mProductCatagoryView;
        mProductCatagoryUsercaseController = new ProductCatagoryUsercaseController(mEventBus);
        userInfo = Utility.getUserDetailsFromPref();
        // Falls back to 0 when no auto-login details are stored; preferences are read only here,
        // so this instance does not see later changes.
        customerId = Utility.getAutoLoginDetailFromPref() != null ? Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
    }

    /**
     * Reads the first entry of the stored user's store list; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public int getStoreId() {
        return userInfo.getStoreDetails().get(0).getStoreId();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getStoreName() {
        return userInfo.getStoreDetails().get(0).getStoreName();
    }

    public int getStoreBranchId() {
        return userInfo.getStoreDetails().get(0).getBranchId();
    }

    public void getProductCatagories(int customerid) {
        if (NetworkUtils.getConnectivityStatus(mProductCatagoryView.getViewActivity())) {
            mProductCatagoryView.showProgressbar();
            // 151 is also one of the codes the listing presenter's error handlers answer with a
            // plain error message.
            miApiUrlCode = 151;
            GetMenuRequest getMenuRequest = new GetMenuRequest();
            getMenuRequest.setStoreId(customerid);
            mProductCatagoryUsercaseController.getMenu(getMenuRequest);
        } else {
            mProductCatagoryView.showError(mProductCatagoryView.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    /**
     * Writes each category through the DAO, then clears the DAO, records the current time as the
     * catalog expiry time and hands the whole list to the view; a null list throws
     * NullPointerException at the loop.
     */
    private void dataUpdate(List<ProductCatForCategory> result) throws UnsupportedEncodingException {
        DatabaseManager<DatabaseHelper> dbManager = new DatabaseManager();
        DatabaseHelper helper = dbManager.getHelper(mProductCatagoryView.getViewActivity());
        CatagoriesDAO dao = new CatagoriesDAO(helper);

        for (ProductCatForCategory response : result) {
            response.setId(response.getId());
            response.setName(response.getName());
            response.setProductCategoryId(response.getProductCategoryId());
            dao.addOrUpdateSharelinkMessage(response);
        }
        dao.clear();
        MoneApp.setCatalogExpiryTime(System.currentTimeMillis());
        mProductCatagoryView.getAllCatagories(result);
    }

    @Override
    public void registerBus() {
        // EventBus rejects a second registration of the same subscriber, so the check lets callers
        // invoke this repeatedly.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }

    public void onEvent(HttpError restApiErrorResponse) {
        mProductCatagoryView.showError(restApiErrorResponse.getHttpErrorMessage(mProductCatagoryView.getViewActivity()));
    }

    public void onEvent(ApiError apiErrorEvent) {
        mProductCatagoryView.showError(apiErrorEvent.getMessage());

    }

    /**
     * The encoding exception is only printed, so on that failure the view receives neither
     * categories nor an error.
     */
    public void onEvent(GetMenuResponse onGetCatalogResponse) {
        try {
            dataUpdate(onGetCatalogResponse.getMenuCategoryArrayList());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
