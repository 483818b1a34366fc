/*
 * Shows the cart's selected products and completes the cart as either an order or an inquiry. A
 * presenter loads the items and reports back through setOrderList, showError and the progress
 * callbacks, while the activity renders the list and the total and handles removal with undo. The
 * cart's inquiry type chooses the flow: type 1 shows a required customer note and sends the
 * inquiry through the presenter after a login if no customer id is stored, while other types hide
 * the note and open order confirmation. Store, branch and currency values come from the user_info
 * preferences and are passed on as extras to the next screens.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.PlaceInquiryResponse;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.OrderListPresenter;
import com.elrotra.mone.mvp.views.OrderListView;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.OrderListAdapter;
import com.elrotra.mone.views.listners.OrderListItemClickListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;

public class OrderListActivity extends BaseScreen implements OrderListView, OrderListItemClickListener {

    private static final String TAG = "OrderListActivity";
    /**
     * Read once in onCreate from user_info; they fall back to 0 or "" when a key is missing, and
     * are then forwarded as extras.
     */
    private String msStoreName;
    private int miStoreId;
    private int miBranchId;
    private String currencyCode;
    /**
     * The adapter is constructed with this list, and setOrderList and the undo path both work
     * against it.
     */
    ArrayList<SelectedProductInfo> malProductList = new ArrayList<SelectedProductInfo>();
    OrderListAdapter mOrderListAdapter;
    LinearLayoutManager mLayoutManager;
    OrderListPresenter mOrderListPresenter;
    ViewHolder viewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        // The holder binds the views and builds the adapter, so it has to come before
        // setSupportActionBar, the click listener and getOrderList, all of which use its fields or
        // mOrderListAdapter.
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        viewHolder.mibtnOrder.setOnClickListener(this);
        mOrderListPresenter = new OrderListPresenter(this);
        // The bus is registered here, unregistered in onStop() and registered again in
        // onRestart() when returning from a stopped state.
        mOrderListPresenter.registerBus();

        miStoreId = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getInt("storeId", 0);
        msStoreName = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getString("storeName", "");
        miBranchId = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getInt("branch_Id", 0);
        currencyCode = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getString("currency", "");

        // Inquiry type 1 needs a customer note and shows no price total; any other type hides the
        // note and shows the total. onCalculateTotal later replaces the checkout label set here.
        if (MoneApp.getMyCart().getOrderInquiryType() == 1) {
            viewHolder.aolCheckout.setText(R.string.lbl_submit_inquiry);
            viewHolder.aolEdCustomerNote.setVisibility(View.VISIBLE);
            viewHolder.aolTxtTotal.setVisibility(View.GONE);
        } else {
            viewHolder.aolCheckout.setText(R.string.lbl_submit_order);
            viewHolder.aolEdCustomerNote.setVisibility(View.GONE);
            viewHolder.aolTxtTotal.setVisibility(View.VISIBLE);
        }
        // The request goes through the presenter created above; items come back through
        // setOrderList.
        getOrderList();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both flags are optional extras that default to false, so a plain launch shows neither
        // the snackbar nor the stock dialog.
        if (getIntent().getBooleanExtra("showToast", false))
            Utility.showSnackBar(viewHolder.aolMain_content, getString(R.string.msg_update_product_qty_in_cart), Snackbar.LENGTH_LONG);

        if (getIntent().getBooleanExtra("is_invalid_stock", false)) {
            Utility.showDialogWithHandleButtonClickWithTitle(this, getString(R.string.title_cart_updated),
                    getString(R.string.msg_invalid_stock), getString(R.string.btn_ok), 135, new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            super.onClick(dialog, which);
                            dialog.dismiss();
                        }
                    });
        }
        getSupportActionBar().setTitle(R.string.lbl_order_summary);
    }

    @Override
    public void onBackPressed() {
        // This runs before super.onBackPressed() starts finishing the activity, so a
        // caller started for result receives RESULT_OK.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    /**
     * Holds the bound views of this screen; the generated binding class fills and clears its
     * fields.
     */
    class ViewHolder {
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.aolProgressLayout)
        RelativeLayout aolProgressLayout;
        @BindView(R.id.aolRvOrderList)
        RecyclerView aolRvOrderList;
        @BindView(R.id.aolErrorView)
        ErrorView aolErrorView;
        @BindView(R.id.aolTxtTotal)
        TextView aolTxtTotal;
        @BindView(R.id.checkoutLabel)
        TextView aolCheckout;
        @BindView(R.id.aolMain_content)
        CoordinatorLayout aolMain_content;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;
        @BindView(R.id.ibtnOrder)
        ImageButton mibtnOrder;
        @BindView(R.id.aolEdCustomerNote)
        EditText aolEdCustomerNote;
        @BindView(R.id.bottomLayout)
        RelativeLayout bottomLayout;

        /**
         * ButterKnife.bind has to run before the body, because the lines below read mIvBranding
         * and aolRvOrderList; it also sets up the outer activity's layout manager and adapter.
         */
        public ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);

            if (MoneApp.isMisBrandVisible())
                mIvBranding.setVisibility(View.VISIBLE);

            // The adapter is attached here, so items added later to malProductList appear after
            // notifyDataSetChanged.
            mLayoutManager = new LinearLayoutManager(OrderListActivity.this);
            mOrderListAdapter = new OrderListAdapter(OrderListActivity.this, malProductList);
            aolRvOrderList.setItemAnimator(new DefaultItemAnimator());
            aolRvOrderList.getItemAnimator().setAddDuration(300L);
            aolRvOrderList.getItemAnimator().setRemoveDuration(300L);
            aolRvOrderList.setLayoutManager(mLayoutManager);
            aolRvOrderList.setAdapter(mOrderListAdapter);
        }
    }

    public void getOrderList() {
        mOrderListPresenter.getOrderList();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        mOrderListPresenter.registerBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mOrderListPresenter.unRegisterBus();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (item.getItemId()) {
            case R.id.action_add_product:
                // getAddMore() of 2 opens the branch catalogue, reusing an existing instance
                // through CLEAR_TOP and SINGLE_TOP; any other value starts a QR scan, whose result
                // comes back in onActivityResult under IntentIntegrator.REQUEST_CODE.
                if (MoneApp.getAddMore() == 2) {
                    Intent intent = new Intent(this, BranchCatalogsActivity.class);
                    intent.putExtra("StoreId", miStoreId);
                    intent.putExtra("StoreName", msStoreName);
                    intent.putExtra("BranchId", miBranchId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    IntentIntegrator scanIntegrator = new IntentIntegrator(this);
                    scanIntegrator.setPrompt("Scan M1 Order QR Code");
                    scanIntegrator.initiateScan();
                }

                return true;
            case R.id.action_call:
                // The branch contact comes from user_info; with no stored number nothing happens,
                // though the event is still consumed.
                String mobile = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getString("branchContact", "");
                if (!TextUtils.isEmpty(mobile))
                    Utility.phoneCallIntent(getViewActivity(), mobile);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        menu.findItem(R.id.action_add_product).setVisible(false);
        menu.findItem(R.id.action_call).setVisible(false);

        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_add_to_cart, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void setOrderList(ArrayList<SelectedProductInfo> mProductList) {

        if (mProductList == null || mProductList.isEmpty()) {
            viewHolder.aolErrorView.setVisibility(View.VISIBLE);
            viewHolder.aolErrorView.setConfig(ErrorView.Config.create()
                    .title("").subtitle(getString(R.string.empty_cart))
                    .image(R.drawable.ic_something_wrong)
                    .retryVisible(false)
                    .build());

        } else {
            malProductList.addAll(mProductList);
            mOrderListAdapter.notifyDataSetChanged();
            onCalculateTotal();
        }
    }

    @Override
    public void showError(String msg) {
        Utility.showSnackBar(viewHolder.aolMain_content, msg, Snackbar.LENGTH_LONG);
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
    public void onItemClick(int pos) {

    }

    @Override
    public void setViewFor(int type, int errorType, String errorMessage, String errorTitle) {
        Utility.showSnackBar(viewHolder.bottomLayout, errorMessage, Snackbar.LENGTH_LONG);
    }

    @Override
    public void onRemoveItem(SelectedProductInfo productInfo, int pos) {
        // LENGTH_INDEFINITE keeps the undo snackbar visible until it is dismissed or its action is
        // pressed.
        Utility.showSnackBarWithUndo(viewHolder.aolMain_content, "Item removed", Snackbar.LENGTH_INDEFINITE, new UndoListener(pos, productInfo));
    }

    /**
     * Undo listener for undo cart items which is
     * removed from cart
     */
    public class UndoListener implements View.OnClickListener {
        int position;
        SelectedProductInfo mProductGroup;

        /**
         * Keeps the removed item and its former position, so undo can put it back in the same
         * place.
         */
        public UndoListener(int pos, SelectedProductInfo data) {
            this.position = pos;
            this.mProductGroup = data;
        }

        @Override
        public void onClick(View v) {
            MoneApp.getMyCart().undoRemoveFromCart();
            mOrderListAdapter.add(this.position, this.mProductGroup);
            viewHolder.aolRvOrderList.getAdapter().notifyDataSetChanged();
            onCalculateTotal();
        }
    }

    @Override
    public void onCalculateTotal() {

        String qtyString = "<font color='#FDC689'>" + String.valueOf(MoneApp.getMyCart().getCartItemCount()) + "</font>";
        String txtQty = String.format(getResources().getString(R.string.total_qty), qtyString);
        viewHolder.aolCheckout.setText(Html.fromHtml(txtQty), TextView.BufferType.SPANNABLE);
        // A whole-cart total of 12.5 becomes the converted currency symbol, a space and "12.50";
        // "%.2f" uses the default locale, so the decimal separator can vary.
        viewHolder.aolTxtTotal.setText(CurrencyConverter.convert(currencyCode) + " " + String.format("%.2f", MoneApp.getMyCart().getWholeCartTotal()));

    }


    @Override
    public void gotoProductAttribute(SelectedProductInfo productInfo, int position) {
        Intent intent = new Intent(getViewActivity(), ProductAttributeActivity.class);
        intent.putExtra("StoreName", msStoreName);
        intent.putExtra("StoreId", miStoreId);
        intent.putExtra("BranchId", miBranchId);
        intent.putExtra("productId", productInfo.getProductId());
        intent.putExtra("Is_From_Attribute", true);
        intent.putExtra("add_more", MoneApp.getAddMore());
        intent.putExtra("updateProductPosition", position);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // The scanner's request: a cancel goes back to the home screen without auto-login,
            // while OK is parsed as a scan result.
            case IntentIntegrator.REQUEST_CODE:
                switch (resultCode) {
                    case RESULT_CANCELED:
                        // CLEAR_TOP removes the activities above an existing home screen from the
                        // stack.
                        Intent intent1 = new Intent(this, HomeScreenActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.putExtra("doAutoLogin", false);
                        startActivity(intent1);
                        break;
                    case RESULT_OK:
                        // Contents can be null even with RESULT_OK; that case is only logged, and
                        // non-null contents go to showQrCodeInfo.
                        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

                        if (scanningResult != null) {
                            //we have a result
                            if (scanningResult.getContents() == null) {
                                AppLog.d(TAG, "No barcode captured, intent data is null " + getString(R.string.barcode_failure));
                            } else {
                                AppLog.d(TAG, getString(R.string.barcode_success));
                                AppLog.d(TAG, "barcode: " + scanningResult.getContents());
                                showQrCodeInfo(scanningResult.getContents());
                            }
                        }
                        break;
                }
                break;

            // Request 2 is the thank-you screen started by inquiryPlaced.
            case 2:
                redirectUserToMarketPlace();
                break;

            // Request 153 is the login started from onClick. The current presenter is
            // unregistered and a fresh presenter is registered before the inquiry is
            // placed.
            case 153:
                if (resultCode == RESULT_OK) {
                    mOrderListPresenter.unRegisterBus();
                    mOrderListPresenter = new OrderListPresenter(this);
                    mOrderListPresenter.registerBus();
                    MoneApp.setPreviousActivity(null);
                    mOrderListPresenter.placeInquiry(viewHolder.aolEdCustomerNote.getText().toString());
                }
                break;
        }
    }


    @Override
    public void redirectToBranchList(String qrCode, int productId, String storeName, int isPromoCode) {
        int isAvilableBranchId = MoneApp.getSharedPreference("user_info", Context.MODE_PRIVATE).getInt("branch_Id", 0);
        if (isAvilableBranchId == 0) {
            Intent branchActivity = new Intent(this, BranchListActivity.class);
            branchActivity.putExtra("productId", productId);
            branchActivity.putExtra("Is_From_Attribute", false);
            // qrCode must be a decimal integer, since Integer.parseInt throws
            // NumberFormatException otherwise.
            branchActivity.putExtra("StoreId", Integer.parseInt(qrCode));
            branchActivity.putExtra("add_more", 1);
            branchActivity.putExtra("OpenProductInfo", true);
            branchActivity.putExtra("isQRCodeScanned", true);
            startActivity(branchActivity);
        } else {
            Intent productAttribute = new Intent(this, ProductAttributeActivity.class);
            productAttribute.putExtra("productId", productId);
            productAttribute.putExtra("Is_From_Attribute", false);
            productAttribute.putExtra("StoreId", Integer.parseInt(qrCode));
            productAttribute.putExtra("add_more", 1);
            productAttribute.putExtra("isQRCodeScanned", true);
            productAttribute.putExtra("BranchId", isAvilableBranchId);
            startActivity(productAttribute);
        }
    }

    @Override
    public void showInternetConnectionError() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the soft keyboard hidden when the window gets focus again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ibtnOrder) {
            viewHolder.mibtnOrder.setFocusable(true);
            if (viewHolder.aolEdCustomerNote.getText().toString().length() == 0 && viewHolder.aolEdCustomerNote.getVisibility() == View.VISIBLE) {
                viewHolder.aolEdCustomerNote.setError(getString(R.string.inquiry_detail_err_msg));
            } else {
                viewHolder.aolRvOrderList.requestFocus();

                if (malProductList.size() > 0) {
                    if (MoneApp.getMyCart().getOrderInquiryType() == 0) {
                        Intent intent = new Intent(this, ConfirmOrderActivity.class);
                        intent.putExtra("StoreName", msStoreName);
                        intent.putExtra("StoreId", miStoreId);
                        startActivity(intent);
                    } else {
                        // A customer id of 0, or no auto-login record at all, means no logged-in
                        // customer; login is then started under request 153, and the inquiry is
                        // placed in onActivityResult once login succeeds.
                        int customerId = 0;

                        if (Utility.getAutoLoginDetailFromPref() != null)
                            customerId = Utility.getAutoLoginDetailFromPref().getCustomerId();

                        if (customerId == 0) {
                            MoneApp.setPreviousActivity(this);
                            startActivityForResult(new Intent(this, LoginRegisterActivity.class), 153);
                        } else {
                            // The note is checked again here, since the first check applies only
                            // while the note is visible.
                            if (viewHolder.aolEdCustomerNote.getText().toString().length() != 0) {
                                mOrderListPresenter.placeInquiry(viewHolder.aolEdCustomerNote.getText().toString());
                            } else {
                                showError(getString(R.string.inquiry_detail_err_msg));
                            }
                        }
                    }
                } else {
                    if (MoneApp.getMyCart().getOrderInquiryType() == 0)
                        Utility.showSnackBar(viewHolder.aolMain_content, getString(R.string.order_list_empty), Snackbar.LENGTH_LONG);
                    else
                        Utility.showSnackBar(viewHolder.aolMain_content, getString(R.string.inquiry_list_empty), Snackbar.LENGTH_LONG);
                }
            }
        }
    }

    /**
     * Any text set here is replaced the next time onCalculateTotal runs.
     */
    public void setTotal(String strTotal) {
        viewHolder.aolTxtTotal.setText(strTotal);
    }

    @Override
    public void inquiryPlaced(PlaceInquiryResponse tblInquiryDetail) {
        Utility.hideKeyboard(this);
        Intent intent = new Intent(this, ThankYouActivity.class);
        intent.putExtra("order_ref_no", tblInquiryDetail.getInquiryReferenceNo());
        intent.putExtra("Disclaimer", tblInquiryDetail.getStoreDisclaimer());
        intent.putExtra("order_type", MoneApp.getMyCart().getOrderInquiryType());
        startActivityForResult(intent, 2);
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }
}
