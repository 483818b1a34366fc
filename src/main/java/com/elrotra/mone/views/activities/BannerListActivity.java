/*
 * Runs a store's home screen: onCreate reads the store and branch from the intent, builds the
 * presenter and registers its bus before the drawer is set up, and then starts the home requests.
 * The template and banner answers arrive separately through setHomeScreen and setBannerListing.
 * Both save their data in fields and call showHome, so the list is rebuilt from whatever has
 * arrived, in either order. Errors take the whole screen until some content is shown, and after
 * that appear as a snackbar. onActivityResult handles the results of the login, profile, password,
 * locality and QR-scan screens started from here or from the drawer.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.elrotra.model.entities.BannersList;
import com.elrotra.model.entities.GetBannerListResponse;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.SingleItemModel;
import com.elrotra.model.entities.TemplateItemList;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.BannerListPresenter;
import com.elrotra.mone.mvp.views.BannerListView;
import com.elrotra.mone.utils.Constants;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.RecyclerViewDataAdapter;
import com.elrotra.mone.views.listners.OnHomeCategoryClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's home in a store (extras StoreId, BranchId; from a branch list also StoreName and
 * isQRCodeScanned; after a login loginPreferenceName and doAutoLogin). It shows the store's
 * template (Store/GetStoreTemplate) through RecyclerViewDataAdapter, with the store's banners
 * (Catalog/GetBanners) as the banner pager when the template has none, refreshes the stored
 * categories (Catalog/GetCategories) when they are old, and opens a tapped category tile's
 * products. The menu searches, opens the cart, shares the store and scans a QR code; the left
 * drawer (LeftDrawerFragment) leads everywhere else, logout included.
 */
