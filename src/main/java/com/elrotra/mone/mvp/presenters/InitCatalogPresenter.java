/*
 * Runs the store-code entry screen. Each action first checks connectivity, then launches a ZXing
 * QR scan, checks a typed code's length, or fetches a store's branches. The presenter owns a
 * private EventBus and passes it to its controller, so branch responses and API errors reach the
 * onEvent methods only between registerBus and unRegisterBus. locateView works out a view's
 * rectangle on the screen.
 */
package com.elrotra.mone.mvp.presenters;

import android.graphics.Rect;
import android.view.View;

import com.elrotra.domain.InitCatalogUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetStoreBranchesRequest;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.InitCatalogView;
import com.google.zxing.integration.android.IntentIntegrator;

import de.greenrobot.event.EventBus;

public class InitCatalogPresenter implements Presenter{
	
	InitCatalogView mView;
	InitCatalogUseCaseController mController;
	public final EventBus mEventBus;
	public int miStoreId;
    public String msStoreName;
	
	int customerId = 0;
	
	
	
	public InitCatalogPresenter(InitCatalogView v) {
		mView = v;
		// A bus of its own, separate from the app-wide one; the controller receives it, so its
		// events stay with this presenter.
		mEventBus = new EventBus();
        mController = new InitCatalogUseCaseController(mEventBus);
	}
	
	@Override
	public void registerBus() {
		mEventBus.register(this);
	}

	@Override
	public void unRegisterBus() {
		mEventBus.unregister(this);
	}
	
	public void scanQr(){
		if(NetworkUtils.getConnectivityStatus(mView.getViewActivity())){
			IntentIntegrator scanIntegrator = new IntentIntegrator(mView.getViewActivity());
			scanIntegrator.setPrompt(mView.getViewActivity().getString(R.string.scan_m1_qrcode));
			scanIntegrator.initiateScan();
		}else{
			mView.showInternetConnectionError();
		}
	}
	
	public void validateCode(String code){
		if(NetworkUtils.getConnectivityStatus(mView.getViewActivity())){
			// The trimmed length must be between 6 and 10 inclusive, so "12345" is rejected and
			// "123456" is accepted.
			if( (code.trim().length() >= 6) && (code.trim().length() <= 10) ){
				mView.openNextScreen();
			}else{
				mView.onInvalidCode();
			}
		}else{
			mView.showInternetConnectionError();
		}
	}
	
	public void onEvent(GetStoreBranchesResponse response){
		mView.hideProgressbar();
		mView.setBranchList(response);
	}
	public void onEvent(ApiError error) {
		mView.hideProgressbar();
		mView.showError(error.getMessage());
	}
	
	/**
	 * The request carries fixed coordinates of 1000.0 and the customerId field, which is 0 unless
	 * changed elsewhere.
	 */
	public void getStoreBranches(String mStore_code_or_mobile){
		if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
			mView.showProgressbar();
			
			// When miStoreId is 0 and the input is blank, no request is sent, so the progress bar
			// shown above is hidden again.
			if (miStoreId == 0 && "".equalsIgnoreCase(mStore_code_or_mobile.trim()) && "".equalsIgnoreCase(mStore_code_or_mobile.trim())){
				mView.hideProgressbar();
			} else {
				GetStoreBranchesRequest getStoreBranchesRequest = new GetStoreBranchesRequest();
				getStoreBranchesRequest.setLatitude(1000.0);
				getStoreBranchesRequest.setLongitude(1000.0);
				getStoreBranchesRequest.setCustomerId(customerId);
				getStoreBranchesRequest.setStoreCodeOrMobile(mStore_code_or_mobile);
				mController.getStoreBranches(getStoreBranchesRequest);
			}
		} else {
			// When offline, this switches the view to state 1 instead of calling
			// showInternetConnectionError as the other actions do.
			mView.setViewFor(1, 0, "", "");
		}
	}

	/**
	 * Returns null for a null view or when getLocationOnScreen throws. Otherwise right and bottom
	 * are left and top plus the view's size, so a 100x40 view at (20,50) gives left 20, top 50,
	 * right 120, bottom 90.
	 */
	public Rect locateView(View v)
    {
        int[] loc_int = new int[2];
        if (v == null) 
            return null;
        try
        {
         v.getLocationOnScreen(loc_int);
        }
        catch (NullPointerException npe)
        {
         return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
     }

}
