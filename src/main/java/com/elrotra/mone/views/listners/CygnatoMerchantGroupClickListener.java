package com.elrotra.mone.views.listners;

import android.view.View;
import android.widget.ExpandableListView;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.mone.mvp.views.LeftDrawerView;
import com.elrotra.mone.utils.Constants;

/**
 * Group clicks of the left drawer (LeftDrawerFragment). Every drawer entry is a group without
 * children, so a click is routed by the group's label to the matching LeftDrawerView method of the
 * host activity; the labels are those LeftDrawerFragment.prepareListData adds
 * (Constants.DrawerMenuItems).
 */
public class CygnatoMerchantGroupClickListener implements ExpandableListView.OnGroupClickListener {

    private static final String TAG = CygnatoMerchantGroupClickListener.class.getSimpleName();

    private final LeftDrawerView mView;
    /**
     * True for a merchant (the user has a store): "Chat" then lists the chat users.
     */
    private final boolean isStoreAvailable;
    /**
     * True for a Facebook or Google login, which has no password of its own to change.
     */
    private final boolean isSocialLogin;

    public CygnatoMerchantGroupClickListener(LeftDrawerView view, boolean isStoreAvailable, boolean isSocialLogin) {
        this.mView = view;
        this.isStoreAvailable = isStoreAvailable;
        this.isSocialLogin = isSocialLogin;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        String label = (String) parent.getExpandableListAdapter().getGroup(groupPosition);
        AppLog.d(TAG, "onGroupClick: " + label);

        switch (label) {
            case Constants.DrawerMenuItems.DRAWER_LOGIN:
                mView.redirectToLogin();
                break;
            case Constants.DrawerMenuItems.DRAWER_BANNER_HOME:
                mView.redirectToBannerHome();
                break;
            case Constants.DrawerMenuItems.DRAWER_DASHBOARD:
                mView.redirectToDashboard();
                break;
            case Constants.DrawerMenuItems.DRAWER_CATEGORIES:
                mView.redirectToCatagories();
                break;
            case Constants.DrawerMenuItems.DRAWER_ORDERINBOX:
                mView.openOrderInbox();
                break;
            case Constants.DrawerMenuItems.DRAWER_SEND_MESSAGE:
                // A merchant's share goes to the saved share messages, or shares the store link.
                mView.shareApp();
                break;
            case Constants.DrawerMenuItems.DRAWER_STATASTICS:
                mView.redirectToStatastics();
                break;
            case Constants.DrawerMenuItems.DRAWER_CUSTOMER_LIST:
                mView.redirectToCustomerList();
                break;
            case Constants.DrawerMenuItems.DRAWER_CONTACT_LIST:
                mView.redirectToContactList();
                break;
            case Constants.DrawerMenuItems.DRAWER_MYORDERS:
                mView.openMyOrders();
                break;
            case Constants.DrawerMenuItems.DRAWER_MYADDRESS:
                mView.openMyAddress();
                break;
            case Constants.DrawerMenuItems.DRAWER_WISHLIST:
                mView.redirectToWishlist();
                break;
            case Constants.DrawerMenuItems.DRAWER_SHOPPINGLIST:
                mView.redirectToShoppinglist();
                break;
            case Constants.DrawerMenuItems.DRAWER_FAVOURITES:
                mView.openMyFavourites();
                break;
            case Constants.DrawerMenuItems.DRAWER_EXIT_STORE:
                mView.redirectToInitCatalogScreen();
                break;
            case Constants.DrawerMenuItems.DRAWER_CHAT:
                // The merchant picks a customer from the chat user list; a customer chats with the
                // store.
                if (isStoreAvailable) {
                    mView.redirectToChatUserlist();
                } else {
                    mView.redirectToChat();
                }
                break;
            case Constants.DrawerMenuItems.DRAWER_ABOUTUS:
                mView.openAboutM1Order();
                break;
            case Constants.DrawerMenuItems.DRAWER_SHARE_APP:
                mView.shareApp();
                break;
            case Constants.DrawerMenuItems.DRAWER_CHANGE_PASSWORD:
                if (isSocialLogin) {
                    mView.closeDrawer();
                } else {
                    mView.openChangePassword();
                }
                break;
            case Constants.DrawerMenuItems.DRAWER_PRIVACY_POLICY:
                mView.openPrivacyPolicy();
                break;
            case Constants.DrawerMenuItems.DRAWER_TERMS_CONDITIONS:
                mView.openTermsAndCondition();
                break;
            case Constants.DrawerMenuItems.DRAWER_LOGOUT:
                mView.logout();
                break;
            default:
                mView.closeDrawer();
                break;
        }
        // Groups have no children, so there is nothing to expand.
        return true;
    }
}
