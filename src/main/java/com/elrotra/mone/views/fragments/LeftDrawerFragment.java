/*
 * Builds the side navigation drawer. onCreateView takes the presenter from the host activity,
 * reads and decrypts the stored customer id, builds the menu titles and fills the header.
 * prepareListData chooses which titles to show from the login state, the merchant flag, the host
 * activity type and the catalog-only flag, then passes them to setupDrawerMenu, which installs the
 * adapter and the group-click listener. The header shows name, email, a round picture and a badge
 * for the login type; tapping it opens login or the profile depending on customerId. The host must
 * implement LeftDrawerView.
 */
package com.elrotra.mone.views.fragments;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.MarketCumInboxPresenter;
import com.elrotra.mone.mvp.views.LeftDrawerView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.BranchCatalogsActivity;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.elrotra.mone.views.activities.MerchantOrderInboxActivity;
import com.elrotra.mone.views.adapters.LeftDrawerAdapter;
import com.elrotra.mone.views.listners.CygnatoMerchantGroupClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeftDrawerFragment extends Fragment {


    LeftDrawerHolder holder;
    LeftDrawerAdapter listAdapter;
    /**
     * Menu titles in display order, each mapped in listDataChild to its child list;
     * prepareListData builds both anew on every call.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    /**
     * Comes from the host activity in onCreateView; the host must be one of the listed activity
     * types, because onCreateView calls isMerchant and reads customer fields on this presenter.
     */
    MarketCumInboxPresenter mPresenter;
    private View mRightNavigationMenu;
    private LayoutInflater mInflater;
    /**
     * 0 means logged out. It is set from the decrypted preference in onCreateView and by
     * prepareListData, and read by the header click listener.
     */
    int customerId = 0;
    /**
     * The host activity cast to LeftDrawerView, shared by the adapter, the group-click listener
     * and the header click.
     */
    LeftDrawerView view;
    private boolean isStoreAvailable;
    private boolean isLoggedIn;

    public LeftDrawerFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls the menu back to its first item on every resume, which relies on onCreateView
        // having built holder.
        holder.rdlEvDrawer.smoothScrollToPosition(0);
    }

    /**
     * A customerId of 0 counts as logged out: name and email are blanked, the profile button is
     * hidden and the logo is shown. Any other id shows the given details.
     */
    public void showUserDetail(int customerId, String customerName, String customerImage, String customerEmail) {
        if (customerId != 0) {
            holder.tvDrawerUserName.
                    setText(customerName);
            holder.tvDrawerUserEmail.
                    setText(customerEmail);
            // The picture URL is the base image URL with customerImage appended. Glide first shows
            // a thumbnail at one tenth of the size, shows the placeholder while loading and on
            // failure, and setResource below crops the bitmap to a circle.
            Glide.with(this).load(MoneApp.getBaseImageUrl() + customerImage).
                    asBitmap().
                    centerCrop().
                    thumbnail(0.1F).
                    placeholder(R.drawable.ic_place_holder).
                    error(R.drawable.ic_place_holder).
                    into(new BitmapImageViewTarget(holder.ivProfilePic) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.
                                    create(getActivity().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.ivProfilePic.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            // Made visible again because the logged-out branch hides it.
            holder.ibtnAboutProfile.setVisibility(View.VISIBLE);
            // The badge depends on the stored auto-login user and the host. User type 1 with a
            // non-null deviceId shows the fb icon, type 4 with a deviceId shows the google icon,
            // and anything else shows the edit icon. For example, type 4 on DashboardActivity with
            // a deviceId gets the google icon. A null user or another host keeps the current
            // image.
            UserInfo mUser = Utility.getAutoLoginDetailFromPref();
            if (mUser != null && getActivity() instanceof BannerListActivity)
                if (((mUser.getmUserType() == 1) && ((BannerListActivity) getActivity()).deviceId != null)) {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_fb);
                } else if (((mUser.getmUserType() == 4) && ((BannerListActivity) getActivity()).deviceId != null)) {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_google);
                } else {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_edit);
                }
            else if (mUser != null && getActivity() instanceof DashboardActivity)
                if (((mUser.getmUserType() == 1) && ((DashboardActivity) getActivity()).deviceId != null)) {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_fb);
                } else if (((mUser.getmUserType() == 4) && ((DashboardActivity) getActivity()).deviceId != null)) {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_google);
                } else {
                    holder.ibtnAboutProfile.setImageResource(R.drawable.ic_circle_edit);
                }

        } else {
            holder.tvDrawerUserName.
                    setText("");
            holder.tvDrawerUserEmail.
                    setText("");
            // Hides the profile button for logged-out users; the logged-in branch makes it
            // visible again.
            holder.ibtnAboutProfile.setVisibility(View.GONE);
            // The logged-out picture is requested with an empty path and the app logo as
            // placeholder and error image, cropped to a circle like the profile picture.
            Glide.with(this).load("").
                    asBitmap().
                    centerCrop().
                    thumbnail(0.1F).
                    placeholder(R.drawable.ic_logo_white_bg).
                    error(R.drawable.ic_logo_white_bg).
                    into(new BitmapImageViewTarget(holder.ivProfilePic) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.
                                    create(getActivity().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.ivProfilePic.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    /**
     * Rebuilds the titles from scratch. A customerId of 0 gives the four logged-out entries no
     * matter what isStoreAvailable is. Otherwise isStoreAvailable chooses between merchant entries
     * and shopper entries, and the catalog-only flag drops the order-related ones.
     */
    public void prepareListData(boolean isStoreAvailable, int customerId) {

        // The saved user is read once here; the Chat and Change Password checks below use it.
        UserInfo login = Utility.getUserDetailsFromPref();
        this.customerId = customerId;
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        this.isStoreAvailable = isStoreAvailable;
        List<String> childList = new ArrayList<>();

        if (customerId == 0) {    // When not logged in
            listDataHeader.add("Login");
            listDataHeader.add("Categories");
            listDataHeader.add("Refer to Friends");
            listDataHeader.add("About Us");
        } else {

            // Merchant example: on DashboardActivity, not catalog-only, the titles are Home,
            // Categories, Order Inbox, Send Message, Goo.gl Insights, Buyers and Contacts. Then
            // come Chat if the user is a branch admin, About Us, Change Password for user type 2,
            // and Privacy Policy, Terms & Conditions and Logout.
            if (isStoreAvailable) {
                if (getActivity() instanceof DashboardActivity) {
                    listDataHeader.add("Home");
                    listDataHeader.add("Categories");
                    if (!MoneApp.isCatalogOnly()) {
                        listDataHeader.add("Order Inbox");
                    }
                } else if (getActivity() instanceof BannerListActivity) {
                    if (!MoneApp.isCatalogOnly()) {
                        listDataHeader.add("Dashboard");
                    }
                    listDataHeader.add("Categories");
                    if (!MoneApp.isCatalogOnly()) {
                        listDataHeader.add("Order Inbox");
                    }
                }
                listDataHeader.add("Send Message");
                listDataHeader.add("Goo.gl Insights");
                if (!MoneApp.isCatalogOnly()) {
                    listDataHeader.add("Buyers");
                }
                listDataHeader.add("Contacts");
            } else {
                listDataHeader.add("Categories");
                if (!MoneApp.isCatalogOnly()) {
                    listDataHeader.add("My Order History");
                    listDataHeader.add("My Addresses");
                    listDataHeader.add("Wishlist");
                    listDataHeader.add("Shopping List");
                    listDataHeader.add("My Favorites");
                    listDataHeader.add("Exit Store");
                }
            }

            if (!MoneApp.isCatalogOnly()) {
                if (isStoreAvailable) {
                    // For merchants, Chat appears only when the saved user's first store detail is
                    // marked branch admin, so such a user needs at least one store detail;
                    // shoppers get Chat unless catalog-only.
                    if (login.getStoreDetails().get(0).isBranchAdmin()) {
                        listDataHeader.add("Chat");
                    }
                } else {
                    listDataHeader.add("Chat");
                }
            }
            listDataHeader.add("About Us");

            // Refer to Friends goes only to non-merchants, and Change Password only to users of
            // type 2.
            if (!isStoreAvailable) {
                listDataHeader.add("Refer to Friends");
            }
            if (login != null && login.getmUserType() == 2) {
                listDataHeader.add("Change Password");
            }
            listDataHeader.add("Privacy Policy");
            listDataHeader.add("Terms & Conditions");
            listDataHeader.add("Logout");

        }

        AppLog.e("size   ", "" + listDataHeader.size());
        // Every title maps to the same empty childList, so no group has children.
        for (int i = 0; i < listDataHeader.size(); i++) {
            listDataChild.put(listDataHeader.get(i), childList);
        }

        // Creates a new adapter each call, so the menu shows the titles just built.
        setupDrawerMenu(isStoreAvailable);
    }

    //region FRAGMENT LIFECYCLE METHODS
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRightNavigationMenu = mInflater.inflate(R.layout.right_drawer__layout, container, false);
        // The host must implement LeftDrawerView, otherwise this cast throws ClassCastException.
        view = (LeftDrawerView) getActivity();
        // Reuses the presenter the host activity already holds, picked by the host's class.
        if (getActivity() instanceof BannerListActivity) {
            this.mPresenter = ((BannerListActivity) getActivity()).mBannerListPresenter;
        } else if (getActivity() instanceof BranchCatalogsActivity) {
            this.mPresenter = ((BranchCatalogsActivity) getActivity()).branchCatalogPresenter;
        } else if (getActivity() instanceof DashboardActivity) {
            this.mPresenter = ((DashboardActivity) getActivity()).dashboardPresenter;
        } else if (getActivity() instanceof BranchCatalogsActivity) {
            this.mPresenter = ((BranchCatalogsActivity) getActivity()).branchCatalogPresenter;
        } else if (getActivity() instanceof MerchantOrderInboxActivity) {
            this.mPresenter = ((MerchantOrderInboxActivity) getActivity()).orderInboxPresenter;
        }
        // The holder must exist before prepareListData and showUserDetail, because both use its
        // views.
        holder = new LeftDrawerHolder(mRightNavigationMenu);
        // The id is stored encrypted under login. A missing value, or any failure to decrypt or
        // parse it, gives 0, the logged-out state.
        String userId = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerId", null);
        try {
            customerId = userId != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(userId)) : 0;
        } catch (Exception e) {
            customerId = 0;
        }
        // The menu is built from the decrypted preference id and the presenter's merchant flag,
        // while the header is filled from the presenter's own customer fields.
        prepareListData(mPresenter.isMerchant(), customerId);
        showUserDetail(mPresenter.customerId, mPresenter.customerName, mPresenter.customerImage, mPresenter.customerEmail);

        return mRightNavigationMenu;
    }

    /**
     * Only redraws the rows already shown; changing the titles needs prepareListData.
     */
    public void refreshDrawer() {
        holder.rdlEvDrawer.invalidateViews();
    }
    //endregion

    public void setupDrawerMenu(boolean isStoreAvailable) {
        // The adapter gets the titles, the children map, the host view and the merchant flag.
        // Indicators are removed, and dividers are made transparent with zero height.
        listAdapter = new LeftDrawerAdapter(getActivity(), listDataHeader, listDataChild, view, isStoreAvailable);

        holder.rdlEvDrawer.setGroupIndicator(null);
        holder.rdlEvDrawer.setChildIndicator(null);
        holder.rdlEvDrawer.setChildDivider(getResources().getDrawable(R.color.transparent));
        holder.rdlEvDrawer.setDivider(getResources().getDrawable(R.color.transparent));
        holder.rdlEvDrawer.setDividerHeight(0);
        holder.rdlEvDrawer.setAdapter(listAdapter);

        UserInfo mUser = Utility.getAutoLoginDetailFromPref();
        // Types 1 and 4, the same ones that get the fb and google badges in showUserDetail, count
        // as social logins; the group-click listener receives this flag along with the host view
        // and merchant flag.
        boolean isSocialLogin = mUser != null && (mUser.getmUserType() == 1 || mUser.getmUserType() == 4);
        CygnatoMerchantGroupClickListener groupClickListener = new CygnatoMerchantGroupClickListener(view, isStoreAvailable, isSocialLogin);

        holder.rdlEvDrawer.setOnGroupClickListener(groupClickListener);

    }

    /**
     * Holds the drawer's bound views; it is built in onCreateView from the inflated layout.
     */
    class LeftDrawerHolder {

        @BindView(R.id.ivProfilePic)
        ImageView ivProfilePic;

        @BindView(R.id.ibtnAboutProfile)
        ImageView ibtnAboutProfile;

        @BindView(R.id.tvDrawerUserName)
        TextView tvDrawerUserName;

        @BindView(R.id.tvDrawerUserEmail)
        TextView tvDrawerUserEmail;

        @BindView(R.id.rdlEvDrawer)
        ExpandableListView rdlEvDrawer;

        @BindView(R.id.drawerHeader)
        RelativeLayout drawerHeader;

        /**
         * Views are bound before the header listener is set. The listener reads customerId at
         * click time, so it follows later changes: 0 opens login, and any other id opens the
         * profile.
         */
        LeftDrawerHolder(View view) {
            ButterKnife.bind(this, view);
            drawerHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customerId == 0) {
                        LeftDrawerFragment.this.view.redirectToLogin();
                    } else {
                        LeftDrawerFragment.this.view.openUserProfile();
                    }
                }
            });
        }
    }
}
