/*
 * Drives the order and inquiry detail screen: it requests the detail, cancel reasons, return
 * reasons, cancellation, return and rating through a use-case controller, and shows the cancel,
 * return and rating dialogs itself. The controller is built on this presenter's own EventBus, and
 * each typed onEvent handler hides the progress bar and forwards its result to the view. Handlers
 * run only between registerBus and unRegisterBus. Reasons typed or chosen in a dialog are kept in
 * fields so the matching response handler can pass them back to the view. Every network call first
 * checks connectivity and, when offline, shows view state 1 without starting progress.
 */
package com.elrotra.mone.mvp.presenters;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrotra.domain.OrderHistoryDetailUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CancelOrderRequest;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.CancelReason;
import com.elrotra.model.entities.ChatIdResponse;
import com.elrotra.model.entities.GetReturnStatusRequest;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.OrderHistoryDetailRequest;
import com.elrotra.model.entities.OrderHistoryDetailResponse;
import com.elrotra.model.entities.ProductAttributes;
import com.elrotra.model.entities.ProductItem;
import com.elrotra.model.entities.RateOrderRequest;
import com.elrotra.model.entities.RateOrderResponse;
import com.elrotra.model.entities.ReturnReason;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.OrderHistoryDetailView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.CancelReasonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Presenter for one order or inquiry, fixed at construction by its reference number and order
 * type, which the rating and cancel dialogs reuse. It works with the customer id read once from
 * the login preferences.
 */
public class OrderHistoryDetailPresenter implements Presenter {

    private static final String TAG = "OrderHistoryDetailPresenter";
    static int miType = -1;
    private final OrderHistoryDetailView mView;
    /**
     * Rating picked in the rating dialog, from 1 to 5, or set through setRating. 0 means nothing
     * was picked, and the dialog's done image then only closes the dialog.
     */
    public int miRating = 0;
    /**
     * Holds the reason sent with the last cancel request so that onEvent(CancelOrderResponse) can
     * hand it to the view with the response.
     */
    String msCancelReason = "";
    /**
     * Holds the reason sent with the last return request, passed to the view with
     * GetReturnStatusResponse.
     */
    String msReturnReason = "";
    private final OrderHistoryDetailUseCaseController mController;
    /**
     * mdCancelOrderDialog holds whichever of the cancel or return popups was built last, because
     * both methods assign it.
     */
    Dialog mdRatingDialog, mdCancelOrderDialog, mCancelReasonDialog;
    /**
     * Free-text reason field of the popup built last. It is null until showCancelOrderPopup or
     * showReturnOrderPopup has run.
     */
    EditText edCancelReason;
    String msOrderRefNo;
    int miOrderType;
    /**
     * Decrypted customer id sent with the detail request. It is 0 when the login preferences have
     * no stored id.
     */
    public int customerId = 0;
    private final EventBus mEventBus;
    static Bundle bundle;
    static BaseView view;
    static boolean isFromNoti = false;

    /**
     * Creates a private EventBus and a controller bound to it, so responses reach only this
     * presenter once registerBus has been called.
     */
    public OrderHistoryDetailPresenter(OrderHistoryDetailView view, String orderRefNo, int orderType) {
        mEventBus = new EventBus();
        mController = new OrderHistoryDetailUseCaseController(mEventBus);
        mView = view;
        this.msOrderRefNo = orderRefNo;
        this.miOrderType = orderType;
        SharedPreferences loginSP = MoneApp.getSharedPreference("login", 0);
        String customerIdpref = loginSP.getString("customerId", null);
        // A stored id is decrypted with CryptLibUtil.M1Decrypt and parsed with Integer.parseInt,
        // which throws NumberFormatException if the result is not a decimal integer.
        customerId = customerIdpref != null ? Integer.parseInt(CryptLibUtil.M1Decrypt(customerIdpref)) : 0;

    }

    /**
     * Event subscriber method for ChatIdResponse
     *
     * @param response ChatIdResponse
     */
    public void onEvent(ChatIdResponse response) {
        // A chat id response only ends the progress indicator. Nothing else is done with it here.
        mView.hideProgressbar();
    }


    /**
     * Event subscriber method for api error
     *
     * @param error ApiError
     */
    public void onEvent(ApiError error) {
        mView.hideProgressbar();
        // View state 3 is the API error state and carries the server's message text.
        mView.setViewFor(3, 0, error.getMessage(), "");
    }

