/*
 * Shows one order's details and lets the user accept it, cancel it or mark it delivered. On start
 * it reads the order reference, merchant id and customer id from the intent extras and builds the
 * presenter. It then either loads the order at once or, when opened from a notification, first
 * makes sure a customer is logged in and matches the notification's customer. The presenter
 * answers through the MerchantOrderDetailView callbacks: setMerchantOrderDetails fills the screen,
 * setViewFor swaps it for an error view, and the accept, cancel and delivered callbacks redraw the
 * status section and store a result intent for the caller. setupOrderStatusUI is the single place
 * that maps a status id to action buttons, badge background and call flag. All views live in the
 * inner MerchantOrderDetailHolder, which needs the layout to be set before it is built.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.MerchantCancelOrderResponse;
import com.elrotra.model.entities.ProductItem;
import com.elrotra.model.entities.RateOrderResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.MerchantOrderDetailPresenter;
import com.elrotra.mone.mvp.views.MerchantOrderDetailView;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.BaseScreen;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.adapters.OrderHistoryForOrdersListAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorators.SimpleDividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MerchantOrderDetailsActivity extends BaseScreen implements MerchantOrderDetailView, ErrorView.RetryListener {

    /**
     * Created in onCreate with the order reference and merchant id; its bus registration there
     * pairs with unRegisterBus in onDestroy.
     */
    MerchantOrderDetailPresenter presenter;
    /**
     * Order reference from the launching (or newest) intent, used for the direct loads and echoed
     * back as order_ref_no in every result intent.
     */
    String msOrderRefNo;
    MerchantOrderDetailHolder holder;
    /**
     * Always two decimals and at least one integer digit, for example 5 becomes "5.00", 0.5
     * becomes "0.50" and 1234.5 becomes "1234.50".
     */
    DecimalFormat formatter = new DecimalFormat("#0.00");
    /**
     * Replaced by the response list only when that list has items, otherwise it keeps its earlier
     * contents (empty on first load); the quantity total at the end of setMerchantOrderDetails
     * reads this field, not the response.
     */
    ArrayList<ProductItem> malProductItems = new ArrayList<>();
    /**
     * Number dialled by the call menu item; stays null until a response supplies a customer
     * number, and the call action does nothing while it is null or empty.
     */
    String msContactNo;
    /**
     * Last menu handed to onPrepareOptionsMenu, passed back in by setupOrderStatusUI before it
     * asks for a menu refresh.
     */
    Menu menuCall;
    int msMerchantId;
    /**
     * Status as last loaded, or as changed by an accept or deliver response.
     */
    private int miOrderStatus;
    /**
     * Notification fields come from the launch extras; notificationCustomerId is the customer the
     * order is checked against after login, and notificationOrderRefNumber is the reference loaded
     * once that check passes.
     */
    private boolean isFromNotification;
    private String notificationOrderRefNumber;
    private int notificationCustomerId;
    /**
     * Taken from the load response only when non-zero, and overwritten by the accept and deliver
     * responses.
     */
    private int miReceiverChatId;
    /**
     * Cancel reasons cached by showCancelReasonPopup; while non-empty, the cancel button opens the
     * popup without asking the presenter for reasons again. addAll appends rather than replaces.
     */
    ArrayList<String> malReasons = new ArrayList<>();
    /**
     * Set per status in setupOrderStatusUI and read in onPrepareOptionsMenu.
     */
    private boolean misCallvisible = false;
    /**
     * Picks one of three paths from the extras: a normal launch loads the order at once; a
     * notification launch that carries a customer id and ref number loads it only when a customer
     * is logged in, otherwise it opens login with request code 153 and continues in
     * onActivityResult; any other notification launch closes the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_order_details);
        // The holder binds views from the layout set just above, so it must come after
        // setContentView and before the toolbar is used.
        holder = new MerchantOrderDetailHolder(this);
        setSupportActionBar(holder.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Bundle bundle = getIntent().getExtras();
        // Both fields read the same order_ref_no extra; the notification copy is the one
        // onActivityResult reloads with.
        msOrderRefNo = bundle.getString("order_ref_no");
        notificationOrderRefNumber = getIntent().getStringExtra("order_ref_no");
        msMerchantId = bundle.getInt("MerchantId");
        // getInt yields 0 when the extra is absent, and a notification launch with 0 here falls
        // through to finish().
        notificationCustomerId = bundle.getInt("CustomerId");
        isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        presenter = new MerchantOrderDetailPresenter(this, msOrderRefNo, msMerchantId);
        // Registered before the first load request so the presenter's reply can reach this view.
        presenter.registerBus();
        int customerId = 0;
        if (!isFromNotification) {
            presenter.getMerchantOrderDetail(msOrderRefNo);
        } else if (notificationCustomerId != 0 && notificationOrderRefNumber != null) {
            // A null login record and a stored customer id of 0 are treated alike, as no usable
            // login.
            customerId = Utility.getAutoLoginDetailFromPref() != null ? Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
            if (customerId == 0) {
                // Old login data is cleared and this activity recorded with
                // MoneApp.setPreviousActivity before login starts; onActivityResult resets it to
                // null when login succeeds.
                clearLoginData();
                Intent loginIntent = new Intent(this, LoginRegisterActivity.class);
                MoneApp.setPreviousActivity(this);
                startActivityForResult(loginIntent, 153);
            } else if (customerId != notificationCustomerId) {
                Utility.showSnackBar(holder.modOrderDetail, getString(R.string.msg_unauthorized_user), 0);
                onBackPressed();
            } else {
                presenter.getMerchantOrderDetail(msOrderRefNo);
            }
        } else {
            finish();
        }
        // Title starts blank and is replaced by the branch area name once details arrive.
        getSupportActionBar().setTitle("");
    }

    /**
     * Repeats onCreate's routing for an intent delivered to this running activity, reusing the
     * existing presenter and holder instead of building new ones.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle bundle = getIntent().getExtras();
        notificationOrderRefNumber = getIntent().getStringExtra("order_ref_no");
        msOrderRefNo = notificationOrderRefNumber;
        presenter.msOrderRefNo = msOrderRefNo;
        msMerchantId = bundle.getInt("MerchantId");
        notificationCustomerId = bundle.getInt("CustomerId");
        isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        int customerId = 0;
        if (!isFromNotification) {
            presenter.getMerchantOrderDetail(msOrderRefNo);
        } else if (notificationCustomerId != 0 && notificationOrderRefNumber != null) {
            customerId = Utility.getAutoLoginDetailFromPref() != null ? Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;
            if (customerId == 0) {
                clearLoginData();
                Intent loginIntent = new Intent(this, LoginRegisterActivity.class);
                MoneApp.setPreviousActivity(this);
                startActivityForResult(loginIntent, 153);
            } else if (customerId != notificationCustomerId) {
                Utility.showSnackBar(holder.modOrderDetail, getString(R.string.msg_unauthorized_user), 0);
                onBackPressed();
            } else {
                presenter.getMerchantOrderDetail(msOrderRefNo);
            }
        } else {
            finish();
        }
    }

    /**
     * Unregisters the presenter from its bus, pairing with registerBus in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unRegisterBus();
    }

    /**
     * Replaces the detail container with the error view: view 1 shows the no-internet config, 2 a
     * message derived from the HTTP code, 3 the server's message; any other value changes nothing
     * and errorCode is not read. Each config shows a retry button whose clicks reach onRetry.
     */
    @Override
    public void setViewFor(int view, int code, String message, String errorCode) {
        switch (view) {
            case 1:
                holder.modErrorView.setConfig(ErrorView.Config.create().
                        subtitle(getString(R.string.msg_no_internet_message)).
                        retryText(getString(R.string.btn_retry)).
                        retryVisible(true).
                        image(R.drawable.ic_no_internet).build());
                holder.modErrorView.setVisibility(View.VISIBLE);
                holder.merchantOrderDetailView.setVisibility(View.GONE);
                break;
            case 2:
                holder.modErrorView.setConfig(ErrorView.Config.create().
                        title(getResources().getString(R.string.msg_http_title)).
                        subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), code)).
                        retryText(getString(R.string.btn_retry)).
                        retryVisible(true).
                        image(R.drawable.ic_something_wrong).build());
                holder.modErrorView.setVisibility(View.VISIBLE);
                holder.merchantOrderDetailView.setVisibility(View.GONE);
                break;
            case 3:
                // TextUtils.isEmpty treats null and "" alike, so either falls back to the generic
                // server message.
                String errorMessage = TextUtils.isEmpty(message) ? getString(R.string.msg_server_error_message1) : message;
                holder.modErrorView.setConfig(ErrorView.Config.create().
                        title(getResources().getString(R.string.msg_http_title)).
                        subtitle(errorMessage).
                        retryText(getString(R.string.btn_retry)).
                        retryVisible(true).
                        image(R.drawable.ic_something_wrong).build());
                holder.modErrorView.setVisibility(View.VISIBLE);
                holder.merchantOrderDetailView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(this, "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    /**
     * Receives clicks for the accept and cancel buttons registered in the holder's constructor.
     * Once setMerchantOrderDetails runs, the accept button gets its own listener that replaces
     * this one but calls the same presenter method. Cancel asks the presenter for reasons on the
     * first click and reuses the cached list afterwards.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modTxtAcceptOrder:
                presenter.callAcceptOrder();
                break;
            case R.id.modTxtCancelOrder:
                if (malReasons.size() > 0)
                    presenter.showCancelOrderPopup(malReasons);
                else
                    presenter.getMerchantCancelReasons();
                break;
        }
    }

    /**
     * Fills every section from one response, hiding rows whose value is missing, empty or zero,
     * then applies the status UI and shows the scroll view. The tax, payment-charge, delivery-time
     * and order-date rows set both states; the other optional rows are only ever hidden here.
     */
    @Override
    public void setMerchantOrderDetails(final GetMerchantOrderDetailResponse response) {
        miOrderStatus = response.getOrderStatus();
        holder.odTxtCustomerName.setText(response.getCustomerName());
        holder.odTxtCustomerEmail.setText(response.getCustomerEmail());
        holder.odTxtOrderRefNo.setText("Order Ref. No: " + response.getReferenceNumber());
        getSupportActionBar().setTitle(response.getBranchAreaName());
        final String addr1 = response.getDeliveryAddressLine1(),
                addr2 = response.getDeliveryAddressLine2(),
                city = response.getDeliveryCity(),
                state = response.getDeliveryState(),
                country = response.getDeliveryCountry(),
                postal = response.getDeliveryPostalCode(),
                contactNumber = response.getContactNumber();
        if (response.getOrderStatus() == 3 || response.getOrderStatus() == 76 || response.getOrderStatus() == 9) {
            holder.modAddress.setText(Utility.generateAddress(addr1, addr2, "", city, state, country, postal, contactNumber));
            holder.iodPickupMap.setVisibility(View.VISIBLE);
        } else {
            holder.iodPickupMap.setVisibility(View.VISIBLE);
            holder.modAddress.setText(Utility.generateAddress(addr1, addr2, "", city, state, country, postal, contactNumber));

        }
        // The note is shown only for non-null, non-empty comments; otherwise its whole row is
        // hidden.
        if (response.getCustomerComments() != null && !"".equalsIgnoreCase(response.getCustomerComments())) {
            holder.modtvCustomerNote.setText(response.getCustomerComments());
            holder.modtvCustomerNote.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            holder.modllCustomerNote.setVisibility(View.GONE);
        }
        // getItems() must not be null; an empty list leaves malProductItems and the adapter as
        // they were.
        if (response.getItems().size() > 0) {
            malProductItems = response.getItems();
            holder.aOrderHistoryForOrdersListAdapter = new OrderHistoryForOrdersListAdapter(this, malProductItems, response.getCurrency(), 0, 100);
            holder.modRvProdctItems.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
            holder.modRvProdctItems.setLayoutManager(new LinearLayoutManager(this));
            holder.modRvProdctItems.setAdapter(holder.aOrderHistoryForOrdersListAdapter);
        }
        // Needs a positive charge; zero or negative hides the row. Example: a charge of 2.5 shows
        // as convert(currency) + " 2.50".
        if (response.getPaymentGatewayCharge() > 0) {
            holder.rlPaymentCharges.setVisibility(View.VISIBLE);
            holder.modPaymentCharge.setText(CurrencyConverter.convert(response.getCurrency()) + " " + formatter.format(response.getPaymentGatewayCharge()));
        } else {
            holder.rlPaymentCharges.setVisibility(View.GONE);
        }
        // Needs a positive discount; at 0 both the value and its header are hidden.
        if (response.getDiscount() > 0) {
            holder.modtvDiscount.setText(CurrencyConverter.convert(response.getCurrency()) + " " + formatter.format(response.getDiscount()));
        } else {
            holder.modtvDiscount.setVisibility(View.GONE);
            holder.modtvDiscountHeader.setVisibility(View.GONE);
        }
        // Shipping and tax test against exactly 0.0, so a negative amount is still shown, unlike
        // payment charge and discount, which need more than 0.
        if (response.getDeliveryCharge() != 0.0) {
            holder.modShippingCharge.setText(CurrencyConverter.convert(response.getCurrency()) + " " + formatter.format(response.getDeliveryCharge()));
        } else {
            holder.llShippingCharges.setVisibility(View.GONE);
        }
        if (response.getTotalTax() != 0.0) {
            holder.modTxtTotalTax.setVisibility(View.VISIBLE);
            holder.rlTotalTax.setVisibility(View.VISIBLE);
            holder.modTxtTotalTax.setText(CurrencyConverter.convert(response.getCurrency()) + " " + formatter.format(response.getTotalTax()));

        } else {
            holder.modTxtTotalTax.setVisibility(View.GONE);
            holder.rlTotalTax.setVisibility(View.GONE);
        }
        // A zero chat id in the response keeps whatever id was stored before.
        if (response.getReceiverChatId() != 0) {
            miReceiverChatId = response.getReceiverChatId();
        }
        if (response.getPaymentType() != null && !"".equalsIgnoreCase(response.getPaymentType()))
            holder.modTxtPaymentType.setText(response.getPaymentType());
        else
            holder.llPaymentType.setVisibility(View.GONE);

        if (response.getDeliveryDate() != null && !"".equalsIgnoreCase(response.getDeliveryDate())) {
            holder.modDeliveryTime.setVisibility(View.VISIBLE);
            holder.llDeliveryTime.setVisibility(View.VISIBLE);
            // Example: date D, from F and to T show as "D F-T"; a null time prints as "null"
            // through string concatenation.
            holder.modDeliveryTime.setText(response.getDeliveryDate() + " " + response.getDeliveryFromTime() + "-" + response.getDeliveryToTime());
        } else {
            holder.llDeliveryTime.setVisibility(View.GONE);
        }
        if (response.getPaymentStatus() != null && !"".equalsIgnoreCase(response.getPaymentStatus()))
            holder.modtvPaymentStatus.setText(response.getPaymentStatus());
        else
            holder.modtvPaymentStatus.setText("-");
        // A total of exactly 0.0 leaves modtvPayment with its layout text.
        if (response.getTotal() != 0.0) {
            holder.modtvPayment.setText(CurrencyConverter.convert(response.getCurrency()) + " " + formatter.format(response.getTotal()));
        }
        // The cancel-reason row is shown when a reason exists and is not hidden here when none
        // does.
        if (response.getCancelReason() != null && !"".equalsIgnoreCase(response.getCancelReason())) {
            holder.modTxtOrderCancelReason.setVisibility(View.VISIBLE);
            holder.modTxtOrderCancelReason.setText(response.getCancelReason());
        }
        // A null customer number also passes this test, since "".equalsIgnoreCase(null) is false;
        // the call action's isEmpty check covers both null and empty.
        if (!"".equalsIgnoreCase(response.getCustomerNumber()))
            msContactNo = response.getCustomerNumber();
        if (response.getOrderDateTime() != null && !"".equalsIgnoreCase(response.getOrderDateTime())) {
            holder.odTxtDate.setText(response.getOrderDateTime());
            holder.llOrderDate.setVisibility(View.VISIBLE);
        } else {
            holder.llOrderDate.setVisibility(View.GONE);
        }

        // A delivery type equal, ignoring case, to the pick-up label hides the whole address
        // block; any other type, including null, gets the delivery label and a map listener.
        if (response.getDeliveryType() != null && response.getDeliveryType().equalsIgnoreCase(getString(R.string.pick_up_label))) {
            holder.modllDeliveyAddress.setVisibility(View.GONE);
        } else {
            holder.modDeliveyAddressLabel.setText(R.string.del_address);
            holder.iodPickupMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Parts are joined with commas, and a null part appears in the query as the
                    // text "null".
                    String addressStr = addr1 + "," + addr2 + "," + city + "," + state + "," + country + "," + postal;
                    Address cuurent_location = Utility.getLocationFromAddress(addressStr, MerchantOrderDetailsActivity.this);
                    // A resolved address opens a maps URL routing from its coordinates (saddr) to
                    // the branch coordinates (daddr); a null lookup result shows a snackbar
                    // instead.
                    if (cuurent_location != null) {
                        // Route from the delivery address to the branch
                        Intent intent = new Intent(
                                android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?saddr=" + cuurent_location.getLatitude() + "," + cuurent_location.getLongitude() + "&daddr=" + response.getBranchLatitude() + "," + response.getBranchLongitude()));
                        startActivity(intent);
                    } else {
                        Utility.showSnackBar(holder.modOrderDetail, getString(R.string.address_not_found), 0);
                    }
                }
            });
        }

        // Adds each positively priced item's quantity, plus attribute quantities up to the first
        // attribute whose price is not positive; the break skips that attribute and all after it
        // in the same item. Example: an item priced 10 with quantity 2 and attributes (5, qty 1),
        // (0, qty 3), (4, qty 2) gives 2 + 1 = 3; an item priced 0 with quantity 5 adds nothing,
        // yet its attributes are still scanned.
        if (malProductItems.size() > 0) {
            int totalQuantity = 0;
            for (int i = 0; i < malProductItems.size(); i++) {
                if (malProductItems.get(i).getPrice() > 0) {
                    totalQuantity = totalQuantity + malProductItems.get(i).getQuantity();
                }
                // getAttributes() must not be null for any item.
                for (int j = 0; j < malProductItems.get(i).getAttributes().size(); j++) {
                    if (malProductItems.get(i).getAttributes().get(j).getPrice() > 0) {
                        totalQuantity = totalQuantity + malProductItems.get(i).getAttributes().get(j).getQuantity();
                    } else {
                        break;
                    }

                }
            }
            holder.odTxtTotalQuantity.setText(getString(R.string.total_label_order_detail) + totalQuantity + getString(R.string.item_order_detail_label));
        }
        // These listeners replace the holder's accept listener; the delivered button has no other
        // listener.
        holder.modTxtAcceptOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.callAcceptOrder();
            }
        });
        holder.modTxtDeliveredOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.callCompletedOrder();
            }
        });
        holder.modTxtOrderStatus.setText(response.getOrderStatusName());
        // Runs after the status text is set; it changes colour, background, buttons and the call
        // flag but not the text.
        setupOrderStatusUI(response.getOrderStatus());
        holder.modOrderDetail.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the menu for setupOrderStatusUI and sets the call item visible; the chat item is
     * looked up but left as inflated.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.menuCall = menu;

        MenuItem call = menu.findItem(R.id.action_call);
        MenuItem chat = menu.findItem(R.id.action_chat);
        if (misCallvisible) {
            call.setVisible(true);

        } else {
            call.setVisible(true);

        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Maps a status id to badge background, call flag and action buttons. It first resets the text
     * colour and shows the options row, so cases that hide the row start from a shown one; buttons
     * a case does not name keep their earlier visibility, for example status 58 leaves the
     * delivered button as it was. The default case shows accept and cancel and leaves
     * misCallvisible unchanged. Afterwards it reruns onPrepareOptionsMenu on the stored menu and
     * invalidates the menu so it is prepared again.
     */
    private void setupOrderStatusUI(int orderStatus) {
        holder.modTxtOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
        holder.mll_order_option.setVisibility(View.VISIBLE);
        switch (orderStatus) {
            case 3:
                misCallvisible = false;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.VISIBLE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 4:
                misCallvisible = true;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.GONE);
                holder.modTxtDeliveredOrder.setVisibility(View.VISIBLE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 5:
                misCallvisible = true;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.GONE);
                holder.modTxtDeliveredOrder.setVisibility(View.VISIBLE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 6:
                misCallvisible = true;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.GONE);
                holder.modTxtDeliveredOrder.setVisibility(View.VISIBLE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 7:
                misCallvisible = true;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 8:
                misCallvisible = true;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 9:
                misCallvisible = false;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
                break;
            case 10:
                misCallvisible = true;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
                break;
            case 11:
                misCallvisible = true;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 58:
                misCallvisible = true;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            case 76:
                misCallvisible = false;
                holder.mll_order_option.setVisibility(View.GONE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_closed_rectangle);
                break;
            case 100:
                misCallvisible = true;
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.GONE);
                holder.modTxtDeliveredOrder.setVisibility(View.VISIBLE);
                holder.modTxtOrderStatus.setBackgroundResource(R.drawable.order_status_open_rectangle);
                break;
            default:
                holder.mll_order_option.setVisibility(View.VISIBLE);
                holder.modTxtCancelOrder.setVisibility(View.VISIBLE);
                holder.modTxtAcceptOrder.setVisibility(View.VISIBLE);
                break;
        }
        onPrepareOptionsMenu(menuCall);

        invalidateOptionsMenu();
    }

    /**
     * Hides all order actions, shows the given reason and a cancelled label, and stores a
     * RESULT_OK (-1) result carrying ORDER_STATUS_ID and order_ref_no for the launching screen.
     * Unlike accept and deliver, it bypasses setupOrderStatusUI and leaves miOrderStatus
     * unchanged.
     */
    @Override
    public void onOrderCancel(String reason, final int orderStatusId) {
        presenter.callOnOrderCancel();
        holder.mll_order_option.setVisibility(View.GONE);
        holder.modTxtOrderCancelReason.setVisibility(View.VISIBLE);
        holder.modTxtOrderCancelReason.setText(reason);
        holder.modTxtOrderStatus.setText(R.string.order_cancelled);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ORDER_STATUS_ID", orderStatusId);
        resultIntent.putExtra("order_ref_no", msOrderRefNo);
        setResult(-1, resultIntent);
    }

    /**
     * Redraws the status section for the returned id, labels it through Utility.getOrderStatus,
     * keeps the new chat id and status, and stores the same result intent as cancel so the caller
     * can update its own copy of the order.
     */
    @Override
    public void onAcceptOrder(final int orderStatusId, MerchantCancelOrderResponse response) {
        Utility.showSnackBar(holder.modOrderDetail, getString(R.string.order_accepted), 0);
        setupOrderStatusUI(orderStatusId);
        holder.modTxtOrderStatus.setText(Utility.getOrderStatus(orderStatusId));
        holder.iodPickupMap.setVisibility(View.VISIBLE);
        miReceiverChatId = response.getReceiverChatId();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ORDER_STATUS_ID", orderStatusId);
        resultIntent.putExtra("order_ref_no", msOrderRefNo);
        miOrderStatus = orderStatusId;
        setResult(-1, resultIntent);
    }

    /**
     * Mirrors onAcceptOrder step for step, differing only in the snackbar text.
     */
    @Override
    public void onDeliveredOrder(final int orderStatusId, MerchantCancelOrderResponse response) {
        Utility.showSnackBar(holder.modOrderDetail, getString(R.string.order_completed), 0);
        setupOrderStatusUI(orderStatusId);
        holder.modTxtOrderStatus.setText(Utility.getOrderStatus(orderStatusId));
        holder.iodPickupMap.setVisibility(View.VISIBLE);
        miReceiverChatId = response.getReceiverChatId();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ORDER_STATUS_ID", orderStatusId);
        resultIntent.putExtra("order_ref_no", msOrderRefNo);
        miOrderStatus = orderStatusId;
        setResult(-1, resultIntent);
    }

    /**
     * Caches the reasons so later cancel clicks skip the fetch, then shows the popup with the
     * reasons just received.
     */
    @Override
    public void showCancelReasonPopup(ArrayList<String> reasons) {
        malReasons.addAll(reasons);
        presenter.showCancelOrderPopup(reasons);
    }

    /**
     * Passes whether the "other" reason is selected on to the presenter's text-field visibility
     * setter.
     */
    @Override
    public void hideVisibleCancelReasonEdittext(boolean isOtherSelected) {
        presenter.setCancelEdittextVisibility(isOtherSelected);
    }

    /**
     * Shows the rating row and sets icon and label for ids 1 to 5; any other id shows the row with
     * whatever icon and label it already had.
     */
    @Override
    public void setRating(int rating_id) {
        holder.rlRating.setVisibility(View.VISIBLE);
        if (rating_id == 1) {
            holder.odIvRating.setImageResource(R.drawable.ic_rate_1_selected);
            holder.odTxtOrderRating.setText("Disappointing");
        } else if (rating_id == 2) {
            holder.odIvRating.setImageResource(R.drawable.ic_rate_2_selected);
            holder.odTxtOrderRating.setText("Not good");
        } else if (rating_id == 3) {
            holder.odIvRating.setImageResource(R.drawable.ic_rate_3_selected);
            holder.odTxtOrderRating.setText("Satisfactory");
        } else if (rating_id == 4) {
            holder.odIvRating.setImageResource(R.drawable.ic_rate_4_selected);
            holder.odTxtOrderRating.setText("Good");
        } else if (rating_id == 5) {
            holder.odIvRating.setImageResource(R.drawable.ic_rate_5_selected);
            holder.odTxtOrderRating.setText("Outstanding");
        }
    }

    @Override
    public void onRateOrderSuccessful(RateOrderResponse rateOrderResponse) {

    }

    @Override
    public void callAcceptOrder() {

    }

    @Override
    public void callCancelORder() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Gives the presenter and HttpUtility this activity as their context.
     */
    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void onRetry() {

    }

    class MerchantOrderDetailHolder {
        @BindView(R.id.iodPickupMap)
        ImageView iodPickupMap;
        @BindView(R.id.llDeliveryTime)
        LinearLayout llDeliveryTime;
        @BindView(R.id.llOrderDate)
        LinearLayout llOrderDate;
        @BindView(R.id.rlTotalTax)
        RelativeLayout rlTotalTax;
        @BindView(R.id.rlPaymentCharges)
        RelativeLayout rlPaymentCharges;
        @BindView(R.id.modPaymentCharge)
        TextView modPaymentCharge;
        @BindView(R.id.modTxtTotalTax)
        TextView modTxtTotalTax;
        @BindView(R.id.imodOrderRatingHeader)
        TextView odTxtOrderRatingHeader;
        @BindView(R.id.imodTxtOrderRating)
        TextView odTxtOrderRating;
        @BindView(R.id.imodIvRating)
        ImageView odIvRating;
        @BindView(R.id.rlRating)
        RelativeLayout rlRating;
        @BindView(R.id.modDeliveryTime)
        TextView modDeliveryTime;
        @BindView(R.id.merchantOrderDetailView)
        RelativeLayout merchantOrderDetailView;
        @BindView(R.id.modDeliveyAddressLabel)
        TextView modDeliveyAddressLabel;
        @BindView(R.id.modTxtPaymentType)
        TextView modTxtPaymentType;
        @BindView(R.id.odTxtOrderRefNo)
        TextView odTxtOrderRefNo;
        @BindView(R.id.modtvPaymentStatusHeader)
        TextView modtvPaymentStatusHeader;
        @BindView(R.id.modllCustomerNote)
        LinearLayout modllCustomerNote;
        @BindView(R.id.modTxtAcceptOrder)
        TextView modTxtAcceptOrder;
        @BindView(R.id.mll_order_option)
        LinearLayout mll_order_option;
        @BindView(R.id.odTxtCustomerName)
        TextView odTxtCustomerName;
        @BindView(R.id.odTxtCustomerEmail)
        TextView odTxtCustomerEmail;
        @BindView(R.id.modTxtDeliveredOrder)
        TextView modTxtDeliveredOrder;
        @BindView(R.id.modtvDiscountHeader)
        TextView modtvDiscountHeader;
        @BindView(R.id.modAddress)
        TextView modAddress;
        @BindView(R.id.modTxtCancelOrder)
        TextView modTxtCancelOrder;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.modtvDiscount)
        TextView modtvDiscount;
        @BindView(R.id.modOrderDetail)
        ScrollView modOrderDetail;
        @BindView(R.id.modllDeliveyAddress)
        LinearLayout modllDeliveyAddress;
        @BindView(R.id.modErrorView)
        ErrorView modErrorView;
        @BindView(R.id.modtvCustomerNote)
        TextView modtvCustomerNote;
        @BindView(R.id.modtvPaymentStatus)
        TextView modtvPaymentStatus;
        @BindView(R.id.modTxtOrderStatus)
        TextView modTxtOrderStatus;
        /**
         * Not bound from the layout; assigned each time a response with items arrives.
         */
        OrderHistoryForOrdersListAdapter aOrderHistoryForOrdersListAdapter;
        @BindView(R.id.modShippingCharge)
        TextView modShippingCharge;
        @BindView(R.id.llShippingCharges)
        RelativeLayout llShippingCharges;
        @BindView(R.id.llPaymentType)
        LinearLayout llPaymentType;
        @BindView(R.id.modTxtOrderCancelReason)
        TextView modTxtOrderCancelReason;
        @BindView(R.id.modtvPayment)
        TextView modtvPayment;
        @BindView(R.id.modRvProdctItems)
        RecyclerView modRvProdctItems;
        @BindView(R.id.odTxtDate)
        TextView odTxtDate;
        @BindView(R.id.odTxtTotalQuantity)
        TextView odTxtTotalQuantity;

        /**
         * Binding comes first because the lines after it use the bound views. The constructor
         * wires the error view's retry and the accept and cancel clicks to the activity, and sets
         * the starting text colours for the address and payment status.
         */
        public MerchantOrderDetailHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            modErrorView.setOnRetryListener(MerchantOrderDetailsActivity.this);
            modTxtAcceptOrder.setOnClickListener(MerchantOrderDetailsActivity.this);
            modTxtCancelOrder.setOnClickListener(MerchantOrderDetailsActivity.this);
            modAddress.setTextColor(ContextCompat.getColor(MerchantOrderDetailsActivity.this, R.color.black));
            modtvPaymentStatus.setTextColor(ContextCompat.getColor(MerchantOrderDetailsActivity.this, R.color.red));
        }
    }

    /**
     * Inflates menu_chat, whose action_call item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_chat, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home goes back; the call item dials msContactNo when it is non-empty and is consumed either
     * way; other items, action_chat included, go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_call:
                if (!TextUtils.isEmpty(msContactNo)) {
                    Utility.phoneCallIntent(getViewActivity(), msContactNo);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only request 153, the login opened for a notification. A cancelled or failed login
     * closes the screen. After a successful login, a missing record or customer id 0 sends the
     * user back to login, a different customer from the notification gets an unauthorized message
     * and leaves, and the matching customer gets the order loaded by the notification's ref
     * number.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 153) {

            if (resultCode == RESULT_OK) {
                MoneApp.setPreviousActivity(null);

                if (Utility.getAutoLoginDetailFromPref() != null) {
                    int customerId = Utility.getAutoLoginDetailFromPref().getCustomerId();

                    if (customerId == 0) {
                        clearLoginData();
                        Intent loginIntent = new Intent(this, LoginRegisterActivity.class);
                        MoneApp.setPreviousActivity(this);
                        startActivityForResult(loginIntent, 153);

                    } else {
                        if (customerId != notificationCustomerId) {
                            Utility.showSnackBar(holder.modOrderDetail, getString(R.string.msg_unauthorized_user), 0);
                            onBackPressed();
                        } else {
                            presenter.getMerchantOrderDetail(notificationOrderRefNumber);
                        }
                    }
                } else {
                    clearLoginData();
                    Intent loginIntent = new Intent(this, LoginRegisterActivity.class);
                    MoneApp.setPreviousActivity(this);
                    startActivityForResult(loginIntent, 153);
                }
            } else {
                finish();
            }
        }
    }
}
