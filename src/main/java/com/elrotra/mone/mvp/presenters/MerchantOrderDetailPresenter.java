/*
 * Drives a merchant's order detail screen: it fetches the order, sends accept, complete and cancel
 * status changes, and builds the bottom cancel-reason dialog. Requests go through a use-case
 * controller that shares this presenter's own EventBus. The onEvent handlers receive what is
 * posted on that bus, hide the progress bar and update the view, so registerBus must run before
 * any request. The last requested status is kept so the status-change response can be routed to
 * the matching view callback.
 */
package com.elrotra.mone.mvp.presenters;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrotra.domain.MerchantOrderDetailUseCaseController;
import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CancelReason;
import com.elrotra.model.entities.ChangeOrderStatusRequest;
import com.elrotra.model.entities.ChatIdResponse;
import com.elrotra.model.entities.GetMerchantOrderDetailRequest;
import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.MerchantCancelOrderResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.views.MerchantOrderDetailView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.MerchantCancelReasonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MerchantOrderDetailPresenter implements Presenter {

    public EventBus mEventBus;
    MerchantOrderDetailUseCaseController controller;
    /**
     * Last status sent: 100 accept, 8 complete, 9 cancel; read by the MerchantCancelOrderResponse
     * handler.
     */
    int miOrderStatus;
    MerchantOrderDetailView view;
    /**
     * Both the dialog and the edit text stay null until showCancelOrderPopup runs.
     */
    Dialog mdCancelOrderDialog;
    int msMerchantId;
    /**
     * Reason text passed to onOrderCancel once a cancel succeeds; it is either the chosen list
     * item or the typed text.
     */
    String msCancelReason = "";
    public String msOrderRefNo;
    EditText edCancelReason;

    public MerchantOrderDetailPresenter(MerchantOrderDetailView view,
                                String orderRefNo,int merchantId) {
        this.view = view;
        // A private bus rather than the default one, so posts on other buses never reach these
        // handlers; getBus exposes it.
        this.mEventBus = new EventBus();
        this.controller = new MerchantOrderDetailUseCaseController(mEventBus);
        msOrderRefNo=orderRefNo;
        msMerchantId=merchantId;
    }


    public int getOrderStatus() {
        return miOrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.miOrderStatus = orderStatus;
    }

    public void onEvent(ChatIdResponse event){

        view.hideProgressbar();
    }


    public void getMerchantOrderDetail(String orderRefNo) {

        // When offline, no request is sent and the view is put in state 1 instead.
        if (NetworkUtils.getConnectivityStatus(view.getViewActivity())) {
            view.showProgressbar();
            GetMerchantOrderDetailRequest request = new GetMerchantOrderDetailRequest();
            request.setOrderReferenceNumber(orderRefNo);
            controller.getMerchantOrderDetail(request);
        } else {
            view.setViewFor(1, 0, "", "");
        }
    }



    /**
     * The status is stored before sending so the response handler can tell which action it
     * answers.
     */
    public void callAcceptOrder(){
        // 100: accepted by merchant
        setOrderStatus(100);
        changeOrderStatus(msOrderRefNo,"",getOrderStatus(),msMerchantId);
    }

    public void callCompletedOrder() {
        // 8: completed by merchant
        setOrderStatus(8);
        changeOrderStatus(msOrderRefNo,"",getOrderStatus(),msMerchantId);
    }


    public void onEvent(ApiError event)
    {
        view.hideProgressbar();
        view.setViewFor(3, 0, event.getMessage(), "");
    }

    /**
     * greenrobot EventBus matches handlers by parameter type, so any String posted on this bus
     * lands here; the text is dropped and the view shows state 2.
     */
    public void onEvent(String error)
    {
        view.hideProgressbar();
        view.setViewFor(2, 0, "", "");
    }

    public void onEvent(GetMerchantOrderDetailResponse response){
        view.hideProgressbar();
        view.setMerchantOrderDetails(response);
    }

    /**
     * Branches on the status last set by an accept, complete or cancel call; any other value only
     * hides the progress bar.
     */
    public void onEvent(MerchantCancelOrderResponse response) {
        view.hideProgressbar();
        if(getOrderStatus()==100){
            view.onAcceptOrder(getOrderStatus(),response);
        }else  if(getOrderStatus()==8){
            view.onDeliveredOrder(getOrderStatus(),response);
        }else if(getOrderStatus()==9){
            view.onOrderCancel(msCancelReason, getOrderStatus());
        }
    }

    /**
     * Only valid after showCancelOrderPopup has created the dialog.
     */
    public void callOnOrderCancel() {
        mdCancelOrderDialog.dismiss();
    }
    /**
     * Needs the edit text that showCancelOrderPopup looks up; before that it is null.
     */
    public void setCancelEdittextVisibility(boolean isVisible){
        if(isVisible){
            edCancelReason.setVisibility(View.VISIBLE);
        }else{
            edCancelReason.setVisibility(View.GONE);
        }
    }

    /**
     * Calls the api to get the merchant cancel reasons
     */
    public void getMerchantCancelReasons() {
        if (NetworkUtils.getConnectivityStatus(view.getViewActivity())) {
            view.showProgressbar();
            controller.getMerchantCancelReasons();
        } else {
            view.showError(view.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }
    /**
     * Hands the received reason list to the view's popup method.
     */
    public void onEvent(CancelReason reason) {
        view.hideProgressbar();
        view.showCancelReasonPopup(reason.getCancelReasons());
    }

    /**
     * Each call builds a new dialog and replaces the stored dialog and edit-text references.
     */
    public void showCancelOrderPopup(final ArrayList<String> cancelReasonList) {

        mdCancelOrderDialog = new Dialog(view.getViewActivity(), R.style.CustomTheme);
        mdCancelOrderDialog.setContentView(R.layout.dialog_cancelorder_layout);
        view.getViewActivity().getLayoutInflater();
        final LinearLayout mDialogView = (LinearLayout) mdCancelOrderDialog.findViewById(R.id.llcancelDialog);
        Button btnCancelOrder= (Button) mdCancelOrderDialog.findViewById(R.id.btnCancelOrder);
        RecyclerView rvCancelROrderReason=(RecyclerView) mdCancelOrderDialog.findViewById(R.id.rvCancelReasonList);
        edCancelReason=(EditText) mdCancelOrderDialog.findViewById(R.id.ed_cancel_reason);
        rvCancelROrderReason.setLayoutManager(new LinearLayoutManager(view.getViewActivity()));
        final MerchantCancelReasonAdapter mCancelReasonAdapter = new MerchantCancelReasonAdapter(cancelReasonList,view);
        rvCancelROrderReason.setAdapter(mCancelReasonAdapter);

        btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedReason=mCancelReasonAdapter.getSelectedReason();
                // A null or empty selection shows the select-reason prompt and sends nothing.
                if(selectedReason!=null && !selectedReason.isEmpty()) {
                    // When the free-text box is shown, the typed text replaces the chosen reason
                    // and must be non-blank; whitespace-only input shows the enter-reason prompt.
                    // The untrimmed text is what gets stored and sent.
                    if (edCancelReason.getVisibility() == View.VISIBLE) {
                        if (edCancelReason.getText().toString().trim() != null &&
                                !"".equalsIgnoreCase(edCancelReason.getText().toString().trim())) {
                            msCancelReason = edCancelReason.getText().toString();
                            // 9: cancelled by merchant
                            setOrderStatus(9);
                            changeOrderStatus(msOrderRefNo,edCancelReason.getText().toString(),getOrderStatus(),msMerchantId);
                        } else {
                            Utility.showSnackBar(mDialogView, view.getViewActivity().getString(R.string.pls_enter_reason_msg), 0);

                        }

                    } else {
                        // Without the free-text box, the selected list reason itself is stored and
                        // sent.
                        msCancelReason = selectedReason;
                        setOrderStatus(9);
                        changeOrderStatus(msOrderRefNo,selectedReason,getOrderStatus(),msMerchantId);
                    }
                }else{
                    Utility.showSnackBar(mDialogView, view.getViewActivity().getString(R.string.pls_select_reason_msg), 0);
                }
            }
        });
        // Full width, content height, background dimmed at half strength, and pan rather than
        // resize when the keyboard opens.
        mdCancelOrderDialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        mdCancelOrderDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mdCancelOrderDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mdCancelOrderDialog.getWindow().setDimAmount(0.5f);//value 0.0 to 1.0 where 0.0 stands for no dim and 1.0 for full dim
        mdCancelOrderDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mdCancelOrderDialog.show();
        // Gravity is applied after show, placing the dialog at the bottom of the screen.
        mdCancelOrderDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Callers set miOrderStatus before this check, so it stays changed even when offline and
     * nothing is sent.
     */
    public void changeOrderStatus(String orderRefno,String orderCancelReason,int orderStatus,int merchantId) {
        if (NetworkUtils.getConnectivityStatus(view.getViewActivity())) {
            view.showProgressbar();
            ChangeOrderStatusRequest changeOrderRequest=new ChangeOrderStatusRequest();
            changeOrderRequest.setOrderStatus(orderStatus);
            changeOrderRequest.setCancelMessage(orderCancelReason);
            changeOrderRequest.setOrderReferenceNumber(orderRefno);
            changeOrderRequest.setMerchantId(merchantId);
            controller.callChangeOrderStatus(changeOrderRequest);
        } else {
            view.showError(view.getViewActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public EventBus getBus() {
        return mEventBus;
    }

    @Override
    public void registerBus(){
        // Must be called before any request, or the controller's results have no handler to reach.
        mEventBus.register(this);
    }

    @Override
    public void unRegisterBus() {
        mEventBus.unregister(this);
    }
}
