/*
 * Shows a user's order history as two tabbed pages, orders and inquiries, in a ViewPager. The
 * activity serves as the presenter's view and as the click listener for list items. The ViewHolder
 * binds the views and sets up the toolbar. The pager adapter keeps the two page fragments in
 * fields, and onItemClick and onPositionClicked send a clicked position to the fragment of the
 * page currently shown. The presenter's bus is registered only between onStart and onStop.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.OrderHistoryPresenter;
import com.elrotra.mone.mvp.views.OrderHistoryView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.fragments.OrderHistoryListForInquiryFragment;
import com.elrotra.mone.views.fragments.OrderHistoryListForOrderFragment;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;
import com.elrotra.mone.views.listners.onReturnClickListners;

public class OrderHistoryActivity extends BaseScreen implements OrderHistoryView, OnRecyclerItemClickListener, onReturnClickListners {
    private OrderHistoryPresenter mPresenter;
    /**
     * The fixed length of 2 is the page count; index 0 is the order list and index 1 the inquiry
     * list.
     */
    private String[] msTitle = new String[]{"Order", "Inquiry"};
    private OrderHistoryAdapter mOrderHistoryAdapter;
    /**
     * Set by the adapter's getItem and instantiateItem; the click handlers cast these to their
     * fragment types.
     */
    private Fragment mOrderHistoryFragment;
    private Fragment mOrderInquiryFragment;
    private String TAG = OrderHistoryActivity.class.getSimpleName();
    ViewHolder viewHolder;
    public int REQUEST_CODE_ORDER_STATUS = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Binding must come first, because the toolbar handed to setSupportActionBar is one of the
        // bound views.
        viewHolder = new ViewHolder(this);
        mPresenter = new OrderHistoryPresenter(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Shows the up arrow, which onOptionsItemSelected treats as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }
    @Override
    public void onItemClick(int position) {
        // The page on screen decides which fragment gets the position: page 0 opens an order's
        // detail, page 1 an inquiry's; any other page index is ignored.
        int CurrentPos=viewHolder.mVpOrderHistoryPager.getCurrentItem();
        AppLog.e("pos",CurrentPos+"");
        if (0 == CurrentPos){
            ((OrderHistoryListForOrderFragment) mOrderHistoryFragment).GotoDetailForOrder(position);
        }else if (1==CurrentPos){
            ((OrderHistoryListForInquiryFragment) mOrderInquiryFragment).GotoDetailForInquiry(position);
        }
    }




    @Override
    public void onPositionClicked(int pos) {
        // Only the order list can return an item; the position belongs to the page shown.
        if (0 == viewHolder.mVpOrderHistoryPager.getCurrentItem())
     ((OrderHistoryListForOrderFragment) mOrderHistoryFragment).GotoListForReturn(pos);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply goes back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.i(TAG, "onStart()");
        // Registered here and unregistered in onStop, so presenter events arrive only while the
        // screen is visible.
        mPresenter.registerBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.i(TAG, "onStop()");
        mPresenter.unRegisterBus();
    }

    private void initViews() {
        viewHolder.tabLayout = (TabLayout) findViewById(R.id.tabs);
        mOrderHistoryAdapter = new OrderHistoryAdapter(getSupportFragmentManager());
        viewHolder.mVpOrderHistoryPager.setAdapter(mOrderHistoryAdapter);
        // One tab is created per adapter page, labelled from getPageTitle.
        viewHolder.tabLayout.setupWithViewPager(viewHolder.mVpOrderHistoryPager);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setViewFor(int errorType, int progressTitle, String message, String message2) {

    }

    @Override
    public void showProgressbar() {

    }

    @Override
    public void hideProgressbar() {

    }

    @Override
    public void showError(String message) {
        // Errors appear as a long snackbar anchored to the bound coordinator layout.
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showInternetConnectionError() {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getResources().getString(R.string.msg_no_internet_message), Snackbar.LENGTH_LONG);
    }

    private class OrderHistoryAdapter extends FragmentStatePagerAdapter {
        public OrderHistoryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return msTitle[position];
        }

        /**
         * Returns the order-list fragment, whichever page is current.
         */
        public Fragment getmCurrentFragment() {
            return mOrderHistoryFragment;
        }

        @Override
        public Parcelable saveState() {
            return super.saveState();
        }

        @Override
        public Fragment getItem(int position) {
            // The new fragment is stored in its field as well as returned; any position other than
            // 0 returns the inquiry fragment.
            switch (position) {
                case 0:
                    mOrderHistoryFragment = new OrderHistoryListForOrderFragment();
                    break;
                case 1:
                    mOrderInquiryFragment = new OrderHistoryListForInquiryFragment();
                    break;

            }
            if (position == 0) {
                return mOrderHistoryFragment;
            } else {
                return mOrderInquiryFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may hand back a fragment restored from saved state without calling
            // getItem, so the fields are refreshed from its result. This keeps the click handlers'
            // casts pointing at the attached fragments.
            Object fragment = super.instantiateItem(container, position);
            if (position == 0) {
                mOrderHistoryFragment = (Fragment) fragment;
            } else if (position == 1) {
                mOrderInquiryFragment = (Fragment) fragment;
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return msTitle.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed, so notifyDataSetChanged rebuilds both pages.
            return POSITION_NONE;
        }
    }

    /**
     * Groups the views bound from the activity's layout. Its constructor binds them and shows the
     * branding image when the app flag is set.
     */
    class ViewHolder {
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;
        @BindView(R.id.vp_order_history_pager)
        ViewPager mVpOrderHistoryPager;
        @BindView(R.id.tabs)
        TabLayout tabLayout;

        public ViewHolder(Activity v) {
            ButterKnife.bind(this, v);
            {
                if (MoneApp.isMisBrandVisible()
                        ) {
                    mIvBranding.setVisibility(View.VISIBLE);
                }
            }


        }
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }


}
