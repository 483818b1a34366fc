package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.DeliveryAddressPresenter;
import com.elrotra.mone.mvp.views.DeliveryAddressView;
import com.elrotra.mone.provider.db.dao.DeliveryAddressInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.SelectDeliveryAddressAdapter;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;

import java.util.ArrayList;

/**
 * Delivery address list. It shows the logged-in customer's saved addresses (synced from the
 * server into address_info), opens DeliveryAddress_Edit_AddActivity to add or edit one, and, when
 * a caller waits for an address (checkout), returns the tapped one as extra "deliveryAddress".
 */
public class DeliveryAddressActivity extends BaseScreen implements DeliveryAddressView, OnRecyclerItemClickListener {

    /**
     * Request code of the add / edit screen; SelectDeliveryAddressAdapter uses it for edits.
     */
    public static final int REQUEST_CODE_ADD_EDIT_DELIVERY = 10;

    private static final String TAG = DeliveryAddressActivity.class.getSimpleName();

    private CoordinatorLayout mCoordinatorLayout;
    private ListView mLvDeliveryAddress;
    private TextView mTvNoDeliveryAddress;

    private DeliveryAddressPresenter mPresenter;
    private DeliveryAddressInfoDAO deliveryAddressInfoDao;
    private ArrayList<DeliveryAddressInfo> malDeliveryAddress = new ArrayList<>();

    /**
     * Extra "deliveryListScreenOpenedFromSettingMenu", forwarded to the edit screen.
     */
    private int miOpenedFromSettingMenu;

    /**
     * True when a caller waits for the chosen address: ConfirmOrderActivity passes 1, and
     * PaymentActivity passes 0 but starts this screen for a result. The drawer's "My Addresses"
     * only lists and edits.
     */
    private boolean mbPickAddress;

    private boolean mbAddressesSynced;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);

        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mLvDeliveryAddress = (ListView) findViewById(R.id.lvDeliveryAddress);
        mTvNoDeliveryAddress = (TextView) findViewById(R.id.tvNoDeliveryAddress);
        findViewById(R.id.btnAddDeliveryAddress).setOnClickListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        miOpenedFromSettingMenu = getIntent().getIntExtra("deliveryListScreenOpenedFromSettingMenu", 0);
        mbPickAddress = miOpenedFromSettingMenu == 1 || getCallingActivity() != null;

        DatabaseHelper dbHelper = new DatabaseManager<DatabaseHelper>().getHelper(this);
        deliveryAddressInfoDao = new DeliveryAddressInfoDAO(dbHelper);
        mPresenter = new DeliveryAddressPresenter(this, dbHelper);

        // show what is stored until the server sync answers
        getDeliveryAddress();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.registerBus();
        if (!mbAddressesSynced) {
            mbAddressesSynced = true;
            mPresenter.getAllDeliveryAddress();
        }
    }

    @Override
    public void onStop() {
        mPresenter.unRegisterBus();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (deliveryAddressInfoDao != null) {
            deliveryAddressInfoDao.clear();
            deliveryAddressInfoDao = null;
        }
        super.onDestroy();
    }

    /**
     * Reloads the list from the database. Rows are stored under the encrypted customer id.
     */
    @Override
    public void getDeliveryAddress() {
        AppLog.i(TAG, "getDeliveryAddress()");
        malDeliveryAddress.clear();
        String sCustomerId = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerId", null);
        if (sCustomerId != null && deliveryAddressInfoDao != null) {
            malDeliveryAddress.addAll(deliveryAddressInfoDao.getStoredDeliveryAddressForLoggedInUser(
                    CryptLibUtil.M1Encrypt(CryptLibUtil.M1Decrypt(sCustomerId))));
        }
        // the adapter keeps its own copy of the rows, so a new one is set for every reload
        mLvDeliveryAddress.setAdapter(new SelectDeliveryAddressAdapter(this, R.layout.deliveryaddress_items,
                malDeliveryAddress, miOpenedFromSettingMenu, this));
        mTvNoDeliveryAddress.setVisibility(malDeliveryAddress.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addUpdateDeliveryAddress() {
        getDeliveryAddress();
    }

    /**
     * A row tap returns that address to a caller waiting for one.
     */
    @Override
    public void onItemClick(int position) {
        if (mbPickAddress && position >= 0 && position < malDeliveryAddress.size()) {
            Intent intent = new Intent();
            intent.putExtra("deliveryAddress", malDeliveryAddress.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddDeliveryAddress:
                openAddDeliveryAddress();
                break;

            default:
                break;
        }
    }

    private void openAddDeliveryAddress() {
        Intent intent = new Intent(this, DeliveryAddress_Edit_AddActivity.class);
        intent.putExtra("deliveryListScreenOpenedFromSettingMenu", miOpenedFromSettingMenu);
        intent.putExtra("mode", "add");
        startActivityForResult(intent, REQUEST_CODE_ADD_EDIT_DELIVERY);
    }

    /**
     * The add / edit screen answers with the saved address, or with "GpsEnabled" after the user
     * switched the location on, in which case the add screen is opened again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_EDIT_DELIVERY && resultCode == RESULT_OK) {
            getDeliveryAddress();
            if (data != null && data.getBooleanExtra("GpsEnabled", false)) {
                openAddDeliveryAddress();
            }
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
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
    public void showError(String error) {
        Utility.showSnackBar(mCoordinatorLayout, error, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showInternetConnectionError() {
        hideProgressbar();
        Utility.showSnackBar(mCoordinatorLayout, getString(R.string.msg_no_internet_message), Snackbar.LENGTH_LONG);
    }

    @Override
    public void setViewFor(int viewId, int errorType, String msg, String code) {

    }

    @Override
    public Activity getViewActivity() {
        return this;
    }
}
