/*
 * Shows a merchant's sales dashboard with a navigation drawer. onCreate and onNewIntent route the
 * user: with no stored user or a customer id of 0 they start the login screen, a non-merchant is
 * sent to the marketplace, and a merchant gets the store name in the toolbar and a request for
 * duration 1. Results reach the screen through setDashboard, setViewFor and the progress methods.
 * setDashboard refills two lists that the holder's adapters share. The duration spinner, the retry
 * button and the sync action all request again with the spinner index plus one. Most drawer
 * entries start another activity and close the drawer.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.GetDashboardResponse;
import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.DashboardPresenter;
import com.elrotra.mone.mvp.views.DashboardView;
import com.elrotra.mone.provider.db.dao.ShareLinkDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.DashboardTopCustomersListAdapter;
import com.elrotra.mone.views.adapters.DashboardTopSaleListAdapter;
import com.elrotra.mone.views.fragments.LeftDrawerFragment;
import com.elrotra.mone.views.fragments.OrderStatusFilterFragment;
import com.elrotra.mone.views.widgets.CircularImageView;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public class DashboardActivity extends BaseScreen implements View.OnClickListener,
        DashboardView, ErrorView.RetryListener {

    /**
     * Used only to label the log line written by showUserDetail.
     */
    private static final String TAG = MerchantOrderInboxActivity.class.getSimpleName();

    private boolean mbNextPageAvailable;

    /**
     * Cleared by hideProgressbar together with the progress views.
     */
    private boolean mIsLoading;

    /**
     * Created in onCreate with this activity as its view; every dashboard request and the user,
     * store and share lookups below go through it.
     */
    public DashboardPresenter dashboardPresenter;

    /**
     * Read from the current intent in onCreate and again in onNewIntent.
     */
    private boolean isFromNotification;

    /**
     * The database helper, its manager and the share-link DAO are rebuilt on every onCreate and
     * onNewIntent; the DAO stores and reads the share messages used by shareCatalog and shareApp.
     */
    private DatabaseHelper mdbHelper;

    private DatabaseManager<DatabaseHelper> manager;

    private ShareLinkDAO sharelinkInfoDao;

    /**
     * Last type passed to setViewFor (1 no connection, 2 HTTP error, 3 server message); onRetry
     * reads it to decide whether to request again.
     */
    private int miCurrentView;

    /**
     * These two list instances are handed to the adapters in the holder's constructor, so
     * setDashboard must clear and refill them in place; assigning new lists would leave the
     * adapters drawing the old ones. Field initializers run before onCreate, so both lists exist
     * when the holder is built.
     */
    private ArrayList<GetDashboardResponse.TopSellingProducts> malTopSale = new ArrayList<>();
    private ArrayList<GetDashboardResponse.TopGrossingCustomers> malTopCustomers = new ArrayList<>();

    /**
     * Zero-based index of the duration the user last picked; the drop-down adapter highlights the
     * row with this index. It starts at 0, matching the selection made in onCreate.
     */
    private int milastSelectedDuration;

    private LeftDrawerFragment aLeftDrawerFragment;

    private boolean addedFilter = false;

    private boolean misFilter = false;

    private boolean isGCMRegistered = false;
    private OrderStatusFilterFragment mFilterFragment;
    /**
     * Set by onUserInteraction and never reset. The spinner listener fetches only after this turns
     * true, so selection callbacks raised while the spinner is being set up do not start a second
     * request beside the one sent from onCreate.
     */
    private boolean userIsInteracting;
    private EditText searchEditText;
    /**
     * Built in onCreate right after setContentView; all view access in this class goes through it.
     */
    private OrderInboxViewHolder orderInboxViewHolder;

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        userIsInteracting = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the holder is built, because binding looks up views in the
        // activity's content.
        setContentView(R.layout.activity_merchant_dashboard);
        dashboardPresenter = new DashboardPresenter(this);
        // Paired with unRegisterBus in onDestroy.
        dashboardPresenter.registerBus();
        orderInboxViewHolder = new OrderInboxViewHolder(this);
        // Retry taps on the error view come back to onRetry.
        orderInboxViewHolder.mErrorView.setOnRetryListener(this);
        setSupportActionBar(orderInboxViewHolder.mToolbar);

        isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);

        //Initiate DB
        manager = new DatabaseManager<>();
        mdbHelper = manager.getHelper(this);
        sharelinkInfoDao = new ShareLinkDAO(mdbHelper);

        // A null user or a customer id of 0 counts as logged out: stored login data is cleared and
        // the login screen starts with request code 153, which falls to the default branch of
        // onActivityResult.
        if (dashboardPresenter.getUserInfo() == null || dashboardPresenter.customerId == 0) {
            clearLoginData();
            Intent intent = new Intent(this, LoginRegisterActivity.class);
            MoneApp.setPreviousActivity(this);
            startActivityForResult(intent, 153);
        } else {

            setLeftDrawerLayout();

            // Only merchants get the dashboard; anyone else sees a snackbar and is passed to
            // redirectUserToMarketPlace.
            if (dashboardPresenter.getUserInfo().isMerchant()) {

                orderInboxViewHolder.mToolbar.setTitle(dashboardPresenter.getUserInfo().getStoreName());

                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                setSupportActionBar(orderInboxViewHolder.mToolbar);
                // Index 0 is the first duration, and the request below asks for duration 1, the
                // same index-plus-one mapping used by the spinner, retry and sync.
                orderInboxViewHolder.amdSpDuration.setSelection(0);
                dashboardPresenter.getDashboardDetail(dashboardPresenter.getStoreId(), 1);
            } else {
                Utility.showSnackBar(orderInboxViewHolder.mDrawerLayout, getString(R.string.unauthorized_access), Snackbar.LENGTH_LONG);
                redirectUserToMarketPlace();
            }
        }
    }

    /**
     * Repeats the onCreate checks when the activity is brought back with a new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the notification flag below is read
        // from it rather than from the first launch intent.
        setIntent(intent);
        setSupportActionBar(orderInboxViewHolder.mToolbar);

        isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);

        //Initiate DB
        manager = new DatabaseManager<>();
        mdbHelper = manager.getHelper(this);
        sharelinkInfoDao = new ShareLinkDAO(mdbHelper);

        if (dashboardPresenter.getUserInfo() == null || dashboardPresenter.customerId == 0) {
            clearLoginData();
            Intent intent1 = new Intent(this, LoginRegisterActivity.class);
            MoneApp.setPreviousActivity(this);
            startActivityForResult(intent1, 153);
        } else {

            // A new LeftDrawerFragment replaces the one in R.id.left_drawer on every call, so the
            // container holds a single drawer fragment.
            setLeftDrawerLayout();

            if (dashboardPresenter.getUserInfo().isMerchant()) {

                orderInboxViewHolder.mToolbar.setTitle(dashboardPresenter.getUserInfo().getStoreName());

                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                setSupportActionBar(orderInboxViewHolder.mToolbar);
                orderInboxViewHolder.amdSpDuration.setSelection(0);
                dashboardPresenter.getDashboardDetail(dashboardPresenter.getStoreId(), 1);
            } else {
                Utility.showSnackBar(orderInboxViewHolder.mDrawerLayout, getString(R.string.unauthorized_access), Snackbar.LENGTH_LONG);
                redirectUserToMarketPlace();
            }

        }

    }

    /**
     * Replaces the drawer fragment and sizes the drawer to the screen width minus 56dp. For example, a
     * 1080px wide screen at density 3.0 gives a width of 1080 - 168 = 912px.
     */
    private void setLeftDrawerLayout() {
        final FragmentManager fm = getFragmentManager();
        aLeftDrawerFragment = new LeftDrawerFragment();
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost that the change may be lost on restore.
        fm.beginTransaction().replace(R.id.left_drawer, aLeftDrawerFragment).commitAllowingStateLoss();

        // The cast requires left_drawer to be a direct child of the DrawerLayout, whose layout
        // params carry the drawer width.
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams)
                orderInboxViewHolder.maLeftDrawerView.getLayoutParams();

        params.width = Utility.getScreenWidth() - (int) (56 * getResources().getDisplayMetrics().density);
        orderInboxViewHolder.maLeftDrawerView.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void addOrderInboxFooter() {

    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void showErrorDialog(int code, final String title) {

    }

    @Override
    public void showUserDetail(int customerId, String customerName,
                               String customerImage, String customerEmail) {
        // Name and email go straight into the drawer header views; the picture is fetched from the
        // base image URL with customerImage appended to it.
        orderInboxViewHolder.tvDrawerUserName.setText(customerName);
        orderInboxViewHolder.tvDrawerUserEmail.setText(customerEmail);

        AppLog.i(TAG, "customerImage:" + customerImage);
        // thumbnail(0.1f) shows a version at a tenth of the size first; the same drawable is used
        // as the placeholder while loading and as the error image on failure.
        Glide.with(this).load(MoneApp.getBaseImageUrl() + customerImage)
                .asBitmap().centerCrop().fitCenter().thumbnail(0.1f).placeholder(R.drawable.ic_user_registeration)
                .error(R.drawable.ic_user_registeration)
                .into(new BitmapImageViewTarget(orderInboxViewHolder.ivProfilePic) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getViewActivity().getResources(),
                                        resource);
                        circularBitmapDrawable.setCircular(true);
                        orderInboxViewHolder.ivProfilePic.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // userInfo is null when no auto-login details are stored; the edit icon is shown then.
        UserInfo userInfo = Utility.getAutoLoginDetailFromPref();

        // User type 1 gets ic_circle_fb and type 4 gets ic_circle_google, each only when deviceId
        // is non-null; any other case, including a missing user, shows ic_circle_edit.
        if (userInfo != null && userInfo.getmUserType() == 1 && deviceId != null) {
            orderInboxViewHolder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_fb);
        } else if (userInfo != null && userInfo.getmUserType() == 4 && deviceId != null) {
            orderInboxViewHolder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_google);
        } else {
            orderInboxViewHolder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_edit);
        }

    }

    @Override
    public void showError(String errMsg) {
        Utility.showSnackBar(orderInboxViewHolder.mDrawerLayout, errMsg, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showProgressbar() {
        // Only the dialog is shown here; hideProgressbar also hides progressLayout and clears
        // mIsLoading.
        Utility.showProgressDialog(getViewActivity(), "");
    }

    @Override
    public void hideProgressbar() {
        orderInboxViewHolder.progressLayout.setVisibility(View.GONE);
        mIsLoading = false;
        Utility.hideProgressDialog();
    }

    @Override
    public void setDashboard(GetDashboardResponse dashBoardResponse) {
        // Clearing and refilling keeps the very list the adapter holds, so notifyDataSetChanged is
        // enough to redraw it; the customers list below follows the same pattern.
        malTopSale.clear();
        malTopSale.addAll(dashBoardResponse.getTopSellingProducts());
        orderInboxViewHolder.aDashboardTopSaleListAdapter.notifyDataSetChanged();

        malTopCustomers.clear();
        malTopCustomers.addAll(dashBoardResponse.getTopGrossingCustomers());
        orderInboxViewHolder.aDashboardTopCustomersListAdapter.notifyDataSetChanged();

        orderInboxViewHolder.amdSales.setText(dashBoardResponse.getTotalAmount());
        orderInboxViewHolder.amdTxtSoldItems.setText(dashBoardResponse.getTotalItems());
        orderInboxViewHolder.amdTextOrders.setText(dashBoardResponse.getTotalOrders());
        orderInboxViewHolder.amdTextOpenOrders.setText(dashBoardResponse.getOpenOrders());
        // Both labels wrap the converted currency in the same pattern: if convert returns C they
        // read "Sales (C)" and "Amount (C)".
        orderInboxViewHolder.amdSalesCurrency.setText("Sales ("
                + CurrencyConverter.convert(dashBoardResponse.getCurrency()) + ")");
        orderInboxViewHolder.amdValueCurrency.setText("Amount ("
                + CurrencyConverter.convert(dashBoardResponse.getCurrency()) + ")");
        // The scroll view becomes visible here, once figures and lists have been filled.
        orderInboxViewHolder.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void shareCatalog(String storeCode) {
        // The share record is saved under the presenter's customer id and merchant flag with the
        // store code as its text; the list screen then opens with the same id and flag as extras.
        ShareMessageListInfo sharelistDAO = new ShareMessageListInfo(((DashboardPresenter)
                dashboardPresenter).customerId, dashboardPresenter.isMerchant(), String.valueOf(storeCode));

        sharelinkInfoDao.addOrUpdateSharelinkMessage(sharelistDAO);
        Intent intent = new Intent(this, ShareMessagesListActivity.class);
        intent.putExtra("CustomerId", ((DashboardPresenter) dashboardPresenter).customerId);
        intent.putExtra("is_merchant", dashboardPresenter.isMerchant());
        startActivity(intent);
    }

    @Override
    public void setViewFor(int type, int error, String errMsg, final String errorType) {
        // Type 1 shows a connection message, type 2 turns the HTTP status in error into text
        // through HttpUtility, and type 3 shows errMsg, or a stock server message when errMsg is
        // null or empty; each of these offers retry. Any other type changes nothing on screen but
        // is still recorded below.
        switch (type) {
            case 1:
                orderInboxViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry)).retryVisible(true).build());
                orderInboxViewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;

            case 2:
                orderInboxViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), error))
                        .retryText(getString(R.string.btn_retry)).retryVisible(true).build());
                orderInboxViewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;

            case 3:
                String text = "";
                text = TextUtils.isEmpty(errMsg) ? getString(R.string.msg_server_error_message1) : errMsg;
                orderInboxViewHolder.mErrorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(
                                R.string.msg_http_title)).subtitle(text)
                        .retryText(getString(R.string.btn_retry)).retryVisible(true).build());
                orderInboxViewHolder.mErrorView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        // Recorded after the switch so onRetry can repeat the request for any of the three error
        // types.
        miCurrentView = type;
    }

    @Override
    public void onRetry() {
        // The error view is hidden first whatever type was recorded; only types 1 to 3 then
        // request again, using the spinner's current index plus one, so index 2 asks for duration
        // 3.
        orderInboxViewHolder.mErrorView.setVisibility(View.GONE);
        switch (miCurrentView) {
            case 1:
                dashboardPresenter.getDashboardDetail(dashboardPresenter.getStoreId(),
                        orderInboxViewHolder.amdSpDuration.getSelectedItemPosition() + 1);
                break;
            case 2:
                dashboardPresenter.getDashboardDetail(dashboardPresenter.getStoreId(),
                        orderInboxViewHolder.amdSpDuration.getSelectedItemPosition() + 1);
                break;
            case 3:
                dashboardPresenter.getDashboardDetail(dashboardPresenter.getStoreId(),
                        orderInboxViewHolder.amdSpDuration.getSelectedItemPosition() + 1);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Sync requests again for the currently selected duration with the same index-plus-one
            // mapping.
            case R.id.action_sync:
                dashboardPresenter.getDashboardDetail(dashboardPresenter.getStoreId(),
                        orderInboxViewHolder.amdSpDuration.getSelectedItemPosition() + 1);
                return true;

            // The home button is the drawer icon in the toolbar, so it opens the left drawer.
            case android.R.id.home:
                orderInboxViewHolder.mDrawerLayout.openDrawer(Gravity.LEFT);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerBus call in onCreate.
        dashboardPresenter.unRegisterBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 comes from openUserProfile and 20 from openChangePassword; the codes 153, 17
        // and 8 started elsewhere in this class reach default and do nothing.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {

                    // customerId comes from the stored auto-login details, or 0 when none are
                    // stored; name, image and email come from the returned intent and are pushed
                    // into the drawer fragment.
                    int customerId = Utility.getAutoLoginDetailFromPref() != null ?
                            Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
                    String customerName = data.getStringExtra("CustomerName");
                    String customerImage = data.getStringExtra("CustomerImage");
                    String customerEmail = data.getStringExtra("CustomerEmail");

                    aLeftDrawerFragment.showUserDetail(customerId, customerName, customerImage, customerEmail);
                    Utility.showSnackBar(orderInboxViewHolder.mDrawerLayout, getString(R.string.update_profile_label),
                            Snackbar.LENGTH_LONG);
                }
                break;

            case 20:
                if (resultCode == RESULT_OK) {
                    Utility.showSnackBar(orderInboxViewHolder.mDrawerLayout,
                            getString(R.string.msg_password_successfully_updated),
                            Snackbar.LENGTH_LONG);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void openUserProfile() {
        final Intent myIntent = new Intent(getViewActivity(), UserProfileActivity.class);
        myIntent.putExtra("IsFromHome", false);
        // Request code 2 sends the profile result to onActivityResult, which refreshes the drawer
        // header.
        startActivityForResult(myIntent, 2);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openMarketPlace() {
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
        startActivity(new Intent(getViewActivity(), BranchCatalogsActivity.class));
        // finish removes the dashboard, so going back from the marketplace does not return here.
        finish();
    }

    @Override
    public void openMyFavourites() {
        Intent favouritesInfo = new Intent(getViewActivity(), FavouriteBranchesActivity.class);
        favouritesInfo.putExtra("IS_FROM_INIT_FAV", true);
        // Request code 17 has no case in onActivityResult.
        startActivityForResult(favouritesInfo, 17);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openMyOrders() {
        startActivity(new Intent(getViewActivity(), OrderHistoryActivity.class));
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openMyAddress() {
        Intent deliveryIntent = new Intent(getViewActivity(), DeliveryAddressActivity.class);
        deliveryIntent.putExtra("deliveryListScreenOpenedFromSettingMenu", 0);
        startActivity(deliveryIntent);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void createMyStore() {
        // The store-creation URL comes from the "version" preferences and the email from the
        // "login" preferences; the stored URL is passed through CryptLibUtil.M1Decrypt and the
        // email is appended to the result. When no URL is stored nothing opens, but the drawer
        // still closes.
        String url = MoneApp.getSharedPreference("version",
                MODE_PRIVATE).getString("createStoreUrl", null);
        String emailId = MoneApp.getSharedPreference("login",
                MODE_PRIVATE).getString("email", null);
        if (url != null) {
            Intent myIntent = new Intent(getViewActivity(), WebviewActivity.class);
            myIntent.putExtra("URL", CryptLibUtil.M1Decrypt(url) + emailId);
            myIntent.putExtra("URL_TITLE", "Create your own store");
            startActivity(myIntent);
        }
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openFeedback() {
        Utility.shareToGMail(new String[]{getResources().getString(R.string.feedback_email)}, this);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openRateAndReview() {
        Utility.launchMarketToRateApp(this);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openHelp() {
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openFAQ() {

    }

    @Override
    public void openAboutM1Order() {
        // Any Throwable raised while building or starting the intent is caught and dropped, so the
        // drawer close below runs either way; request 8 has no case in onActivityResult.
        try {
            Intent myIntent = new Intent(this, BranchInfoActivity.class);
            myIntent.putExtra("StoreId", dashboardPresenter.getStoreId());
            myIntent.putExtra("StoreName", dashboardPresenter.getStoreName());
            myIntent.putExtra("BranchId", dashboardPresenter.getStoreBranchId());
            startActivityForResult(myIntent, 8);
        } catch (Throwable e) {
        }

        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openPrivacyPolicy() {
        Intent myIntent = new Intent(getViewActivity(), WebviewActivity.class);
        // The path is appended directly to the dashboard URL with the configured store id as the
        // query value, so the base must end in a slash; with a STORE_ID of 5 the tail reads
        // store/DisplayPrivacyPolicy?STOREID=5.
        myIntent.putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayPrivacyPolicy?STOREID=" +
                AppConfig.STORE_ID);

        myIntent.putExtra("URL_TITLE", "Privacy Policy");
        startActivity(myIntent);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openTermsAndCondition() {
        Intent myIntent = new Intent(getViewActivity(), WebviewActivity.class);
        myIntent.putExtra("URL", MoneApp.getDashboardUrl() +
                "store/DisplayTermsAndConditions?STOREID=" + AppConfig.STORE_ID);
        myIntent.putExtra("URL_TITLE", "Terms and Conditions");
        startActivity(myIntent);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void shareApp() {
        // A merchant with at least one saved share message for their customer id goes to the
        // message list; a merchant without one asks the presenter to share the store; other users
        // get a share intent built from the initial store name and code. The drawer is closed in
        // every case.
        if (dashboardPresenter.isMerchant()) {
            // An UnsupportedEncodingException from the DAO or presenter calls in this block is
            // caught and dropped.
            try {
                // The DAO is queried twice, once for the null check and once for the size.
                if (sharelinkInfoDao.getAllSharelinkMessage(((DashboardPresenter) dashboardPresenter).customerId) != null
                        && sharelinkInfoDao.getAllSharelinkMessage(((DashboardPresenter) dashboardPresenter).customerId).size() > 0) {
                    Intent intent = new Intent(this, ShareMessagesListActivity.class);
                    intent.putExtra("CustomerId", ((DashboardPresenter) dashboardPresenter).customerId);
                    intent.putExtra("is_merchant", dashboardPresenter.isMerchant());
                    startActivity(intent);
                } else {
                    orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
                    dashboardPresenter.shareMyStore(dashboardPresenter.getStoreId());
                }
            } catch (UnsupportedEncodingException e) {

            }
        } else {

            Utility.callShareIntent(getViewActivity(), getString(R.string.customer_share_message,
                    MoneApp.getinitStoreName(), MoneApp.getinitStoreCode()));
        }
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void openOrderInbox() {
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
        startActivity(new Intent(getViewActivity(), MerchantOrderInboxActivity.class));
    }

    @Override
    public void openChangePassword() {
        startActivityForResult(new Intent(getViewActivity(), ChangePasswordActivity.class),
                20);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void logout() {
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
        dashboardPresenter.logout();
    }


    @Override
    public void redirectToLoginScreen() {
        // The base redirect runs first, then this activity finishes, login data is cleared and the
        // banner list starts with the static store and branch ids; FLAG_ACTIVITY_CLEAR_TASK clears
        // the existing task, so back cannot reach the old screens.
        super.redirectUserToLoginScreen();
        finish();
        clearLoginData();
        Intent myIntent = new Intent(getViewActivity(), BannerListActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("StoreId", MoneApp.getStaticStoreId());
        myIntent.putExtra("BranchId", MoneApp.getStaticBranchId());
        startActivity(myIntent);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void redirectToDashboard() {

    }

    /**
     * "Exit Store" (BaseScreen.exitStore), then the drawer closes.
     */
    @Override
    public void redirectToInitCatalogScreen() {
        exitStore();
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void redirectToLogin() {

    }

    @Override
    public void redirectToCatalogScreen() {
        // Store and branch ids come from MoneApp's static values, not from the presenter.
        Intent myIntent = new Intent(this, BranchCatalogsActivity.class);
        myIntent.putExtra("StoreId", MoneApp.getStaticStoreId());
        myIntent.putExtra("BranchId", MoneApp.getStaticBranchId());
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
        startActivity(myIntent);
        // finish drops the dashboard from the back stack.
        finish();
    }

    @Override
    public void closeDrawer() {
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void shareMYStore() {
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void redirectToCustomerList() {
        Intent myintent = new Intent(getViewActivity(), CustomerListActivity.class);
        myintent.putExtra("StoreId", dashboardPresenter.getStoreId());
        startActivity(myintent);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void redirectToContactList() {
        Intent myintent = new Intent(getViewActivity(), ContactListActivity.class);
        myintent.putExtra("StoreId", dashboardPresenter.getStoreId());
        startActivity(myintent);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void redirectToStatastics() {
        startActivity(new Intent(getViewActivity(), StatasticsActivity.class));
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void redirectToChat() {
        Intent csIntent = new Intent(getViewActivity(), FirebaseChatUserListActivity.class);
        csIntent.putExtra("StoreId", dashboardPresenter.getStoreId());
        startActivity(csIntent);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void redirectToChatUserlist() {
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
        startActivity(new Intent(this, FirebaseChatUserListActivity.class));
    }

    @Override
    public void redirectToCatagories() {
        Intent intent = ProductCatagoryActivity.newIntent(this);
        startActivity(intent);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void redirectToBannerHome() {
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
        startActivity(new Intent(this, BannerListActivity.class));
        finish();
    }

    @Override
    public void redirectToWishlist() {
        Intent intent = new Intent(this, WishlistActivity.class);
        // With CLEAR_TOP, a wishlist screen already in the task is brought forward and the
        // activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void redirectToShoppinglist() {

        Utility.showSnackBar(orderInboxViewHolder.mDrawerLayout, "go to shopping list", Snackbar.LENGTH_LONG);
    }

    @Override
    public void redirectToBranchList(String storeName, int storeId, String branchCounts, int byStoreId) {
        orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open left drawer first, then an open right drawer, and leaves the screen
        // only when neither is open.
        if (orderInboxViewHolder.mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else if (orderInboxViewHolder.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            orderInboxViewHolder.mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void selectLocality(boolean z) {

    }


    class OrderInboxViewHolder {

        @BindView(R.id.drawer_layout)
        DrawerLayout mDrawerLayout;

        @BindView(R.id.left_drawer)
        FrameLayout maLeftDrawerView;

        @BindView(R.id.amoiErrorView)
        ErrorView mErrorView;

        @BindView(R.id.amoiProgressLayout)
        View progressLayout;

        @BindView(R.id.toolbar)
        public Toolbar mToolbar;

        ImageButton ibtnAboutProfile;

        CircularImageView ivProfilePic;

        TextView tvDrawerUserName, tvDrawerUserEmail;

        ActionBarDrawerToggle mDrawerToggle;

        GridLayoutManager mGridLayoutManager;

        DashboardTopSaleListAdapter aDashboardTopSaleListAdapter;

        DashboardTopCustomersListAdapter aDashboardTopCustomersListAdapter;

        @BindView(R.id.amdSpDuration)
        Spinner amdSpDuration;

        @BindView(R.id.amdRvTopSellingProducts)
        RecyclerViewEmptySupport amdRvTopSellingProducts;

        @BindView(R.id.amdRvTopGrossingCustomers)
        RecyclerViewEmptySupport amdRvTopGrossingCustomers;

        @BindView(R.id.amdRvTopSellingProductsHolder)
        TextView amdRvTopSellingProductsHolder;

        @BindView(R.id.amdRvTopGrossingCustomersHolder)
        TextView amdRvTopGrossingCustomersHolder;

        @BindView(R.id.amdSale)
        TextView amdSales;

        @BindView(R.id.amdTxtSoldItems)
        TextView amdTxtSoldItems;

        @BindView(R.id.amdTextOrders)
        TextView amdTextOrders;

        @BindView(R.id.amdTextOpenOrders)
        TextView amdTextOpenOrders;

        @BindView(R.id.amdSalesCurrency)
        TextView amdSalesCurrency;

        @BindView(R.id.amdValueCurrency)
        TextView amdValueCurrency;

        private int visibleThreshold = 2;

        @BindView(R.id.scrollview)
        ScrollView scrollView;

        public OrderInboxViewHolder(Activity activity) {
            // Binding must come first, since every line below uses a bound view.
            ButterKnife.bind(this, activity);

            // A vertical grid with a span count of 1 lays the products out as a single column.
            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 1);
            mGridLayoutManager = new GridLayoutManager(getViewActivity(), 1);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mGridLayoutManager.setSpanCount(1);
            amdRvTopSellingProducts.setLayoutManager(mGridLayoutManager);
            amdRvTopGrossingCustomers.setLayoutManager(new LinearLayoutManager(DashboardActivity.this));
            aDashboardTopSaleListAdapter = new DashboardTopSaleListAdapter(DashboardActivity.this, malTopSale);
            aDashboardTopCustomersListAdapter = new DashboardTopCustomersListAdapter(DashboardActivity.this, malTopCustomers);
            amdRvTopSellingProducts.setAdapter(aDashboardTopSaleListAdapter);
            // The two holder texts are set as the empty views of the two lists.
            amdRvTopSellingProducts.setEmptyView(amdRvTopSellingProductsHolder);
            amdRvTopGrossingCustomers.setEmptyView(amdRvTopGrossingCustomersHolder);
            amdRvTopGrossingCustomers.setAdapter(aDashboardTopCustomersListAdapter);

            // Spinner items come from the dashboard_arrays string array in array order; item i
            // requests duration i + 1.
            ArrayList<String> durations = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.dashboard_arrays)));
            CustomAdapter adapter;
            adapter = new CustomAdapter(DashboardActivity.this, R.layout.item_spinner_duration, durations);
            amdSpDuration.setAdapter(adapter);

            amdSpDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only a selection made after the user has touched the screen is recorded and
                    // fetched; choosing the second item stores 1 and requests duration 2.
                    if (userIsInteracting) {
                        milastSelectedDuration = position;
                        dashboardPresenter.getDashboardDetail(dashboardPresenter.getStoreId(), position + 1);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            mDrawerToggle = new ActionBarDrawerToggle(DashboardActivity.this,
                    mDrawerLayout, mToolbar, R.string.nav_drawer_open, R.string.nav_drawer_close) {
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);

                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    // Opening a drawer resets the filter fragment's selection when one is set; the
                    // super call keeps the toggle's own open handling.
                    if (mFilterFragment != null) {
                        mFilterFragment.setDefaultSelection();
                    }
                    super.onDrawerOpened(drawerView);

                }
            };
            // syncState matches the toolbar icon to the drawer's current state, and the toggle is
            // then registered to track opens and closes.
            mDrawerToggle.syncState();
            mDrawerLayout.setDrawerListener(mDrawerToggle);

        }
    }


    /**
     * Spinner adapter with two row layouts: the closed spinner shows plain text from
     * item_spinner_layout, while the drop-down uses item_spinner_duration and highlights the last
     * picked duration.
     */
    public class CustomAdapter extends ArrayAdapter<String> {
        private Activity activity;
        private ArrayList data;
        LayoutInflater inflater;
        String tempValues = null;

        public CustomAdapter(DashboardActivity activitySpinner, int textViewResourceId, ArrayList objects) {
            super(activitySpinner, textViewResourceId, objects);
            /********** Take passed values **********/
            activity = activitySpinner;
            data = objects;
            /***********  Layout inflator to call external xml layout () ***********/
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        // This funtion called for each row ( Called data.size() times )
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The inflated root is cast to TextView, so item_spinner_layout must have a TextView
            // as its root; a new row is inflated on every call and convertView is not reused.
            View row = inflater.inflate(R.layout.item_spinner_layout, parent, false);
            ((TextView) row).setText(data.get(position).toString());

            return row;
        }


        // This funtion called for each row ( Called data.size() times )
        public View getCustomView(int position, View convertView, ViewGroup parent) {

            /********** Inflate item_spinner_duration.xml file for each row ************/
            View row = inflater.inflate(R.layout.item_spinner_duration, parent, false);

            /***** Get each duration label from Arraylist ********/
            tempValues = null;
            tempValues = (String) data.get(position);

            // item_spinner_duration must contain a TextView with id company. Rows are compared
            // with milastSelectedDuration: when it is 2, the third row takes the primary color and
            // the others the normal text color.
            TextView company = (TextView) row.findViewById(R.id.company);

            /************  Highlight the last selected duration ***********/
            if (position == milastSelectedDuration) {
                company.setTextColor(getResources().getColor(R.color.primary));
            } else {
                company.setTextColor(getResources().getColor(R.color.primary_text));
            }
            company.setText(tempValues);

            return row;
        }
    }
}