    /**
     * Event subscriber method for OrderHistoryDetailResponse
     *
     * @param response OrderHistoryDetailResponse
     */
    public void onEvent(OrderHistoryDetailResponse response) {
        mView.hideProgressbar();
        // The view renders the full detail response.
        mView.setupOrderHistoryDetail(response);
    }

    /**
     * Event subscriber method for CancelOrderResponse
     *
     * @param response CancelOrderResponse
     */
    public void onEvent(CancelOrderResponse response) {
        mView.hideProgressbar();
        // msCancelReason was set by the cancel popup just before the request, so the view receives
        // the reason the user submitted.
        mView.onOrderCancelled(response, msCancelReason);
    }


    /**
     * Event subscriber method for String events
     *
     * @param error
     */

    public void onEvent(String error) {
        // Any String posted on this bus lands here, whatever its content, and switches the view to
        // state 2.
        mView.hideProgressbar();
        mView.setViewFor(2, 0, "", "");
    }

    public void onEvent(CancelReason reason) {
        mView.hideProgressbar();
        // The view gets the list of cancel reasons and decides how to present it.
        mView.showCancelReasonPopup(reason.getCancelReasons());
    }

    public void onEvent(ReturnReason reason) {
        mView.hideProgressbar();
        mView.showReturnReasonPopup(reason.getReturnReasons());

    }

    public void onEvent(RateOrderResponse response) {
        mView.hideProgressbar();
        mView.onRateOrderSuccessful(response);
    }

    public void onEvent(GetReturnStatusResponse response) {
        mView.hideProgressbar();
        // Passes on the return reason stored by the return popup before the request was sent.
        mView.returnStatus(response, msReturnReason);
    }

