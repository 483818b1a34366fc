/*
 * Shows the branches of a store and sends the user on to the screen for the chosen branch.
 * onCreate picks one of two paths: with neither OpenProductInfo nor IS_FROM_INIT_APP set, it reads
 * store and branch ids from the intent's link data and skips the list, going straight to the
 * banner screen; otherwise it takes ids from intent extras and asks BranchListPresenter for the
 * branch list, which comes back through setUpBranchList. The presenter reports failures through
 * setViewFor with integer codes, stored in miCurrentView so onRetry can repeat the request that
 * failed. The presenter's bus is registered only between onResume and onPause, and the presenter
 * must exist before any intent data is copied into it.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.Branch;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.BranchListPresenter;
import com.elrotra.mone.mvp.views.BranchListView;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.SelectBranchAdapter;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;

import java.util.ArrayList;
import java.util.HashMap;

public class BranchListActivity extends BaseScreen implements BranchListView, OnRecyclerItemClickListener, ErrorView.RetryListener {

    /*
     *
     * Class & page constants
     *
     * */
    private static final String TAG = BranchListActivity.class.getSimpleName();

    /**
     * Codes for setViewFor, used beside the literal codes 1, 2, 3, 19 and 20 that the presenter
     * and this class pass.
     */
    private static final int NOT_LOGGED_IN = 8;
    private static final int INVALID_APP_ID = 16;
    private static final int INVALID_STORE = 32;
    /**
     * Static, so the value from the most recent onCreate is shared by every instance and outlives
     * this one; onItemClick reads it to decide whether to return a result.
     */
    public static boolean isFromConfirmOrder = false;

    /*
    *
    * Initialize presenter and variables
    *
    * */
    private BranchListPresenter mBranchListPresenter;
    /**
     * Last public store response received in setUpBranchList.
     */
    GetStoreBranchesResponse objGetStoreBranchesResponse;

    private boolean isSku;
    private boolean isFromInit;

    private boolean userLoggedIn;
    private boolean misQrScanned = false;
    /**
     * Decides the target of openNextRespectiveScreen and the retry path in onRetry; onCreate
     * replaces this initial value with the extra's value, false when absent.
     */
    private boolean openProductInfo = true;

    private String msMobileNo;
    private String msStoreCode = "";

    private int miProductId;
    private int storedBranchId;

    private int addMoreFlag;
    private int customerId = 0;
    /**
     * Code last passed to setViewFor, read by onRetry.
     */
    private int miCurrentView;
    private int miCatalogId;

    private int miStoreId;
    private int miBranchId;

    /**
     * Link that started the screen; kept so onActivityResult can process it again after login.
     */
    Uri uri;

    /**
     * List handed to the adapter in ViewHolder; setUpBranchList refills it in place and then
     * notifies the adapter, and onItemClick indexes it by the clicked position.
     */
    private ArrayList<GetStoreBranchesResponse.StoreBranches> malSelectBranchItems = new ArrayList<>();

    private Branch branch;
    private UserInfo info;

    /**
     * Holds the views of activity_store_branch; it can only be built after setContentView, because
     * bind looks the views up in the activity.
     */
    class ViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.listViewBranch)
        RecyclerView rvBranches;

        @BindView(R.id.ivStore)
        ImageView ivStore;

        @BindView(R.id.errorViewBranchList)
        ErrorView mErrorView;

        @BindView(R.id.rl_brachlist)
        LinearLayout rlBranchList;

        @BindView(R.id.ivBrand)
        ImageView mIvBranding;

        @BindView(R.id.tvSelectBranch)
        TextView tvSelectBranch;

        SelectBranchAdapter mAdapterSelectBranch;

        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // With the flag off the branding image keeps the visibility from the layout.
            if (MoneApp.isMisBrandVisible()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }

            LinearLayoutManager llm = new LinearLayoutManager(BranchListActivity.this);
            rvBranches.setLayoutManager(llm);
            mAdapterSelectBranch = new SelectBranchAdapter(BranchListActivity.this, malSelectBranchItems);
            // Retry taps on the error view go to onRetry.
            mErrorView.setOnRetryListener(BranchListActivity.this);
            rvBranches.setAdapter(mAdapterSelectBranch);
        }
    }

    private ViewHolder viewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_branch);
        // Must follow setContentView, otherwise the bindings find no views.
        viewHolder = new ViewHolder(this);

        viewHolder.rlBranchList.setVisibility(View.GONE);
        // hideList hides the heading, list and store image but sets rlBranchList visible again, so
        // the container stays shown while data loads.
        hideList();

        /*
         *
         * setup top toolbar with back arrow and Title Text
         *
         * */
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle("");
        /*
         *
         * Initialize presenters
         *
         * */
        mBranchListPresenter = new BranchListPresenter(this);

        // Home arrow is handled in onOptionsItemSelected, which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // 0 means no saved auto-login details.
        customerId = Utility.getAutoLoginDetailFromPref() != null ? Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
        /*
         *
         * Fetch data that passed through intent
         *
         * */
        try {
            openProductInfo = getIntent().getBooleanExtra("OpenProductInfo", false);
            userLoggedIn = getIntent().getBooleanExtra("UserLoggedIn", false);
            isFromInit = getIntent().getBooleanExtra("IS_FROM_INIT_APP", false);
            isFromConfirmOrder = getIntent().getBooleanExtra("is_from_confirm_order", false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        AppLog.i(TAG, "openProductInfo:" + openProductInfo);
        AppLog.i(TAG, "userLoggedIn   :" + userLoggedIn);
        // Link path: no product-info or init flags, so the store comes from the intent's data URI.
        if (!openProductInfo && !isFromInit) {
            uri = getIntent().getData();
            AppLog.i(TAG, "uri:" + uri);
            try {
                // goForStoreQrCode catches its own failures; this catch only hides the progress
                // dialog for anything that still escapes.
                goForStoreQrCode(uri);
            } catch (Exception e) {
                hideProgressbar();
            }
        } else {
            // Extras path: ids come from extras and the list is fetched through the presenter.
            getIntentData();
            getBranchesList(miBranchId, miProductId);
        }

    }


    /*
     * This method reads the store details from the scanned link and opens
     * the matching next screen
     *
     * */


    private void goForStoreQrCode(Uri uri) {
        AppLog.d(TAG, "goForStoreQrCode: " + uri);
        try {
            // A saved "orderRef" means an order is still pending; then no link is processed and
            // the dialog's OK button closes the screen.
            String strPendingOrder = MoneApp.getSharedPreference("user_info", Activity.MODE_PRIVATE).getString("orderRef", null);
            if (strPendingOrder == null) {

                // A null link does nothing, leaving the screen with its list hidden.
                if (uri != null) {
                    HashMap<String, String> deepLinkData = null;
                    // Links starting with the dashboard URL carry the real link in their "deepUrl"
                    // query parameter, whose own "data" parameter holds the key-value pairs; other
                    // links carry "data" directly.
                    if (uri.toString().startsWith(MoneApp.getDashboardUrl())) {
                        deepLinkData = Utility.parseKeyValueForDeepLink(Uri.parse(uri.getQueryParameter("deepUrl")).getQueryParameter("data"));
                    } else {
                        deepLinkData = Utility.parseKeyValueForDeepLink(uri.getQueryParameter("data"));
                    }

                    if (deepLinkData == null) {
                        AppLog.i(TAG, "setViewFor INVALID_STORE");
                        setViewFor(INVALID_STORE, 0, "", "");
                    } else {
                        String appId = deepLinkData.get("appId");
                        // Links whose appId differs from this literal, or lack one, show the
                        // INVALID_APP_ID view.
                        if ("FOOT009".equals(appId)) {
                            Branch branch = new Branch();
                            // A missing or non-numeric storeId throws here. The outer catch turns
                            // that into the INVALID_STORE view.
                            miStoreId = Integer.parseInt(deepLinkData.get("storeId"));
                            branch.setStoreId(miStoreId);
                            // branchId is optional; when absent miBranchId keeps its earlier
                            // value, 0 on a first run.
                            if (deepLinkData.get("branchId") != null) {
                                AppLog.i(TAG, "ShareLinkType.BRANCH_ID: " + deepLinkData.get("branchId"));
                                branch.setBranchId(Integer.parseInt(deepLinkData.get("branchId")));
                                miBranchId = Integer.parseInt(deepLinkData.get("branchId"));
                                AppLog.d(TAG, "miBranchId: " + miBranchId);
                            }
                            // The presenter gets the link's store and branch so later requests and
                            // msStoreName refer to the same store.
                            mBranchListPresenter.miStoreId = branch.getStoreId();
                            mBranchListPresenter.setBranchId(miBranchId);
                            AppLog.d(TAG, "miStoreId: " + mBranchListPresenter.miStoreId);
                            // Store id saved by setUpBranchList, compared below with the link's
                            // store.
                            int orgCode = MoneApp.getSharedPreference("user_info", Activity.MODE_PRIVATE).getInt("storeId", 0);
                            AppLog.d(TAG, "orgCode: " + orgCode);
                            storedBranchId = MoneApp.getSharedPreference("user_info", Activity.MODE_PRIVATE).getInt("branch_Id", 0);
                            AppLog.d(TAG, "storedBranchId: " + storedBranchId);

                            // catalogId is optional and is only forwarded as the CatalogId extra;
                            // a non-numeric value also ends in the INVALID_STORE view.
                            if (deepLinkData.containsKey("catalogId")) {
                                miCatalogId = Integer.parseInt(deepLinkData.get("catalogId"));
                                AppLog.d(TAG, "miCatalogId: " + miCatalogId);
                            }
                            AppLog.d(TAG, "else: " + MoneApp.getCartCount());
                            AppLog.d(TAG, "miBranchId: " + miBranchId + ", storedBranchId:" + storedBranchId);

                            // The next screen gets the link's branch, or else the branch id saved
                            // in preferences ("branch_Id", default 0) when it is of the same store.
                            GetStoreBranchesResponse.StoreBranches obj = new GetStoreBranchesResponse.StoreBranches();
                            // Example: a link with storeId 5 and no branchId, saved storeId 5 and
                            // branch_Id 12, gives branch 12; with saved storeId 7 it gives 0.
                            obj.setBranchId(miBranchId != 0 ? miBranchId : orgCode == miStoreId ? storedBranchId : 0);

                            // openProductInfo is false on this path, so this opens the banner
                            // screen and finishes.
                            openNextRespectiveScreen(obj);
                        } else {
                            AppLog.i(TAG, "setViewFor INVALID_APP_ID");
                            setViewFor(INVALID_APP_ID, 0, "", "");
                        }
                    }
                }
            } else {
                Utility.showDialogWithHandleButtonClick(BranchListActivity.this, getString(R.string.app_name_mone), getString(R.string.complete_order_first),
                        getString(R.string.btn_ok), 132, new MyOnClick() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                BranchListActivity.this.finish();
                            }
                        });
            }
        } catch (NumberFormatException e) {
            // Reached by a non-numeric storeId, branchId or catalogId, and by a missing storeId.
            e.printStackTrace();
            setViewFor(INVALID_STORE, 0, "", "");
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure in link handling leads to the login screen.
            setViewFor(NOT_LOGGED_IN, 0, "", "");
        }
    }


    /*
    * This method loads the store branches when the user is logged in,
    * authenticates when user info is available, otherwise asks for login
    *
    * */
    private void doAutoLoginIfNeededAndGetCatalog() {
        AppLog.d(TAG, "doAutoLoginIfNeededAndGetCatalog() userLoggedIn:" + userLoggedIn);
        AppLog.d(TAG, "miBranchId:" + miBranchId + ", miStoreId: " + mBranchListPresenter.miStoreId);
        // All three ids are pushed to the presenter before any request, so the request uses this
        // screen's current values.
        mBranchListPresenter.setBranchId(miBranchId);
        mBranchListPresenter.setStoreId(miStoreId);
        mBranchListPresenter.setProductId(miProductId);
        if (userLoggedIn) {
            mBranchListPresenter.getStoreBranches();
        } else if (info != null) {
            mBranchListPresenter.authenticateUser();
        } else {
            setViewFor(NOT_LOGGED_IN, 0, "", "");

        }
    }


    /**
     * Returns true when a product may be added: add-more flag 2 or 0, or an empty cart.
     * Otherwise shows an error dialog and returns false.
     */
    private boolean checkAddProductOption() {
        // Flag values 2 and 0 allow adding; any other value allows it only while the cart is
        // empty.
        int staticAddMore = MoneApp.getAddMore();

        if (staticAddMore == 2 || staticAddMore == 0) {
            // should add product
            return true;
        } else {
            if (MoneApp.getCartCount() == 0) {
                return true;
            } else {
                Utility.showDialogWithHandleButtonClick(BranchListActivity.this, getString(R.string.app_name_mone)
                        , getString(R.string.msg_error_diffent_product_type)
                        , getString(R.string.btn_ok)
                        , 133
                        , myOnClickListener);
                return false;
            }
        }
    }


    /*
    * This method check for received data and grab the data and store the data
    * in its respective variables
    *
    * */
    private void getIntentData() {
        // Absent extras give 0, false or null; store code and mobile number may therefore be null
        // when passed to the presenter.
        miStoreId = getIntent().getIntExtra("StoreId", 0);
        miProductId = getIntent().getIntExtra("productId", 0);
        addMoreFlag = getIntent().getIntExtra("add_more", 0);

        misQrScanned = getIntent().getBooleanExtra("isQRCodeScanned", false);
        msStoreCode = getIntent().getStringExtra("CATALOG_STORE_CODE");
        msMobileNo = getIntent().getStringExtra("CATALOG_MOBILE_NO");
        // The presenter needs these before getStoreBranches runs in getBranchesList.
        mBranchListPresenter.setProductId(miProductId);
        mBranchListPresenter.setStoreId(miStoreId);
        mBranchListPresenter.setStoreCode(msStoreCode);
        mBranchListPresenter.setStoreMobileNo(msMobileNo);
    }


    /*
    * This method requests the store branch list through the presenter
    *
    * */


    private void getBranchesList(int branchId, int productId) {
        AppLog.i(TAG, "getBranchesList(): miBranchId:" + branchId);
        // The request uses the ids already set on the presenter, not the arguments, which are only
        // logged.
        mBranchListPresenter.getStoreBranches();
    }


    /**
     * Redirect to different screen base on user selection from store branches
     *
     * @param branches selected branch
     */
    @Override
    public void openNextRespectiveScreen(GetStoreBranchesResponse.StoreBranches branches) {

        // false on the link path leads to the banner screen; true leads to the product attribute
        // screen with add_more 1.
        if (!openProductInfo) {
            Intent intent = new Intent(this, BannerListActivity.class);
            // The static ids are set before clearCategories and the start of the next screen.
            MoneApp.setStaticStoreId(miStoreId);
            MoneApp.setStaticBranchId(branches.getBranchId());

            clearCategories();

            intent.putExtra("StoreId", miStoreId);
            intent.putExtra("BranchId", branches.getBranchId());
            intent.putExtra("CatalogId", miCatalogId);
            intent.putExtra("UserLoggedIn", true);
            intent.putExtra("isQRCodeScanned", true);
            intent.putExtra("StoreName", mBranchListPresenter.msStoreName);
            // CLEAR_TOP closes activities above an existing banner screen in the task instead of
            // stacking another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent i = new Intent(this, ProductAttributeActivity.class);
            i.putExtra("productId", miProductId);
            i.putExtra("Is_From_Attribute", false);
            i.putExtra("StoreId", miStoreId);
            i.putExtra("add_more", 1);
            i.putExtra("isQRCodeScanned", true);
            i.putExtra("BranchId", branches.getBranchId());
            i.putExtra("StoreName", mBranchListPresenter.msStoreName);
            startActivity(i);
        }

        // Both paths finish this screen, so back does not return to the branch list.
        hideProgressbar();
        finish();
    }

    @Override
    public void redirectToInitCatalog(String message) {
        // Code 20 reads only the fourth argument, so the message goes there; the string passed as
        // message is not used by that case.
        setViewFor(20, 0, getString(R.string.add_new_store), message);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so each resume registers once and each pause unregisters.
        mBranchListPresenter.registerBus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBranchListPresenter.unRegisterBus();
    }

    @Override
    public void showError(String errorString) {
        // Third argument 0 is the duration code passed to the snackbar helper.
        Utility.showSnackBar(findViewById(R.id.branchInfoDetailsLayout), errorString, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(this, "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void showInternetConnectionError() {

    }

    @Override
    public void setUpBranchList(final GetStoreBranchesResponse objGetStoreBranchesResponse) {
        // Private stores skip the list and show the code 19 view with the store name as title.
        if (!objGetStoreBranchesResponse.isPrivate()) {
            MoneApp.setinitStoreCode(msStoreCode);
            MoneApp.setinitStoreName(objGetStoreBranchesResponse.getStoreName());
            this.objGetStoreBranchesResponse = objGetStoreBranchesResponse;
            miStoreId = objGetStoreBranchesResponse.getStoreId();
            mBranchListPresenter.msStoreName = objGetStoreBranchesResponse.getStoreName();
            MoneApp.setStaticStoreId(objGetStoreBranchesResponse.getStoreId());
            // This saved store id lets goForStoreQrCode reuse the saved branch_Id for links to the
            // same store.
            MoneApp.getSharedPreferenceEditor("user_info", Activity.MODE_PRIVATE).putInt("storeId", objGetStoreBranchesResponse.getStoreId()).apply();

            showList();
            viewHolder.rlBranchList.setVisibility(View.VISIBLE);
            viewHolder.mErrorView.setVisibility(View.GONE);
            // getObjStoreBranches must not be null, or size() throws.
            int size = objGetStoreBranchesResponse.getObjStoreBranches().size();
            getSupportActionBar().setTitle(objGetStoreBranchesResponse.getStoreName());
            Glide.with(this)
                    .load(MoneApp.getBaseImageUrl() + objGetStoreBranchesResponse.getStoreImage())
                    .placeholder(R.drawable.ic_place_holder)
                    .fitCenter()
                    .error(R.drawable.ic_place_holder)
                    .into(viewHolder.ivStore);
            // With no branches the list area is shown with a snackbar message and the list
            // contents are not replaced.
            if (size == 0) {
                showError("No branches available for this store");
            } else {
                // Cleared and refilled in place so the adapter's list matches the new response
                // before notifyDataSetChanged.
                malSelectBranchItems.clear();
                malSelectBranchItems.addAll(objGetStoreBranchesResponse.getObjStoreBranches());
                viewHolder.mAdapterSelectBranch.notifyDataSetChanged();
                showList();
            }
        } else {
            getSupportActionBar().setTitle(objGetStoreBranchesResponse.getStoreName());
            setViewFor(19, 0, getString(R.string.private_store), "");
        }


    }

    /**
     * The current view is set as per the integer value
     *
     * @param errorCode Current view integer code
     */
    @Override
    public void setViewFor(int errorCode, int successCode, String message, String branchStoreName) {


        // Codes: 1 no internet, 2 HTTP error with successCode as the status given to HttpUtility,
        // 3 server message, 8 login, 16, 32 and 19 "oops" views, 20 init-catalog error; the retry
        // button is visible only for 1 and 2.
        switch (errorCode) {
            case 2:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), successCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                hideList();
                break;

            case 1:
                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_no_internet).build());

                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                hideList();
                break;
            case 3: {
                String str;
                // An empty or null message falls back to the default server error text.
                if (TextUtils.isEmpty(message)) {
                    str = getString(R.string.msg_server_error_message1);
                } else {
                    str = message;
                }

                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(str)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(false)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                hideList();
                break;
            }
            case INVALID_STORE:
            case INVALID_APP_ID:
            case 19: {
                String str;
                if (TextUtils.isEmpty(message)) {
                    str = getString(R.string.msg_server_error_message1);
                } else {
                    str = message;
                }

                viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_title_oops))
                        .subtitle(str)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(false)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                viewHolder.mErrorView.setVisibility(View.VISIBLE);
                hideList();
                break;
            }
            case 20:
                // In the init flow the error text is returned to the caller under
                // "init_screen_error" with RESULT_OK and this screen closes.
                if (isFromInit) {
                    Intent intent = new Intent();
                    intent.putExtra("init_screen_error", branchStoreName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    viewHolder.mErrorView.setConfig(ErrorView.Config.create()
                            .title(getResources().getString(R.string.msg_title_oops))
                            .subtitle(branchStoreName)
                            .retryVisible(false)
                            .image(R.drawable.ic_something_wrong)
                            .build());
                    viewHolder.mErrorView.setVisibility(View.VISIBLE);
                    hideList();
                }

                break;

            case NOT_LOGGED_IN:
                // Login data is cleared before the login screen opens for request code 153,
                // handled in onActivityResult.
                clearLoginData();
                Intent intent = new Intent(this, LoginRegisterActivity.class);
                MoneApp.setPreviousActivity(this);
                startActivityForResult(intent, 153);
                break;

        }
        // Saved even for codes with no case, which change nothing on screen but still steer
        // onRetry.
        miCurrentView = errorCode;
    }


    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 153 is the login request started from setViewFor and from here.
        if (requestCode == 153) {
            if (resultCode == RESULT_OK) {
                MoneApp.setPreviousActivity(null);
                // still no logged-in customer, so ask for login again
                int customerId = Utility.getAutoLoginDetailFromPref() != null ? Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
                if (customerId == 0) {
                    clearLoginData();
                    Intent intent = new Intent(this, LoginRegisterActivity.class);
                    MoneApp.setPreviousActivity(this);
                    startActivityForResult(intent, 153);
                } else {
                    // After a successful login the saved link is processed again; without a link
                    // nothing further happens and the screen stays as it was.
                    if (uri != null) {
                        goForStoreQrCode(uri);
                    }
                }

            } else {
                // Login cancelled or failed: the screen closes.
                finish();
            }
        }
    }

    @Override
    public void onItemClick(int pos) {
        // When picking for order confirmation, the whole branch is returned as JSON under
        // "CATALOG_BRANCH_ID" with its area name, and the screen closes.
        if (isFromConfirmOrder) {
            ModelApp.getGsonWithoutExpose().toJson(malSelectBranchItems.get(pos));
            Intent intent = new Intent();
            intent.putExtra("CATALOG_BRANCH_ID", ModelApp.getGsonWithoutExpose().toJson(malSelectBranchItems.get(pos)));
            intent.putExtra("CATALOG_BRANCH_NAME", malSelectBranchItems.get(pos).getBranchAreaName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {

            // Otherwise the chosen branch goes to the next screen and this screen finishes.
            openNextRespectiveScreen(malSelectBranchItems.get(pos));


        }

    }

    @Override
    public void onRetry() {
        // Codes 1, 2 and 3 repeat whichever request onCreate chose; 19 does nothing; 20 goes to
        // the init catalog screen; 8, 16 and 32 have no case.
        switch (miCurrentView) {
            case 19:

                break;
            case 1:
            case 2:
            case 3:
                // Same test as onCreate, inverted: flag set means the presenter list request, else
                // the link.
                if (openProductInfo || isFromInit) {
                    getBranchesList(miBranchId, miProductId);
                } else {
                    goForStoreQrCode(getIntent().getData());
                }
                break;
            case 20:
                redirectInitCatalogScreen();
                break;
        }
    }

    /**
     * Leaves the container visible so views inside it other than these three can still be seen.
     */
    public void hideList() {
        viewHolder.tvSelectBranch.setVisibility(View.GONE);
        viewHolder.rvBranches.setVisibility(View.GONE);
        viewHolder.ivStore.setVisibility(View.GONE);
        viewHolder.rlBranchList.setVisibility(View.VISIBLE);

    }

    /**
     * Does not touch rlBranchList; setUpBranchList shows it separately.
     */
    public void showList() {
        viewHolder.tvSelectBranch.setVisibility(View.VISIBLE);
        viewHolder.rvBranches.setVisibility(View.VISIBLE);
        viewHolder.ivStore.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {

    }

}
