/*
 * Shared base for screens that host the left drawer menu. It sizes and fills the drawer, lets back
 * close it, and turns each drawer entry into an activity start, usually closing the drawer first.
 * A subclass must assign mDrawerLayout before calling setLeftDrawer or addLeftDrawer, because
 * those methods, onBackPressed and every closeDrawer call use it. aLeftDrawerFragment stays null
 * until addLeftDrawer runs, which is why showUserDetail checks it. Merchant entries pass
 * getMerchantStoreId, web pages are built from the dashboard URL plus AppConfig.STORE_ID, and
 * subclasses override the entries that behave differently.
 */
package com.elrotra.mone.views.activities;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.BannerListView;
import com.elrotra.mone.mvp.views.LeftDrawerView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.fragments.LeftDrawerFragment;

/**
 * A screen with the left drawer (LeftDrawerFragment in the layout's left_drawer): the drawer
 * entries that open the same screens from each such host (BannerListActivity,
 * BranchCatalogsActivity, MerchantOrderInboxActivity). The host finds mDrawerLayout, adds the
 * drawer (setLeftDrawer), and answers logout, the shares, About Us, the home and the marketplace
 * itself, as well as any entry that differs on it.
 */
public abstract class LeftDrawerScreen extends BaseScreen implements LeftDrawerView {

    protected DrawerLayout mDrawerLayout;
    protected LeftDrawerFragment aLeftDrawerFragment;

