/*
 * Navigation-drawer contract that DashboardView and MarketPlaceView extend; it declares only void
 * methods, mostly parameterless redirect and open actions, plus progress toggles, logout and
 * sharing, and an implementor must supply every one.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

public interface LeftDrawerView extends BaseView{

    /**
     * redirectToLoginScreen and redirectToLogin are separate methods, and both must be
     * implemented.
     */
    public  void redirectToLoginScreen();
    public  void redirectToCatagories();
    /**
     * Receives user id, name, image and store name as separate arguments, and nothing in the
     * signature rules out null strings.
     */
    public  void showUserDetail(int userid,String username,String userimage,String storeName);
    public  void redirectToLogin();
    public  void redirectToBannerHome();
    public  void closeDrawer();
    public  void redirectToShoppinglist();
    public  void redirectToStatastics();
    public  void redirectToWishlist();
    public  void redirectToInitCatalogScreen();
    public  void redirectToDashboard();
    public void showProgressbar();
    public void hideProgressbar();
    public void redirectToCatalogScreen();
    public void createMyStore();
    public void redirectToChat();
    public void shareMYStore();
    public void openUserProfile();

    public void openMyOrders();
    public void openMyFavourites();
    public void openMyAddress();
    public void openHelp();
    public void openPrivacyPolicy();
    public void openFeedback();
    public void openFAQ();
    public void openTermsAndCondition();
    public void openAboutM1Order();
    public void openChangePassword();


    public void logout();

    public void openMarketPlace();

    public void openOrderInbox();

    public void redirectToChatUserlist();

    public void redirectToContactList();

    public void redirectToCustomerList();

    public void selectLocality(boolean isQAVisible);

    /**
     * Takes a category name and id together with a city name and locality id, and the ints have no
     * declared range.
     */
    public void redirectToBranchList(String cName, int catId, String cityName, int locId);

    public void openRateAndReview();

    public void shareApp();
}
