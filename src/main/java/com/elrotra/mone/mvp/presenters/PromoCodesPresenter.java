/*
 * Fetches the promo codes available to a branch and applies a chosen code to the current cart,
 * showing progress and results through a PromoCodesView. It creates its own EventBus and gives it
 * to the PromoCodesUseCaseController. The handlers here run only for events posted on that private
 * bus after registerBus has registered this instance. The branch id is read from shared
 * preferences and the store id from app config once, at construction. The customer id and the cart
 * contents are read only when a code is applied.
 */
package com.elrotra.mone.mvp.presenters;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.elrotra.domain.PromoCodesUseCaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ApplyPromoCodeRequest;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.ContactTag;
import com.elrotra.model.entities.GetPromoCodeListRequest;
import com.elrotra.model.entities.GetPromoCodeListResponse;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.mvp.views.PromoCodesView;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PromoCodesPresenter {

    public int miStoreId;
	public int miMerchantId;
	public Dialog mdEditContactDialog;
	public Dialog mdCancelOrderDialog;
    private BottomSheetDialog mdContactTags;
    public String email = "";
    public String mobile = "";
    public String name = "";
    public List<OrderStatus> malOrderStatus;
    public ArrayList<ContactTag> contactTags = new ArrayList<ContactTag>();
    public int miPageIndex = 1;
    public boolean isTaxInclusive;
    int miPageSize = 20;

    private final EventBus mEventBus;
    private static final String TAG = "PromoCodesPresenter";
    private final PromoCodesView mPromoCodesView;
	private final SharedPreferences mSharedPrefUserInfo;
    private final PromoCodesUseCaseController mPromoCodesUseCaseController;
    private int miBranchId;
    private UserInfo userInfo;

    public PromoCodesPresenter(PromoCodesView promoCodesView) {

        mEventBus = new EventBus();

        mPromoCodesView = promoCodesView;
		this.userInfo = Utility.getUserDetailsFromPref();

        mSharedPrefUserInfo = MoneApp.getSharedPreference("user_info", 0);
        // Reads the key "branch_Id" from the "user_info" preferences, with 0 when absent. The
        // value is fixed at construction, so later preference changes are not seen.
        miBranchId=mSharedPrefUserInfo.getInt("branch_Id",0);
        miStoreId=AppConfig.STORE_ID;

        mPromoCodesUseCaseController = new PromoCodesUseCaseController(
                mEventBus);
    }

    public void dismissContactTagDialog(){
        // Does nothing if the contact tag dialog was never created, since nothing here assigns it.
        if (mdContactTags != null) mdContactTags.dismiss();
    }
    public void dismissUpdatedialog(){
        // The caller must assign the public mdEditContactDialog first; if it is still null this
        // throws.
        mdEditContactDialog.dismiss();
    }
    public boolean validateEdittext(EditText editText) {
		// Returns true for empty or whitespace-only text: "  " trims to "" and gives true.
		return TextUtils.isEmpty(editText.getText().toString().trim());
	}
    /**
     * Reads the first store detail of the user, which can differ from miStoreId, the app-config
     * value that getPromocodeList sends.
     */
    public int getStoreId(){return userInfo.getStoreDetails().get(0).getStoreId();}
    public UserInfo getUserInfo(){
        return userInfo;
    }

	public void getPromocodeList() {
		if (NetworkUtils
				.getConnectivityStatus(mPromoCodesView.getViewActivity())) {

			mPromoCodesView.showProgressbar();
			GetPromoCodeListRequest mGetPromoCodeListRequest = new GetPromoCodeListRequest();
            mGetPromoCodeListRequest.setBranchId(miBranchId);
            mGetPromoCodeListRequest.setStoreId(miStoreId);

			mPromoCodesUseCaseController
					.getPromoCodeList(mGetPromoCodeListRequest);

		} else {
			mPromoCodesView.setViewFor(1, 0, "", "");
		}
	}
    public void applyPromoCode(String promoCode,String deviceId) {

        if (NetworkUtils
                .getConnectivityStatus(mPromoCodesView.getViewActivity())) {

            mPromoCodesView.showDefaultProgressbar();
            ApplyPromoCodeRequest applyPromoCodeRequest = new ApplyPromoCodeRequest();
            applyPromoCodeRequest.setBranchId(miBranchId);
            // userInfo must be non-null here; setUserInfo can replace the one loaded at
            // construction.
            applyPromoCodeRequest.setCustomerId(userInfo.getCustomerId());
            // The order total and line items are read from the shared cart at call time, so they
            // reflect whatever the cart holds when the code is applied.
            applyPromoCodeRequest.setOrderTotal(MoneApp.getMyCart().getWholeCartTotal());
            applyPromoCodeRequest.setOrderDetails(MoneApp.getMyCart().getMalSelectedProductInfo());
            applyPromoCodeRequest.setPromoCode(promoCode);
            applyPromoCodeRequest.setDeviceId(deviceId);
            // isTaxInclusive is a public field that the caller must set before calling this
            // method.
            applyPromoCodeRequest.setTaxInclusive(isTaxInclusive);

            mPromoCodesUseCaseController.applyPromoCode(applyPromoCodeRequest);

        } else {
            mPromoCodesView.setViewFor(1, 0, "", "");
        }
    }


    public void registerBus() {
        // greenrobot EventBus throws if the same subscriber registers twice, so this guard makes
        // repeated calls harmless.
        if (!mEventBus.isRegistered(this))
		mEventBus.register(this);
	}

	public void unRegisterBus() {
		mEventBus.unregister(this);
	}

    public void onEvent(GetPromoCodeListResponse getPromocodeListResponse) {
        mPromoCodesView.hideProgressbar();
		mPromoCodesView.setPromoCodeList(getPromocodeListResponse);
    }
    public void onEvent(ApplyPromoCodeResponse mApplyPromoCodeResponse) {
        // Both indicators are hidden because applyPromoCode shows the default progress bar, not
        // the plain one.
        mPromoCodesView.hideProgressbar();
        mPromoCodesView.hideDefaultProgressbar();
        mPromoCodesView.onAppliedPromoCode(mApplyPromoCodeResponse);
    }
	
	public void onEvent(ApiError apiError) {
        mPromoCodesView.showError(apiError.getMessage());
	}
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
