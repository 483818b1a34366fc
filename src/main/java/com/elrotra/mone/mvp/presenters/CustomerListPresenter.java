/*
 * Drives a customer list screen and lets the user message selected customers. The view sets the
 * public filter and paging fields. getCustomerList copies them into a CustomerListRequest and
 * hands it to a use-case controller. The controller posts results to a private EventBus that this
 * presenter alone subscribes to, through registerBus. The onEvent overloads forward the customer
 * list, API errors and message-sent confirmations back to the view. showSendMessagePopup builds a
 * bottom dialog whose fields and length limits depend on the channel type, and its Send button
 * validates the input before calling sendMessage.
 */
package com.elrotra.mone.mvp.presenters;

import android.app.Dialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrotra.domain.CustomerListUseCaseController;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerListRequest;
import com.elrotra.model.entities.CustomerResponse;
import com.elrotra.model.entities.FilterCustomerRequest;
import com.elrotra.model.entities.OrderStatus;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.CustomerListView;
import com.elrotra.mone.utils.Utility;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CustomerListPresenter {
    private static final String TAG = CustomerListPresenter.class.getSimpleName();
    private final CustomerListView mCustomerListView;
    private final CustomerListUseCaseController mCustomerListUseCaseController;
    /**
     * Filter values that setCustomerListRequest copies unchanged into every list request, so an
     * empty string goes out as an empty filter rather than being left out.
     */
    public String name = "", email = "", mobile = "", orderdProductName = "";
    public double amtTo, amtFrom;
    /**
     * totalOrderedFrom starts at 1 while totalOrderdTo starts at 0; miStoreId is sent with both
     * list and message requests and is 0 unless the caller assigns it first.
     */
    public int totalOrderdTo, totalOrderedFrom = 1, miMerchantId, miStoreId;
    public String orderDateTo = "", orderDateFrom = "";
    /**
     * Holds the dialog built by the latest showSendMessagePopup call; each call replaces it with a
     * new Dialog.
     */
    public Dialog mdCancelOrderDialog;
    public List<OrderStatus> malOrderStatus;
    /**
     * Page numbers start at 1; getCustomerList shows the progress bar only for page 1, so loading
     * later pages does not block the screen.
     */
    public int miPageIndex = 1;
    int miPageSize = 20;
    private UserInfo userInfo;
    /**
     * Each presenter owns its bus and passes it to its controller, so only that controller's posts
     * reach these onEvent methods.
     */
    private final EventBus mEventBus = new EventBus();

    public CustomerListPresenter(CustomerListView view) {
        mCustomerListUseCaseController = new CustomerListUseCaseController(mEventBus);
        mCustomerListView = view;
        // User details are read from preferences once, at construction; getStoreId depends on
        // them.
        userInfo = Utility.getUserDetailsFromPref();
    }

    public void showSendMessagePopup(final ArrayList<Integer> customerLists, final int type) {
        mdCancelOrderDialog = new Dialog(mCustomerListView.getViewActivity(), R.style.CustomTheme);
        mdCancelOrderDialog.setContentView(R.layout.dialog_send_message_layout);
        final LinearLayout mDialogView = (LinearLayout) mdCancelOrderDialog.findViewById(R.id.llcancelDialog);
        Button button = (Button) mdCancelOrderDialog.findViewById(R.id.dsmlSend);
        final EditText edTitle = (EditText) mdCancelOrderDialog.findViewById(R.id.dsnlMessageTitle);
        final EditText edMessage = (EditText) mdCancelOrderDialog.findViewById(R.id.dsnlMessage);
        final CustomerListView mCustomerListView = this.mCustomerListView;

        // 1 = SMS, 2 = e-mail, 3 = push notification
        if (type == 1) {
            // For SMS the title field is hidden and the message is capped at 160 characters; a
            // type outside 1 to 3 leaves both fields at their layout defaults with no limit.
            edTitle.setVisibility(View.GONE);
            edMessage.setHint(R.string.enter_sms);
            edMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(160)});
        } else if (type == 2) {
            edTitle.setVisibility(View.VISIBLE);
            edTitle.setHint(R.string.enter_mail_subject);
            edMessage.setHint(R.string.enter_mail_body);
            edMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        } else if (type == 3) {
            edTitle.setVisibility(View.VISIBLE);
            edTitle.setHint(R.string.enter_push_title);
            edMessage.setHint(R.string.enter_push_message);
            edMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SMS needs only a non-empty trimmed message, while every other type needs both
                // title and message; a missing field shows a snackbar on the dialog's root layout
                // and sends nothing.
                if (type == 1) {
                    if (!TextUtils.isEmpty(edMessage.getText().toString().trim()))
                        sendMessage(customerLists, edMessage.getText().toString().trim(), type,
                                edTitle.getText().toString().trim());
                    else
                        Utility.showSnackBar(mDialogView, mCustomerListView.getViewActivity().getString(R.string.please_enter_required_field), 0);

                } else {
                    if (!TextUtils.isEmpty(edMessage.getText().toString().trim()) && !TextUtils.isEmpty(edTitle.getText().toString().trim()))
                        sendMessage(customerLists, edMessage.getText().toString().trim(), type, edTitle.getText().toString().trim());
                    else
                        Utility.showSnackBar(mDialogView, mCustomerListView.getViewActivity().getString(R.string.please_enter_required_field), 0);
                }
            }
        });

        // The window is set to slide in with the dialog animation, span the full width, dim the
        // screen behind it to half, and pan rather than resize when the keyboard opens.
        mdCancelOrderDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        mdCancelOrderDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mdCancelOrderDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mdCancelOrderDialog.getWindow().setDimAmount(0.5f);
        mdCancelOrderDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mdCancelOrderDialog.show();
        mdCancelOrderDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public int getStoreId() {
        // Uses the first store entry only, so the user info must hold at least one store detail.
        return userInfo.getStoreDetails().get(0).getStoreId();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Sends the current filter state for page miPageIndex; when the network check fails no request
     * is made and the view is switched to its offline state instead.
     */
    public void getCustomerList() {
        if (NetworkUtils.getConnectivityStatus(mCustomerListView.getViewActivity())) {
            if (miPageIndex == 1)
                mCustomerListView.showProgressbar();
            //Prepare a request
            CustomerListRequest aCustomerListRequest = setCustomerListRequest();
            //Send a request
            mCustomerListUseCaseController.getCustomerList(aCustomerListRequest);
        } else
            mCustomerListView.setViewFor(1, 0, "", "");
    }

    public void sendMessage(ArrayList<Integer> customerLists, String message, int sendTypePosition, String title) {
        // An empty id list shows the "at least one customer" error before any network check is
        // made.
        if (customerLists.size() > 0) {
            if (NetworkUtils.getConnectivityStatus(mCustomerListView.getViewActivity())) {
                mCustomerListView.showProgressbar();
                //Prepare a request
                FilterCustomerRequest aFilterCustomerRequest = new FilterCustomerRequest();
                aFilterCustomerRequest.setIds(customerLists);
                aFilterCustomerRequest.setBodyText(message);
                // The popup passes its channel type here (1 SMS, 2 e-mail, 3 push), and it goes to
                // the server as the notification type.
                aFilterCustomerRequest.setNotificationType(sendTypePosition);
                aFilterCustomerRequest.setTitle(title);
                aFilterCustomerRequest.setIsCustomer(true);
                aFilterCustomerRequest.setStoreId(miStoreId);
                //Send a request
                mCustomerListUseCaseController.sendMessage(aFilterCustomerRequest);
            } else {
                // The offline path uses the same view state call as getCustomerList.
                mCustomerListView.setViewFor(1, 0, "", "");
            }
        } else {
            CustomerListView mCustomerListView = this.mCustomerListView;
            mCustomerListView.showError(mCustomerListView.getViewActivity().getString(R.string.at_least_one_customer));
        }
    }

    /**
     * A linear scan of malOrderStatus by status id; a null or empty list gives false. For example,
     * with statuses of ids 2 and 5, isFiltered(5) returns true and isFiltered(3) returns false.
     */
    public boolean isFiltered(int orderStatusId) {
        boolean isFiltered = false;
        if (malOrderStatus != null && malOrderStatus.size() > 0) {
            for (int i = 0; i < malOrderStatus.size(); i++) {
                if (malOrderStatus.get(i).getOrderStatusId() == orderStatusId) {
                    isFiltered = true;
                    break;
                }
            }
        }
        return isFiltered;
    }

    public void setOrderStatusList(List<OrderStatus> orderStatusList) {
        // Keeps the caller's list itself, so later changes made to that list affect isFiltered.
        malOrderStatus = orderStatusList;
    }

    /**
     * Prepare a request to get the customer list data
     *
     * @return CustomerListRequest object
     */
    public CustomerListRequest setCustomerListRequest() {

        // Builds a new request from the fields' current values on each call; for example, after
        // the view sets miPageIndex to 3, the request asks for page 3 with page size 20.
        CustomerListRequest request = new CustomerListRequest();
        request.setName(name);
        request.setEmail(email);
        request.setMobile(mobile);
        request.setProductName(orderdProductName);
        request.setAmountTo(amtTo);
        request.setAmountFrom(amtFrom);
        request.setTotalOrderTo(totalOrderdTo);
        request.setTotalOrderFrom(totalOrderedFrom);
        request.setOrderDateTo(orderDateTo);
        request.setOrderDateFrom(orderDateFrom);
        request.setPageIndex(miPageIndex);
        request.setPageSize(miPageSize);
        request.setStoreId(miStoreId);

        return request;
    }

    /**
     * Registers with the event bus
     */
    public void registerBus() {
        // The guard makes repeated calls harmless, because greenrobot EventBus rejects a second
        // registration of the same subscriber.
        if (!mEventBus.isRegistered(this))
            mEventBus.register(this);

    }

    /**
     * Unregisters from the event bus
     */
    public void unRegisterBus() {
        // Should pair with registerBus; after this call, responses posted by the controller are no
        // longer delivered here.
        mEventBus.unregister(this);
    }


    // ************************************************** Event Bus Implementation ************************************************************

    /**
     * Handles the success event bus event
     *
     * @param aCustomerResponse received from the service
     */
    public void onEvent(CustomerResponse aCustomerResponse) {
        // The progress bar is hidden before the list is handed to the view.
        mCustomerListView.hideProgressbar();
        mCustomerListView.showCustomerList(aCustomerResponse);
    }

    /**
     * Handles the error event bus event
     *
     * @param aApiError received from the service
     */
    public void onEvent(ApiError aApiError) {
        // Only the server message reaches the view.
        mCustomerListView.showError(aApiError.getMessage());
    }

    public void onEvent(Boolean isSmsSent) {
        // The Boolean's value is not inspected, so any Boolean posted on this bus is reported as a
        // successful send.
        mCustomerListView.onSuccessfulMessageSent();
    }
}