    /**
     * Request the Order History Details
     */
    public void getOrderHistoryDetail(String orderRefNo, int orderInquiryType) {
        // Same pattern as every request below: if there is no connection the view shows state 1
        // and no progress bar is started, so no handler needs to hide it.
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            OrderHistoryDetailRequest request = new OrderHistoryDetailRequest();
            // The inquiry type and customer id come with the request, unlike the cancel and rate
            // requests, which send only the reference number and their own fields.
            request.setOrderInquiryType(orderInquiryType);
            request.setCustomerId(customerId);
            request.setOrderReferenceNumber(orderRefNo);
            mController.getOrderHistoryDetails(request);
        } else {
            mView.setViewFor(1, 0, "", "");
        }
    }


    /**
     * Request the Cancel reason
     */
    public void getCancelReasons() {
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            mController.getCancelReasons();
        } else {
            mView.setViewFor(1, 0, "", "");
        }
    }

    public void getReturnReasons() {
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            mController.getReturnReasons();
        } else {
            mView.setViewFor(1, 0, "", "");
        }
    }

    /**
     * Shows or hides the free-text reason box of the current popup. It throws NullPointerException
     * if called before either popup has been built.
     */
    public void setCancelEdittextVisibility(boolean status) {
        if (status) {
            edCancelReason.setVisibility(View.VISIBLE);
        } else {
            edCancelReason.setVisibility(View.GONE);

        }
    }


    /**
     * Checks the state of the order or inquiry and shows the matching action
     *
     */

    public void isOrderOrInquiry(int iOrderOrInquiry, String orderInquiryStatus, ArrayList<String> alReasons) {

        // Type 0 is an order and any other value is an inquiry. Status strings are compared
        // ignoring case, so "order placed" also opens the cancel popup with alReasons.
        if (iOrderOrInquiry == 0) {
            if (orderInquiryStatus.equalsIgnoreCase("Order Placed")) {
                showCancelOrderPopup(alReasons);
            } else if (orderInquiryStatus.equalsIgnoreCase("Order Completed") || orderInquiryStatus.equalsIgnoreCase("Order Picked up")) {
                // Completed or picked-up orders open the rating dialog with the header "Rate
                // Order".
                RateOrderDialog("Rate Order");
            } else {
                mView.handleCancelOrder();
            }
        } else {
            // For an inquiry, only the converted or closed status opens the rating dialog, titled
            // "Rate Inquiry". Every other status goes to the view's handleCancelOrder.
            if (orderInquiryStatus.equalsIgnoreCase("Inquiry Converted") || orderInquiryStatus.equalsIgnoreCase("Inquiry Closed")) {
                RateOrderDialog("Rate Inquiry");
            } else {
                mView.handleCancelOrder();
            }
        }
    }


    /**
     * Returns the action label for the status, or "" when there is none. It may also call
     * setRating or handleCancelOrder on the view as a side effect, so calling it changes the
     * screen.
     */
    public String getOrderLabelText(int iOrderOrInquiry, String orderInquiryStatus, int rating) {
        String StrLable = "";
        if (iOrderOrInquiry == 0) {
            // Assigned and Accepted orders get the "Cancel Order" label here, but isOrderOrInquiry
            // opens the cancel popup only for Order Placed and sends these two to
            // handleCancelOrder.
            if (orderInquiryStatus.equalsIgnoreCase("Order Placed")
                    || orderInquiryStatus.equalsIgnoreCase("Order Assigned") ||
                    orderInquiryStatus.equalsIgnoreCase("Order Accepted")) {
                StrLable = "Cancel Order";
            } else if (orderInquiryStatus.equalsIgnoreCase("Order Completed") || orderInquiryStatus.equalsIgnoreCase("Order Picked up")) {
                // Example: type 0, "Order Completed" and rating 4 call mView.setRating(4) and
                // return "". With rating 0 the result is "Rate Order".
                if (rating == 0) {
                    StrLable = "Rate Order";
                } else {
                    mView.setRating(rating);
                }
            } else {
                mView.handleCancelOrder();
            }
        } else {
            // For inquiries the rating is checked before the status, so any non-zero rating is
            // shown whatever the status is.
            if (rating == 0) {
                if (orderInquiryStatus.equalsIgnoreCase("Inquiry Converted") || orderInquiryStatus.equalsIgnoreCase("Inquiry Closed")) {
                    StrLable = "Rate Inquiry";
                } else {
                    mView.handleCancelOrder();
                }
            } else {
                mView.setRating(rating);
            }
        }

        return StrLable;
    }


    /**
     * Builds and shows the five-step rating dialog with the given header. Choosing a step stores
     * it in miRating, and the done image submits through callRatingOrder using the constructor's
     * reference number and type. The dialog stays open after submitting until onRatingSuccessful
     * dismisses it.
     */
    public void RateOrderDialog(String actionBarText) {
        mdRatingDialog = new Dialog(mView.getViewActivity(), R.style.CustomTheme);
        mdRatingDialog.setContentView(R.layout.dialog_rateorder_layout);

        ImageView ivDonerRating = (ImageView) mdRatingDialog.findViewById(R.id.drlIvDonerRating);
        RelativeLayout rlratingOne = (RelativeLayout) mdRatingDialog.findViewById(R.id.drorating_one);
        RelativeLayout rlratingTwo = (RelativeLayout) mdRatingDialog.findViewById(R.id.drorating_two);
        RelativeLayout rlratingThree = (RelativeLayout) mdRatingDialog.findViewById(R.id.drorating_three);
        RelativeLayout rlrating_four = (RelativeLayout) mdRatingDialog.findViewById(R.id.drorating_four);
        RelativeLayout rlrating_five = (RelativeLayout) mdRatingDialog.findViewById(R.id.drorating_five);
        TextView droTxtRatingText = (TextView) mdRatingDialog.findViewById(R.id.drlRateHeader);
        droTxtRatingText.setText(actionBarText);
        final ImageView ivRatingOne = (ImageView) mdRatingDialog.findViewById(R.id.droIvrating_one);
        final ImageView ivRatingTwo = (ImageView) mdRatingDialog.findViewById(R.id.droIvrating_two);
        final ImageView ivRatingThree = (ImageView) mdRatingDialog.findViewById(R.id.droIvrating_three);
        final ImageView ivRating_four = (ImageView) mdRatingDialog.findViewById(R.id.droIvrating_four);
        final ImageView ivRating_five = (ImageView) mdRatingDialog.findViewById(R.id.droIvrating_five);
        final TextView droTxtRatingText2 = (TextView) mdRatingDialog.findViewById(R.id.droTxtRatingText);



        // One listener serves all five tiles and tells them apart by view id. Each case sets
        // exactly one icon to its selected drawable and resets the other four, so only the last
        // tap is highlighted, then writes the caption for that step.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                switch (v.getId()) {
                    case R.id.drorating_one:
                        miRating = 1;
                        ivRatingOne.setImageResource(R.drawable.ic_rate_1_selected);
                        ivRatingTwo.setImageResource(R.drawable.ic_rate_2);
                        ivRatingThree.setImageResource(R.drawable.ic_rate_3);
                        ivRating_four.setImageResource(R.drawable.ic_rate_4);
                        ivRating_five.setImageResource(R.drawable.ic_rate_5);
                        droTxtRatingText2.setText("Disappointing");
                        break;
                    case R.id.drorating_two:
                        miRating = 2;
                        ivRatingOne.setImageResource(R.drawable.ic_rate_1);
                        ivRatingTwo.setImageResource(R.drawable.ic_rate_2_selected);
                        ivRatingThree.setImageResource(R.drawable.ic_rate_3);
                        ivRating_four.setImageResource(R.drawable.ic_rate_4);
                        ivRating_five.setImageResource(R.drawable.ic_rate_5);
                        droTxtRatingText2.setText("Not good");
                        break;
                    case R.id.drorating_three:
                        miRating = 3;
                        ivRatingOne.setImageResource(R.drawable.ic_rate_1);
                        ivRatingTwo.setImageResource(R.drawable.ic_rate_2);
                        ivRatingThree.setImageResource(R.drawable.ic_rate_3_selected);
                        ivRating_four.setImageResource(R.drawable.ic_rate_4);
                        ivRating_five.setImageResource(R.drawable.ic_rate_5);
                        droTxtRatingText2.setText("Satisfactory");
                        break;
                    case R.id.drorating_four:
                        miRating = 4;
                        ivRatingOne.setImageResource(R.drawable.ic_rate_1);
                        ivRatingTwo.setImageResource(R.drawable.ic_rate_2);
                        ivRatingThree.setImageResource(R.drawable.ic_rate_3);
                        ivRating_four.setImageResource(R.drawable.ic_rate_4_selected);
                        ivRating_five.setImageResource(R.drawable.ic_rate_5);
                        droTxtRatingText2.setText("Good");
                        break;
                    case R.id.drorating_five:
                        miRating = 5;
                        ivRatingOne.setImageResource(R.drawable.ic_rate_1);
                        ivRatingTwo.setImageResource(R.drawable.ic_rate_2);
                        ivRatingThree.setImageResource(R.drawable.ic_rate_3);
                        ivRating_four.setImageResource(R.drawable.ic_rate_4);
                        ivRating_five.setImageResource(R.drawable.ic_rate_5_selected);
                        droTxtRatingText2.setText("Outstanding");
                        break;
                }
            }
        };