public class BannerListActivity extends LeftDrawerScreen implements BannerListView, OnHomeCategoryClickListener,
        ErrorView.RetryListener {

    private static final String TAG = BannerListActivity.class.getSimpleName();

    /**
     * Ids for the items that onCreateOptionsMenu adds in code; onOptionsItemSelected matches them
     * in the same switch as the resource ids.
     */
    private static final int MENU_SHARE_STORE = 1;
    private static final int MENU_SCAN_QR = 2;
    private static final int MENU_SEARCH_LOCALITY = 3;

    /**
     * Read by LeftDrawerFragment for the drawer's user and menu.
     */
    public BannerListPresenter mBannerListPresenter;

    private CoordinatorLayout mCoordinatorLayout;
    private RecyclerView mrvHome;
    private ProgressBar mLoader;
    private ErrorView mErrorView;

    /**
     * The latest template and banner answers, kept so showHome can rebuild the list from both when
     * the second one arrives.
     */
    private ArrayList<TemplateItemList> malTemplateItems = new ArrayList<>();
    private ArrayList<BannersList> malBanners = new ArrayList<>();
    /**
     * The banners answer's display type, given to the banner section that showHome builds.
     */
    private int miBannerDisplayType;
    /**
     * Set by the first template answer and never cleared by this instance. It decides whether an
     * empty list shows an error and whether showError takes the whole screen.
     */
    private boolean isTemplateLoaded;

    private int miStoreId;
    private int miBranchId;
    private String msStoreName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_list);

        // mDrawerLayout is an inherited field; the toolbar's home button opens it.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mrvHome = (RecyclerView) findViewById(R.id.rvHome);
        mrvHome.setLayoutManager(new LinearLayoutManager(this));
        mLoader = (ProgressBar) findViewById(R.id.blLoader);
        mErrorView = (ErrorView) findViewById(R.id.errorViewHome);
        mErrorView.setOnRetryListener(this);

        // If the extras are missing, the store and branch fall back to the app's static ids.
        miStoreId = getIntent().getIntExtra("StoreId", MoneApp.getStaticStoreId());
        miBranchId = getIntent().getIntExtra("BranchId", MoneApp.getStaticBranchId());
        msStoreName = getIntent().getStringExtra("StoreName");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // If StoreName is missing or empty, the title is the app name.
        getSupportActionBar().setTitle(!TextUtils.isEmpty(msStoreName) ? msStoreName : getString(R.string.app_name_mone));

        // the drawer takes this presenter, so it comes first
        mBannerListPresenter = new BannerListPresenter(this);
        // A missing extra counts as not scanned.
        mBannerListPresenter.setIsQrCodeScanned(getIntent().getBooleanExtra("isQRCodeScanned", false));
        // its own bus, kept while the screen lives: answers also arrive behind the profile screen
        mBannerListPresenter.registerBus();
        setLeftDrawer(toolbar);

        // The home requests start before the profile check, so they are already running if the
        // profile screen opens on top.
        loadHome();

        // just logged in: an incomplete profile is completed first
        if (!getIntent().getBooleanExtra("doAutoLogin", false) && getIntent().getStringExtra("loginPreferenceName") != null) {
            showUserProfileIfNeeded(getIntent().getStringExtra("loginPreferenceName"));
        }
    }

    /**
     * The template and the banners; the categories too unless the stored ones are recent.
     */
    private void loadHome() {
        // Hides any earlier error, so a retry starts from a blank screen and not from the old
        // message.
        mErrorView.setVisibility(View.GONE);
        // The customer id is read from the presenter's field, which was filled when the presenter
        // was built.
        mBannerListPresenter.GetStoreTemplate(miStoreId, mBannerListPresenter.customerId);
        mBannerListPresenter.getBannerListing(miStoreId, true);
        // Categories are fetched only when the stored catalog is not recent; otherwise the stored
        // ones are used.
        if (!MoneApp.isStoredCatalogRecent()) {
            mBannerListPresenter.getProductCatagories(miStoreId, true);
        }
    }

    /**
     * Opens the profile (request REQUEST_CODE_CHECKMOBILEMUMBER) when the login has no mobile
     * number or no e-mail.
     */
    private void showUserProfileIfNeeded(String loginPreference) {
        // The mobile number is stored encrypted, under the "login" preferences first and
        // "user_info" as a fallback. It is decrypted only when something was found.
        String encryptedMobile = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerMobile", "");
        if (TextUtils.isEmpty(encryptedMobile)) {
            encryptedMobile = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getString("customerMobile", "");
        }
        String mobile = !TextUtils.isEmpty(encryptedMobile) ? CryptLibUtil.M1Decrypt(encryptedMobile) : "";
        String email = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("email", "");
        // The profile opens if either value is missing. For example, a stored mobile with an empty
        // email still opens it.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(email)) {
            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("IsFromHome", true);
            intent.putExtra("loginPreferenceName", loginPreference);
            startActivityForResult(intent, REQUEST_CODE_CHECKMOBILEMUMBER);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerBus in onCreate and runs before super.
        mBannerListPresenter.unRegisterBus();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the cart badge
        invalidateOptionsMenu();
    }

    //region BannerListView

    @Override
    public void setHomeScreen(List<TemplateItemList> templateItemLists) {
        // Only the template answer hides the progress bar; the banners answer leaves it as it is.
        hideProgressbar();
        isTemplateLoaded = true;
        // The list is cleared before filling, so a repeated answer replaces the old one instead of
        // adding to it. A null list leaves it empty.
        malTemplateItems.clear();
        if (templateItemLists != null) {
            malTemplateItems.addAll(templateItemLists);
        }
        showHome();
    }

    @Override
    public void setBannerListing(GetBannerListResponse getBannerListResponse) {
        // As with the template, new banners replace the old ones, and null banners leave none. The
        // response itself must not be null.
        malBanners.clear();
        if (getBannerListResponse.getmCatagoryBanners() != null) {
            malBanners.addAll(getBannerListResponse.getmCatagoryBanners());
        }
        miBannerDisplayType = getBannerListResponse.getProductListDisplayType();
        // Rebuilt on every answer, so the screen does not depend on which request finishes first.
        showHome();
    }

    /**
     * The template's sections, led by the banners as a banner section (entity type 1) when the
     * template has none. A new adapter each time, since its rows keep the items of their first
     * bind.
     */
    private void showHome() {
        // The template list is copied, so inserting the banner section never changes
        // malTemplateItems.
        ArrayList<TemplateItemList> sections = new ArrayList<>(malTemplateItems);
        boolean hasBannerSection = false;
        // Any one section of entity type 1 counts as the template's own banners.
        for (TemplateItemList section : malTemplateItems) {
            if (section.getEntityType() == 1) {
                hasBannerSection = true;
            }
        }
        // For example, a template [type 2, type 3] with three banners becomes [banner section,
        // type 2, type 3]. If the template already has a type-1 section, the fetched banners are
        // not shown.
        if (!hasBannerSection && !malBanners.isEmpty()) {
            ArrayList<SingleItemModel> bannerItems = new ArrayList<>();
            for (BannersList banner : malBanners) {
                SingleItemModel item = new SingleItemModel();
                item.setImageUrl(banner.getImage());
                item.setBannerType(banner.getBannerType());
                item.setRefId(banner.getRefId());
                bannerItems.add(item);
            }
            TemplateItemList bannerSection = new TemplateItemList();
            bannerSection.setHeaderTitle("");
            bannerSection.setEntityType(1);
            bannerSection.setDisplayType(miBannerDisplayType);
            bannerSection.setAllItemsInSection(bannerItems);
            sections.add(0, bannerSection);
        }
        // If nothing has been shown and the template has not arrived, for instance when an empty
        // banner answer comes first, it returns quietly and waits. Once the template has loaded,
        // an empty list shows the error with a retry button.
        if (sections.isEmpty()) {
            if (isTemplateLoaded) {
                mErrorView.setConfig(ErrorView.Config.create()
                        .title(getString(R.string.msg_oops_title))
                        .subtitle(getString(R.string.no_product_found))
                        .image(R.drawable.ic_something_wrong)
                        .retryText(getString(R.string.btn_retry)).retryVisible(true).build());
                mErrorView.setVisibility(View.VISIBLE);
            }
            return;
        }
        mErrorView.setVisibility(View.GONE);
        // The adapter gets the presenter's currency before it is attached.
        RecyclerViewDataAdapter adapter = new RecyclerViewDataAdapter(this, sections);
        adapter.setCurrency(mBannerListPresenter.getCurrency());
        mrvHome.setAdapter(adapter);
    }

    /**
     * The categories were stored for the category screens.
     */
    @Override
    public void getAllCatagories(List<ProductCatForCategory> productCatForCategoryList) {
    }

    /**
     * A category tile or a banner (HomescreenCategoryBannersAdapter): a product banner opens the
     * product, anything else the products of the category refId names (tiles carry no banner
     * type).
     */
    @Override
    public void onHomeCategoryClick(SingleItemModel item) {
        Intent intent;
        // Only product banners go to a product screen; category tiles and other banner types fall
        // through to the checks below.
        if (item.getBannerType() == Constants.BannerType.PRODUCT) {
            // A product with SKUs opens the SKU screen and also gets the product name. Any other
            // product opens the attribute screen.
            if (item.isHaveSKU()) {
                intent = new Intent(this, ProductSKUActivity.class);
                intent.putExtra("productName", item.getName());
            } else {
                intent = new Intent(this, ProductAttributeActivity.class);
            }
            intent.putExtra("StoreId", miStoreId);
            intent.putExtra("BranchId", miBranchId);
            intent.putExtra("productId", item.getRefId());
            intent.putExtra("add_more", 2);
        } else if (item.getRefId() != 0) {
            intent = new Intent(this, ProductListingActivity.class);
            intent.putExtra("catagory_id", item.getRefId());
            intent.putExtra("catagory_name", item.getName());
        } else {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void shareCatalog(String sharableLink) {
        // The progress is hidden even when no link came back, and an empty link shares nothing.
        hideProgressbar();
        if (!TextUtils.isEmpty(sharableLink)) {
            Utility.callShareIntent(this, sharableLink);
        }
    }

    @Override
    public void showInternetConnectionError() {
        // Goes through showError, so it follows the same rule: whole screen or snackbar.
        showError(getString(R.string.msg_no_internet_message));
    }

    @Override
    public void showProgressbar() {
        mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {
        mLoader.setVisibility(View.GONE);
        // Also dismisses a progress dialog shown through Utility, as well as this screen's
        // progress bar.
        Utility.hideProgressDialog();
    }

    /**
     * The presenter's errors leave its progress up, so it ends here. Before the template is
     * shown the error takes the screen, with a retry.
     */
    @Override
    public void showError(String message) {
        hideProgressbar();
        // The error takes the whole screen only when no template has arrived and no list is shown.
        // For example, a failure on first load shows the error view, but a failure after the
        // banners were shown gives a snackbar.
        if (!isTemplateLoaded && mrvHome.getAdapter() == null) {
            mErrorView.setConfig(ErrorView.Config.create()
                    .title(getString(R.string.msg_http_title))
                    .subtitle(TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message)
                    .image(R.drawable.ic_something_wrong)
                    .retryText(getString(R.string.btn_retry)).retryVisible(true).build());
            mErrorView.setVisibility(View.VISIBLE);
        } else {
            Utility.showSnackBar(mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void setViewFor(int requestType, int responseType, String response, String message) {
    }

    @Override
    public void onRetry() {
        // Reloads everything, including the categories if they are still not recent.
        mErrorView.setVisibility(View.GONE);
        loadHome();
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
    }
    //endregion

    //region menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_listing, menu);
        // The inflated menu is the product listing's menu; its sort item has no use on this
        // screen.
        menu.findItem(R.id.action_sort_product).setVisible(false);
        // The cart item uses a custom view that carries the count badge; onResume refreshes the
        // menu so the count updates.
        Utility.setBadgeView((FrameLayout) menu.findItem(R.id.action_cart).getActionView(),
                getLayoutInflater().inflate(R.layout.cart_counter_menuitem_layout, null), this);
        // In catalog-only mode there is no cart to open.
        if (MoneApp.isCatalogOnly()) {
            menu.findItem(R.id.action_cart).setVisible(false);
        }
        // The items added in code come after the inflated ones and use the ids declared at the
        // top.
        menu.add(Menu.NONE, MENU_SHARE_STORE, Menu.NONE, "Share store");
        menu.add(Menu.NONE, MENU_SCAN_QR, Menu.NONE, getString(R.string.label_qr_scan));
        menu.add(Menu.NONE, MENU_SEARCH_LOCALITY, Menu.NONE, getString(R.string.hint_search_locality));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Although up navigation is enabled, the toolbar's home button opens the drawer
                // instead of going back.
                mDrawerLayout.openDrawer(Gravity.START);
                return true;

            case R.id.action_search_product:
                Intent searchIntent = new Intent(this, SearchProductActivity.class);
                searchIntent.putExtra("StoreId", miStoreId);
                searchIntent.putExtra("BranchId", miBranchId);
                searchIntent.putExtra("StoreName", msStoreName);
                startActivity(searchIntent);
                return true;

            case R.id.action_cart:
                // An empty cart shows a dialog instead of the order list.
                if (MoneApp.getCartCount() > 0) {
                    Intent intent = new Intent(this, OrderListActivity.class);
                    // CLEAR_TOP brings back an existing order list instead of adding a second one
                    // to the stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Utility.showDialogWithHandleButtonClick(this, getString(R.string.app_name_mone),
                            getString(R.string.empty_cart), getString(R.string.btn_ok), 130, new MyOnClick() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                return true;

            case MENU_SHARE_STORE:
                mBannerListPresenter.shareMyStore(miStoreId);
                return true;

            case MENU_SCAN_QR:
                mBannerListPresenter.scanQr();
                return true;

            case MENU_SEARCH_LOCALITY:
                selectLocality(true);
                return true;

            default:
                // Any other item, including drawer toggles the superclass handles, goes to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }
    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == RESULT_OK) {
                    // The previous activity is cleared before the screen is rebuilt.
                    MoneApp.setPreviousActivity(null);
                    // the presenter and the drawer read the login when they are built
                    recreate();
                }
                break;

            case REQUEST_CODE_UPDATE_PROFILE:
            case REQUEST_CODE_CHECKMOBILEMUMBER:
                // The drawer is updated only if the result is OK, data came back and the drawer
                // fragment exists. The customer id comes from the stored auto-login details, or 0
                // if there are none.
                if (resultCode == RESULT_OK && data != null && aLeftDrawerFragment != null) {
                    UserInfo userInfo = Utility.getAutoLoginDetailFromPref();
                    aLeftDrawerFragment.showUserDetail(userInfo != null ? userInfo.getCustomerId() : 0,
                            data.getStringExtra("CustomerName"), data.getStringExtra("CustomerImage"),
                            data.getStringExtra("CustomerEmail"));
                    Utility.showSnackBar(mCoordinatorLayout, getString(R.string.update_profile_label), Snackbar.LENGTH_LONG);
                }
                break;

            case REQUEST_CODE_CHANGE_PASSWORD:
                if (resultCode == RESULT_OK) {
                    Utility.showSnackBar(mCoordinatorLayout, getString(R.string.msg_password_successfully_updated),
                            Snackbar.LENGTH_LONG);
                }
                break;

            case REQUEST_CODE_CHANGE_LOCATION:
                // the chosen locality is kept in user_info (keys cityId and areaId of SharedPrefKey)
                if (resultCode == RESULT_OK && data != null) {
                    // Missing CityId or AreaId extras are stored as 0, and a missing city is
                    // stored as null.
                    MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                            .putString("city", data.getStringExtra("city"))
                            .putInt("cityId", data.getIntExtra("CityId", 0))
                            .putInt("areaId", data.getIntExtra("AreaId", 0)).apply();
                }
                break;

            case IntentIntegrator.REQUEST_CODE:
                // The scanner's result code and data go unchanged to the inherited scan handling.
                showScanResult(resultCode, data);
                break;

            default:
                // Unknown request codes go to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    //region LeftDrawerView

    @Override
    public void logout() {
        closeDrawer();
        // The drawer closes first, and then the presenter carries out the logout.
        mBannerListPresenter.logout();
    }

    @Override
    public void redirectToBannerHome() {
        // This screen is already the store home, so only the drawer needs closing.
        closeDrawer();
    }

    @Override
    public void openMarketPlace() {
        // The marketplace entry opens the same branch catalogs screen.
        redirectToCatalogScreen();
    }

    @Override
    public void redirectToCatalogScreen() {
        closeDrawer();
        Intent intent = new Intent(this, BranchCatalogsActivity.class);
        // Uses the app's static store and branch, not miStoreId and miBranchId, so a customer in
        // another store is taken back to the app's own catalogs.
        intent.putExtra("StoreId", MoneApp.getStaticStoreId());
        intent.putExtra("BranchId", MoneApp.getStaticBranchId());
        startActivity(intent);
    }

    /**
     * "Send Message" of a merchant shares the store's link; "Refer to Friends" the app's.
     */
    @Override
    public void shareApp() {
        closeDrawer();
        if (mBannerListPresenter.isMerchant()) {
            // A merchant shares their own store, found through getMerchantStoreId, not the store
            // this screen shows.
            mBannerListPresenter.shareMyStore(getMerchantStoreId());
        } else {
            mBannerListPresenter.shareStore();
        }
    }

    @Override
    public void shareMYStore() {
        closeDrawer();
        // Shares the store currently on screen.
        mBannerListPresenter.shareMyStore(miStoreId);
    }

    @Override
    public void openAboutM1Order() {
        closeDrawer();
        Intent intent = new Intent(this, AboutUsActivity.class);
        intent.putExtra("BranchId", miBranchId);
        startActivity(intent);
    }

    /**
     * Opens the locality search; its answer (city, CityId, AreaId) comes back under
     * REQUEST_CODE_CHANGE_LOCATION.
     */
    @Override
    public void selectLocality(boolean isQAVisible) {
        closeDrawer();
        Intent intent = new Intent(this, SearchLocationActivity.class);
        // The flag goes to the search screen as showMyLocation; the menu always passes true.
        intent.putExtra("showMyLocation", isQAVisible);
        startActivityForResult(intent, REQUEST_CODE_CHANGE_LOCATION);
    }

    //endregion
}
