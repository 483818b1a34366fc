/*
 * Runs the tabbed login/sign-up screen and serves as the view for LoginSignUpActivityPresenter.
 * onCreate does four things in order: it builds a transparent, non-cancelable progress dialog,
 * wires a ViewPager of login and sign-up fragments to a TabLayout, registers the presenter on its
 * bus, and asks the presenter for the country list when the local country table is empty.
 * Presenter callbacks show snackbars or toggle the dialog. After a successful login or
 * registration, it broadcasts the push token and registers the chat user from the stored "login"
 * preferences. It then either launches the next screen or returns RESULT_OK to the caller.
 * onDestroy unregisters the bus and releases the DAO.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.FirebaseUser;
import com.elrotra.mone.chat.utils.FirebaseUtils;
import com.elrotra.mone.mvp.presenters.LoginSignUpActivityPresenter;
import com.elrotra.mone.mvp.views.LoginSignUpActivityView;
import com.elrotra.mone.provider.db.dao.CountryInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.fragments.LoginFragment;
import com.elrotra.mone.views.fragments.SignupFragment;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

public class LoginRegisterActivity extends BaseScreen implements LoginSignUpActivityView {
    private String TAG = LoginRegisterActivity.class.getSimpleName();
    private ViewPager pager;
    private LoginSignUpActivityPresenter mPresenter;
    private TabLayout tabLayout;
    private CoordinatorLayout mCoordinatorLayout;
    private Dialog progressDialog;
    private LoginSignupPagerAdapter mLoginSignupAdapter;
    /**
     * Page titles; the adapter takes both its page count and its tab labels from this array, so it
     * must exist before the pager is given its adapter.
     */
    private String[] msTitle;
    /**
     * Taken from the launching intent's "loginPreferenceName" extra and passed on unchanged to the
     * next screen after login; null when the extra is absent.
     */
    private String loginPreference;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBrand)
    ImageView mIvBranding;
    private CountryInfoDAO countryInfoDAO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_signup);
        ButterKnife.bind(this);

        // Built before initViews because getCount and getPageTitle read it: index 0 is the login
        // page and index 1 the sign-up page, matching getItem.
        msTitle = new String[]{getResources().getString(R.string.login), getResources().getString(R.string.sign_up)};
        // Progress dialog
        progressDialog = new Dialog(this);
        // A transparent window background means only the custom progress layout is drawn.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_custome_progressbar);
        // Not cancelable, so the back key cannot close it; only hideProgressbar, onResume and
        // onDestroy do.
        progressDialog.setCancelable(false);

        // getIdentifier returns 0 when no such id exists, and findViewById then gives null, hence
        // the null check; any exception is printed and ignored so dialog styling never aborts
        // onCreate.
        try {
            int dividerId = progressDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = progressDialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // The custom layout need not contain a title view, so the lookup may return null.
            TextView alertTitle = (TextView) progressDialog.findViewById(android.R.id.title);
            if (alertTitle != null) {
                alertTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            }

            // A second lookup of the title divider, this time through the system resources,
            // covering the case where the first lookup found nothing.
            int dividerId = Resources.getSystem().getIdentifier("titleDivider", "id", "android");
            View divider = progressDialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Must run after msTitle is set, because attaching the adapter reads the title array.
        initViews();
        loginPreference = getIntent().getStringExtra("loginPreferenceName");

        // The branding image is made visible only when the app flag is set; otherwise it keeps the
        // visibility from the layout.
        if (MoneApp.isMisBrandVisible()) {
            mIvBranding.setVisibility(View.VISIBLE);
        }

        mPresenter = new LoginSignUpActivityPresenter(this);
        // Paired with unRegisterBus in onDestroy rather than onStop, so presenter events still
        // reach this screen while it is stopped.
        mPresenter.registerBus();
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        MoneApp.getPreviousActivity();
        DatabaseHelper helper;
        DatabaseManager dbManager = new DatabaseManager();
        // The DAO wraps the helper obtained here and is cleared and dropped in onDestroy.
        helper = (DatabaseHelper) dbManager.getHelper(this);
        countryInfoDAO = new CountryInfoDAO(helper);
        AppLog.i(TAG, "getCountryCount():  " + countryInfoDAO.getCountryCount());
        // Countries are fetched only when the local table is empty; the presenter's later
        // updateCountryList callback only logs.
        if (countryInfoDAO.getCountryCount() == 0) {
            mPresenter.doCountryList();
        }

        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.i(TAG, "onStart()");
    }


    @Override
    public void onStop() {
        AppLog.i(TAG, "onStop()");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        AppLog.i(TAG, "onDestroy()");
        mPresenter.unRegisterBus();
        // Dismissed here so the dialog window does not outlive the activity.
        progressDialog.dismiss();
        if (countryInfoDAO != null) {
            countryInfoDAO.clear();
            countryInfoDAO = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Any progress dialog still showing is closed whenever the screen returns to the
        // foreground.
        progressDialog.dismiss();
        super.onResume();
    }


    @Override
    public void setViewFor(int delay, int type, String message, String buttonText) {

    }

    @Override
    public void onClick(View v) {

    }


    private void initViews() {
        pager = (ViewPager) findViewById(R.id.loginSignUpPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        mLoginSignupAdapter = new LoginSignupPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(mLoginSignupAdapter);
        tabLayout.setupWithViewPager(pager);
    }

    /**
     * tokenId comes from BaseScreen; a null or empty value becomes "", so callers never receive
     * null.
     */
    public String getTokenIdFromBase() {
        if (tokenId != null && !tokenId.equals("")) {
            return tokenId;
        } else {
            return "";
        }
    }

    /**
     * Returns BaseScreen's deviceId as is, which may be null.
     */
    public String getDeviceIdFromBase() {
        return deviceId;
    }


    @Override
    public void showError(String message) {
        Utility.showSnackBar(mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showInternetConnectionError() {
        Utility.showSnackBar(mCoordinatorLayout, getResources().getString(R.string.msg_no_internet_message), Snackbar.LENGTH_LONG);
    }

    @Override
    public void showProgressbar() {
        AppLog.i(TAG, "showProgressbarActivity()");
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressbar() {
        AppLog.i(TAG, "hideProgressbarActivity()");
        // hide() keeps the dialog object so showProgressbar can show it again; it is dismissed for
        // good only in onResume and onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    @Override
    public void updateCountryList() {
        AppLog.i(TAG, "updateCountryList()");
    }

    /**
     * Creates the two pages on demand. Because it is a state adapter, pages that go off screen are
     * destroyed and keep only their saved state.
     */
    private class LoginSignupPagerAdapter extends FragmentStatePagerAdapter {
        private Fragment mCurrentFragment;

        public LoginSignupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return msTitle[position];
        }

        public Fragment getmCurrentFragment() {
            return mCurrentFragment;
        }

        public void setmCurrentFragment(Fragment mCurrentFragment) {
            this.mCurrentFragment = mCurrentFragment;
        }

        @Override
        public Parcelable saveState() {
            return super.saveState();
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 2, so only positions 0 and 1 are requested; any other position would
            // yield null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new LoginFragment();
                    break;
                case 1:
                    fragment = new SignupFragment();
                    break;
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
            // Reporting every page as changed makes notifyDataSetChanged rebuild all pages instead
            // of reusing them.
            return POSITION_NONE;
        }
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.d(TAG, "onActivityResult():");
        // Forward the result to the visible fragments
        List<Fragment> currentFragments = getSupportFragmentManager().getFragments();
        if (currentFragments != null) {
            for (Fragment currentFragment : currentFragments) {
                if (currentFragment != null && currentFragment.isVisible()) {
                    currentFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onSuccessfulLoginOrRegister() {
        // When no previous activity is recorded, this screen finishes and starts the home screen
        // itself. Otherwise it reports RESULT_OK and finishes so the caller resumes. Both branches
        // run the same token broadcast and chat registration.
        if (MoneApp.getPreviousActivity() == null) {
            // finish() only schedules the close; the rest of the method still runs, including the
            // broadcast, service start and startActivity.
            finish();
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            // The broadcast goes out under action "registrationComplete" with the token in
            // "gcm_token", and is skipped when the token is null or empty.
            if (!TextUtils.isEmpty(refreshedToken)) {
                Intent registrationComplete = new Intent("registrationComplete");
                registrationComplete.putExtra("gcm_token", refreshedToken);
                LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
            }
            // The "login" preferences store the name and customer id encrypted; each is decrypted
            // only when present.
            SharedPreferences userDetail = MoneApp.getSharedPreference("login", 0);
            userDetail.getInt("customerCountry", 0);
            String customer_id = userDetail.getString("customerId", null);
            String userName = userDetail.getString("name", null);
            try {
                if (userName != null) {
                    userName = CryptLibUtil.M1Decrypt(userName);
                } else {
                    userName = "";
                }
                // customerId stays 0 when no id is stored, and 0 skips chat registration.
                // Decrypted text that is not an integer throws NumberFormatException, which is
                // caught and also skips registration.
                int customerId = 0;
                if (customer_id != null) {
                    customerId = Integer.parseInt(CryptLibUtil.M1Decrypt(customer_id));
                }
                if (customerId != 0) {
                    FirebaseUser user = new FirebaseUser();
                    user.setUser_name(userName);
                    user.setPresense(false);
                    user.setPlatform(1);
                    // The chat record's user id comes from the preference-backed user details,
                    // while the decrypted customerId is the key passed to registerUser.
                    user.setUser_id(Utility.getUserDetailsFromPref().getCustomerId());
                    FirebaseUtils.registerUser(customerId, user);
                    // The message service is started only after a chat user has been registered.
                    startService(MoneApp.getMessageServiceIntent());
                }
            } catch (NumberFormatException e) {
                // invalid stored customer id: skip chat registration
            }
            Intent in;
            //merchant
            if (Utility.getUserDetailsFromPref().isMerchant()
                    && !MoneApp.isCatalogOnly()) {
                in = new Intent(LoginRegisterActivity.this, DashboardActivity.class);
            } else {//customer
                in = new Intent(LoginRegisterActivity.this, BannerListActivity.class);
                in.putExtra("StoreId", MoneApp.getStaticStoreId());
                in.putExtra("BranchId", MoneApp.getStaticBranchId());
            }
            in.putExtra("loginPreferenceName", loginPreference);
            // The next screen is started in a new task or, if an instance already exists, brought
            // to the front.
            in.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            in.putExtra("doAutoLogin", false);
            startActivity(in);
        } else {
            // Set before finish so the caller's onActivityResult receives RESULT_OK; no data
            // intent is attached.
            setResult(RESULT_OK);
            finish();
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            if (!TextUtils.isEmpty(refreshedToken)) {
                Intent registrationComplete = new Intent("registrationComplete");
                registrationComplete.putExtra("gcm_token", refreshedToken);
                LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
            }
            SharedPreferences userDetail = MoneApp.getSharedPreference("login", 0);
            userDetail.getInt("customerCountry", 0);
            String customer_id = userDetail.getString("customerId", null);
            String userName = userDetail.getString("name", null);
            try {
                if (userName != null) {
                    userName = CryptLibUtil.M1Decrypt(userName);
                } else {
                    userName = "";
                }
                int customerId = 0;
                if (customer_id != null) {
                    customerId = Integer.parseInt(CryptLibUtil.M1Decrypt(customer_id));
                }
                if (customerId != 0) {
                    FirebaseUser user = new FirebaseUser();
                    user.setUser_name(userName);
                    user.setPresense(false);
                    user.setPlatform(1);
                    user.setUser_id(Utility.getUserDetailsFromPref().getCustomerId());
                    FirebaseUtils.registerUser(customerId, user);
                    startService(MoneApp.getMessageServiceIntent());
                }
            } catch (NumberFormatException e) {
                // invalid stored customer id: skip chat registration
            }

        }
    }
}