// Call onClickListener to buttons
        rlratingOne.setOnClickListener(onClickListener);
        rlratingTwo.setOnClickListener(onClickListener);
        rlratingThree.setOnClickListener(onClickListener);
        rlrating_four.setOnClickListener(onClickListener);
        rlrating_five.setOnClickListener(onClickListener);
        // Tapping the done image with no rating chosen closes the dialog without a request.
        // Otherwise it sends the rating and leaves the dialog open.
        ivDonerRating.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (miRating == 0) {
                    mdRatingDialog.dismiss();
                } else {
                    callRatingOrder(msOrderRefNo, miOrderType, miRating);
                }
            }
        });
        // The window is full width, wraps its content height, and dims what is behind it to half
        // opacity. Gravity is set to the bottom once the dialog is showing.
        mdRatingDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        mdRatingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mdRatingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mdRatingDialog.getWindow().setDimAmount(0.5f);
        mdRatingDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mdRatingDialog.show();
        mdRatingDialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * its use to show the cancel order popup
     */

    public void showCancelOrderPopup(ArrayList<String> alReasons) {
        // Shows a dialog listing alReasons through CancelReasonAdapter, which also receives the
        // view. The button then validates the choice and sends the cancellation.
        mdCancelOrderDialog = new Dialog(mView.getViewActivity(), R.style.CustomTheme);
        mdCancelOrderDialog.setContentView(R.layout.dialog_cancelorder_layout);
        mView.getViewActivity().getLayoutInflater();

        final LinearLayout mDialogView = (LinearLayout) mdCancelOrderDialog.findViewById(R.id.llcancelDialog);
        Button btnCancelOrder = (Button) mdCancelOrderDialog.findViewById(R.id.btnCancelOrder);
        final RecyclerView rvCancelReasonList = (RecyclerView) mdCancelOrderDialog.findViewById(R.id.rvCancelReasonList);
        edCancelReason = (EditText) mdCancelOrderDialog.findViewById(R.id.ed_cancel_reason);

        rvCancelReasonList.setLayoutManager(new LinearLayoutManager(mView.getViewActivity()));

        // The adapter reports the chosen reason through getSelectedReason. A null or empty result
        // means nothing was chosen.
        final CancelReasonAdapter mCancelReasonAdapter = new CancelReasonAdapter(alReasons, mView);
        rvCancelReasonList.setAdapter(mCancelReasonAdapter);


        btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            String reason;

            @Override
            public void onClick(View v) {
                String strCancelOrder = mCancelReasonAdapter.getSelectedReason();
                if (strCancelOrder != null && !strCancelOrder.isEmpty()) {
                    // When the free-text box is visible, its trimmed text must be non-empty. The
                    // untrimmed text is what gets stored and sent, instead of the chosen list
                    // entry.
                    if (edCancelReason.getVisibility() == View.VISIBLE) {
                        if (edCancelReason.getText().toString().trim() == null || "".equalsIgnoreCase(edCancelReason.getText().toString().trim())) {
                            Utility.showSnackBar(mDialogView, mView.getViewActivity().getString(R.string.pls_enter_reason_msg), Snackbar.LENGTH_LONG);
                        } else {
                            reason = edCancelReason.getText().toString();
                            // The reason is stored before the request so that
                            // onEvent(CancelOrderResponse) can pass it to the view.
                            msCancelReason = reason;
                            callCancelOrder(msOrderRefNo, edCancelReason.getText().toString());
                        }
                    } else {
                        reason = strCancelOrder;
                        msCancelReason = reason;
                        callCancelOrder(msOrderRefNo, reason);
                    }
                } else {
                    // Nothing chosen in the list: a snackbar anchored in the dialog asks for a
                    // reason and no request is made.
                    Utility.showSnackBar(mDialogView, mView.getViewActivity().getString(R.string.pls_select_reason_msg), Snackbar.LENGTH_LONG);

                }
            }
        });
        mdCancelOrderDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        mdCancelOrderDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mdCancelOrderDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mdCancelOrderDialog.getWindow().setDimAmount(0.5f);
        mdCancelOrderDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mdCancelOrderDialog.show();
        mdCancelOrderDialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Shows the return order popup, reusing the cancel order layout
     */
    public void showReturnOrderPopup(ArrayList<String> alReasons) {
        // Builds the same layout as the cancel popup and relabels its title and button for
        // returns. It replaces mdCancelOrderDialog and edCancelReason, so callOnOrderCancel closes
        // this popup if it was the last one built.
        mdCancelOrderDialog = new Dialog(mView.getViewActivity(), R.style.CustomTheme);
        mdCancelOrderDialog.setContentView(R.layout.dialog_cancelorder_layout);
        mView.getViewActivity().getLayoutInflater();

        final LinearLayout mDialogView = (LinearLayout) mdCancelOrderDialog.findViewById(R.id.llcancelDialog);
        Button btnCancelOrder = (Button) mdCancelOrderDialog.findViewById(R.id.btnCancelOrder);
        TextView tvCancelOrder = (TextView) mdCancelOrderDialog.findViewById(R.id.tv_cancel_title);

        btnCancelOrder.setText("Return Order");
        tvCancelOrder.setText("Return Reasons");

        final RecyclerView rvCancelReasonList = (RecyclerView) mdCancelOrderDialog.findViewById(R.id.rvCancelReasonList);
        edCancelReason = (EditText) mdCancelOrderDialog.findViewById(R.id.ed_cancel_reason);

        rvCancelReasonList.setLayoutManager(new LinearLayoutManager(mView.getViewActivity()));

        final CancelReasonAdapter mCancelReasonAdapter = new CancelReasonAdapter(alReasons, mView);
        rvCancelReasonList.setAdapter(mCancelReasonAdapter);


        btnCancelOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same validation as the cancel popup, but the reason goes to msReturnReason and
                // is sent through getReturnStatus.
                String strReturnOrder = mCancelReasonAdapter.getSelectedReason();
                if (strReturnOrder != null && !strReturnOrder.isEmpty()) {
                    if (edCancelReason.getVisibility() == View.VISIBLE) {
                        if (edCancelReason.getText().toString().trim() == null || "".equalsIgnoreCase(edCancelReason.getText().toString().trim())) {
                            Utility.showSnackBar(mDialogView, mView.getViewActivity().getString(R.string.pls_enter_return_reason_msg), Snackbar.LENGTH_LONG);
                        } else {
                            String reason = edCancelReason.getText().toString();
                            msReturnReason = reason;
                            getReturnStatus(msOrderRefNo, edCancelReason.getText().toString());
                        }
                    } else {
                        String reason = strReturnOrder;
                        msReturnReason = reason;
                        getReturnStatus(msOrderRefNo, reason);
                    }
                } else {
                    // Both a missing choice and empty free text show the same return-reason
                    // message.
                    Utility.showSnackBar(mDialogView, mView.getViewActivity().getString(R.string.pls_enter_return_reason_msg), Snackbar.LENGTH_LONG);

                }
            }
        });
        mdCancelOrderDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        mdCancelOrderDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mdCancelOrderDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mdCancelOrderDialog.getWindow().setDimAmount(0.5f);
        mdCancelOrderDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mdCancelOrderDialog.show();
        mdCancelOrderDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Sends the cancellation for the given reference number and reason. The result comes back as
     * CancelOrderResponse or one of the error events.
     */
    public void callCancelOrder(String OrderRefNo, String sCancelReason) {
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            CancelOrderRequest request = new CancelOrderRequest();
            request.setOrderReferenceNumber(OrderRefNo);
            request.setReasonForCancel(sCancelReason);
            mController.callCancelOrder(request);
        } else {
            mView.setViewFor(1, 0, "", "");
        }
    }

    /**
     * Sends the return request carrying the reason. The result arrives as GetReturnStatusResponse.
     */
    public void getReturnStatus(String OrderRefNo, String sReturnReason) {
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            GetReturnStatusRequest request = new GetReturnStatusRequest();
            request.setOrderReferenceNumber(OrderRefNo);
            request.setReasonForReturn(sReturnReason);
            mController.getReturnOrder(request);
        } else {
            mView.setViewFor(1, 0, "", "");
        }
    }

    public void callOnOrderCancel() {
        // Closes the popup built last, cancel or return. It throws NullPointerException if neither
        // popup has been shown.
        mdCancelOrderDialog.dismiss();
    }

    public void onRatingSuccessful() {
        // Closes the rating dialog. This assumes RateOrderDialog has already built it.
        mdRatingDialog.dismiss();
    }

    /**
     * Sends the rating with the reference number and order type. RateOrderDialog passes the values
     * given to the constructor.
     */
    public void callRatingOrder(String OrderRefNo, int orderType, int orderRating) {
        if (NetworkUtils.getConnectivityStatus(mView.getViewActivity())) {
            mView.showProgressbar();
            RateOrderRequest request = new RateOrderRequest();
            request.setOrderReferenceNumber(OrderRefNo);
            request.setOrderInquiryType(orderType);
            request.setRating(orderRating);
            mController.callRateOrder(request);
        } else {
            mView.setViewFor(1, 0, "", "");
        }
    }

    /**
     * Sums the quantities of priced items and of their priced attributes,
     * stopping at the first unpriced attribute of each item
     */
    public int setTotalQuantity(ArrayList<ProductItem> alItem) {
        // Example: item A with price 10 and quantity 2 has attributes (price 5, qty 1), (price 0,
        // qty 3) and (price 4, qty 1). It adds 2+1, stops at the zero-priced attribute and skips
        // the last one, giving 3. An empty list returns 0.
        int iTotal = 0;
        for (int i = 0; i < alItem.size(); i++) {
            if (alItem.get(i).getPrice() > 0.0) {
                iTotal = iTotal + alItem.get(i).getQuantity();
            }
            // Attributes are counted even when the item's own price is 0. An item priced 0 with
            // one attribute (price 2, qty 1) adds only 1.
            for (int j = 0; j < alItem.get(i).getAttributes().size(); j++) {
                if (((ProductAttributes) alItem.get(i).getAttributes().get(j)).getPrice() > 0.0) {
                    iTotal = iTotal + ((ProductAttributes) alItem.get(i).getAttributes().get(j)).getQuantity();
                } else {
                    // The first attribute that is not priced ends the scan for this item, even if
                    // priced attributes follow it.
                    break;
                }
            }
        }
        return iTotal;
    }

    public void call(String phoneNo){
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is involved.
        Intent callIntent = new Intent();
        callIntent.setAction(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNo));
        mView.getViewActivity().startActivity(callIntent);
    }

    /**
     * Overwrites the rating used by the rating dialog. Any non-zero value makes its done image
     * submit instead of close.
     */
    public void setRating(int mrating){
        miRating = mrating;
    }

    /**
     * Registers the EventBus instance
     */
    @Override
    public void registerBus() {
        // Must be called before any request is made, or its response is not delivered to the
        // onEvent handlers above.
        mEventBus.register(this);
    }

    /**
     * Unregisters the EventBus instance
     */
    @Override
    public void unRegisterBus() {
        // After this, responses still in flight no longer reach this presenter, so their progress
        // bar is not hidden by it.
        mEventBus.unregister(this);
    }
}