    /**
     * Wires the toolbar's drawer indicator to mDrawerLayout, then adds the menu. mDrawerLayout
     * must already be set, or this throws NullPointerException.
     */
    protected void setLeftDrawer(Toolbar toolbar) {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.nav_drawer_open, R.string.nav_drawer_close);
        mDrawerLayout.addDrawerListener(drawerToggle);
        // Aligns the toolbar indicator with whether the drawer is open now, rather than waiting
        // for the next drawer event.
        drawerToggle.syncState();
        addLeftDrawer();
    }

    /**
     * Puts the drawer menu in R.id.left_drawer, replacing any drawer fragment already there (such
     * as one restored after recreation). The container is the screen width less 56dp wide.
     */
    protected void addLeftDrawer() {
        aLeftDrawerFragment = new LeftDrawerFragment();
        // commitAllowingStateLoss lets this run even after the activity state has been saved; if
        // the activity is later restored, the transaction can be lost.
        getFragmentManager().beginTransaction().replace(R.id.left_drawer, aLeftDrawerFragment).commitAllowingStateLoss();
        FrameLayout leftDrawer = (FrameLayout) findViewById(R.id.left_drawer);
        // The cast requires left_drawer to be a FrameLayout placed directly in a DrawerLayout; any
        // other layout throws ClassCastException.
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) leftDrawer.getLayoutParams();
        // The int cast truncates the dp margin. Example: screen width 1080 and density 3.0 give
        // 1080 - 168 = 912; density 2.625 gives 56 * 2.625 = 147, so the width is 933.
        params.width = Utility.getScreenWidth() - (int) (56 * getResources().getDisplayMetrics().density);
        leftDrawer.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press; only when it is closed does the normal back
        // handling run.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    //region LeftDrawerView

    @Override
    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void showUserDetail(int userid, String username, String userimage, String storeName) {
        // Before addLeftDrawer has run the fragment is null, and the details are dropped rather
        // than queued.
        if (aLeftDrawerFragment != null) {
            aLeftDrawerFragment.showUserDetail(userid, username, userimage, storeName);
        }
    }

    @Override
    public void redirectToLogin() {
        closeDrawer();
        // Stores this screen in MoneApp before the login screen starts; the result returns under
        // REQUEST_CODE_LOGIN.
        MoneApp.setPreviousActivity(this);
        startActivityForResult(new Intent(this, LoginRegisterActivity.class), REQUEST_CODE_LOGIN);
    }

    @Override
    public void openUserProfile() {
        closeDrawer();
        Intent intent = new Intent(this, UserProfileActivity.class);
        intent.putExtra("IsFromHome", false);
        startActivityForResult(intent, BannerListView.REQUEST_CODE_UPDATE_PROFILE);
    }

    /**
     * After the logout: login data forgotten, the home again in a new task.
     */
    @Override
    public void redirectToLoginScreen() {
        closeDrawer();
        // Login data is cleared before the restart. NEW_TASK together with CLEAR_TASK removes
        // every activity already in the task, so back cannot return to a screen of the logged-out
        // user.
        clearLoginData();
        Intent intent = new Intent(this, BannerListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The home screen is given MoneApp's static store and branch ids.
        intent.putExtra("StoreId", MoneApp.getStaticStoreId());
        intent.putExtra("BranchId", MoneApp.getStaticBranchId());
        startActivity(intent);
        finish();
    }

    @Override
    public void redirectToDashboard() {
        closeDrawer();
        startActivity(new Intent(this, DashboardActivity.class));
        // Unlike most entries here, this one finishes the current screen, so back from the
        // dashboard does not return to it.
        finish();
    }

    @Override
    public void redirectToCatagories() {
        closeDrawer();
        startActivity(ProductCatagoryActivity.newIntent(this));
    }

    @Override
    public void redirectToWishlist() {
        closeDrawer();
        startActivity(new Intent(this, WishlistActivity.class));
    }

    @Override
    public void redirectToShoppinglist() {
        closeDrawer();
        Intent intent = new Intent(this, WishlistActivity.class);
        intent.putExtra("isShoppingList", true);
        startActivity(intent);
    }

    @Override
    public void openMyOrders() {
        closeDrawer();
        startActivity(new Intent(this, OrderHistoryActivity.class));
    }

    @Override
    public void openMyAddress() {
        closeDrawer();
        Intent intent = new Intent(this, DeliveryAddressActivity.class);
        intent.putExtra("deliveryListScreenOpenedFromSettingMenu", 0);
        startActivity(intent);
    }

    @Override
    public void openMyFavourites() {
        closeDrawer();
        startActivityForResult(new Intent(this, FavouriteBranchesActivity.class), BannerListView.REQUEST_CODE_FAV_LIST);
    }

    @Override
    public void openOrderInbox() {
        closeDrawer();
        startActivity(new Intent(this, MerchantOrderInboxActivity.class));
    }

    @Override
    public void redirectToStatastics() {
        closeDrawer();
        Intent intent = new Intent(this, StatasticsActivity.class);
        // Statistics, buyers and contacts all take their store from getMerchantStoreId.
        intent.putExtra("StoreId", getMerchantStoreId());
        startActivity(intent);
    }

    @Override
    public void redirectToCustomerList() {
        closeDrawer();
        Intent intent = new Intent(this, CustomerListActivity.class);
        intent.putExtra("StoreId", getMerchantStoreId());
        startActivity(intent);
    }

    @Override
    public void redirectToContactList() {
        closeDrawer();
        Intent intent = new Intent(this, ContactListActivity.class);
        intent.putExtra("StoreId", getMerchantStoreId());
        startActivity(intent);
    }

    /**
     * The merchant's own store, or this app's store when the login has none.
     */
    protected int getMerchantStoreId() {
        UserInfo userInfo = Utility.getUserDetailsFromPref();
        // Each check guards the next call: no saved user, no store list, or an empty list all fall
        // back to AppConfig.STORE_ID. Example: a merchant whose stores are [7, 9] gets 7; a
        // customer with an empty list gets AppConfig.STORE_ID.
        if (userInfo != null && userInfo.getStoreDetails() != null && !userInfo.getStoreDetails().isEmpty()) {
            return userInfo.getStoreDetails().get(0).getStoreId();
        }
        return AppConfig.STORE_ID;
    }

    @Override
    public void redirectToChatUserlist() {
        closeDrawer();
        startActivity(new Intent(this, FirebaseChatUserListActivity.class));
    }

    /**
     * The customer's chat: the chat users list.
     */
    @Override
    public void redirectToChat() {
        redirectToChatUserlist();
    }

    @Override
    public void openChangePassword() {
        closeDrawer();
        startActivityForResult(new Intent(this, ChangePasswordActivity.class), BannerListView.REQUEST_CODE_CHANGE_PASSWORD);
    }

    @Override
    public void openPrivacyPolicy() {
        closeDrawer();
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayPrivacyPolicy?STOREID=" + AppConfig.STORE_ID);
        intent.putExtra("URL_TITLE", "Privacy Policy");
        startActivity(intent);
    }

    @Override
    public void openTermsAndCondition() {
        closeDrawer();
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayTermsAndConditions?STOREID=" + AppConfig.STORE_ID);
        intent.putExtra("URL_TITLE", "Terms and Conditions");
        startActivity(intent);
    }

    @Override
    public void createMyStore() {
        closeDrawer();
        // The store-creation URL comes from the "version" preferences and the email from "login";
        // both default to null.
        String url = MoneApp.getSharedPreference("version", MODE_PRIVATE).getString("createStoreUrl", null);
        String emailId = MoneApp.getSharedPreference("login", MODE_PRIVATE).getString("email", null);
        // Without a saved URL this entry does nothing except close the drawer.
        if (url != null) {
            Intent intent = new Intent(this, WebviewActivity.class);
            // The stored URL is passed through CryptLibUtil.M1Decrypt before the email is appended
            // to it.
            intent.putExtra("URL", CryptLibUtil.M1Decrypt(url) + emailId);
            intent.putExtra("URL_TITLE", "Create your own store");
            startActivity(intent);
        }
    }

    @Override
    public void openFeedback() {
        closeDrawer();
        // Opens a mail share addressed to the feedback_email string resource.
        Utility.shareToGMail(new String[]{getString(R.string.feedback_email)}, this);
    }

    @Override
    public void openRateAndReview() {
        closeDrawer();
        Utility.launchMarketToRateApp(this);
    }

    @Override
    public void redirectToInitCatalogScreen() {
        closeDrawer();
        // After the drawer closes, BaseScreen's exitStore leaves the current store.
        exitStore();
    }

    @Override
    public void openHelp() {
        // Help and FAQ open no screen here; each one only closes the drawer.
        closeDrawer();
    }

    @Override
    public void openFAQ() {
        closeDrawer();
    }

    /**
     * Also the way a scanned product is opened (BaseScreen.showQrCodeInfo).
     */
    @Override
    public void redirectToBranchList(String storeId, int productId, String isWeighScale, int branchId) {
        closeDrawer();
        // The drawer closes first, then the inherited redirect does the navigation.
        super.redirectToBranchList(storeId, productId, isWeighScale, branchId);
    }
    //endregion
}
