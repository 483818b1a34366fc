/*
 * Sends merchant-side requests through the Retrofit interface held in mM1RestApis and turns every
 * outcome into an event on mEventBus, so callers get results by subscribing rather than from
 * return values. Each public method enqueues one call with the caller's JsonObject as the body and
 * reacts in one of three ways. A 200 reply whose status is 100 posts the unwrapped model, and a
 * 200 reply with any other status posts an ApiError. Any other HTTP code, or a call that yields no
 * response, posts an HttpError. The handlers keep no state of their own, so the bus and the API
 * interface are the only things the methods share.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CancelReason;
import com.elrotra.model.entities.CheckEligibilityResponse;
import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.CustomerResponse;
import com.elrotra.model.entities.GetDashboardResponse;
import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.GetStatasticsResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.MerchantCancelOrderResponse;
import com.elrotra.model.entities.OrderInboxResponse;
import com.elrotra.model.entities.UpdateContactResponse;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds merchant endpoints on top of UserRestApiImpl; mM1RestApis and mEventBus are not declared in
 * this class, so they come from that superclass and must be set by its constructors before any
 * method here runs.
 */
public class MerchantRestApiImpl extends UserRestApiImpl {


    /**
     * Leaves the choice of bus to the superclass's no-argument constructor.
     */
    public MerchantRestApiImpl() {
        super();
    }

    /**
     * Hands the given bus to the superclass, so every event posted by this instance's callbacks
     * goes to that bus.
     */
    public MerchantRestApiImpl(EventBus eventBus) {
        super(eventBus);
    }


    /**
     * Fetches the order inbox, and the result arrives later as an OrderInboxResponse event. A
     * subscriber for that type must be registered on the bus before the reply comes back, since a
     * plain EventBus post reaches only subscribers registered at that moment.
     */
    public void getOrderInboxList(JsonObject mOrderObject) {
        // enqueue returns at once and the request runs in the background; nothing is returned to
        // the caller and the Call object is not kept, so this method gives no way to cancel it.
        mM1RestApis.getOrderInboxList(mOrderObject).enqueue(new Callback<BaseResponse<OrderInboxResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<OrderInboxResponse>> call, Response<BaseResponse<OrderInboxResponse>> response) {
                // Only exactly 200 counts as an HTTP success. A 201 or 204 reply falls to the else
                // branch and is posted as HttpError(201, 158) or HttpError(204, 158), just like a
                // 404 or a 500.
                if (response.code() == 200) {

                    BaseResponse<OrderInboxResponse> orderInboxResponse = response.body();

                    // Inside a 200 reply the server's own status field decides success, and only
                    // the value 100 is accepted. For example, a body with status 101 and message
                    // "x" becomes ApiError(101, 158, "x").
                    if (100 == orderInboxResponse.getStatus()) {
                        // The posted event is the model that getResponseModel builds for the given
                        // class, not the BaseResponse wrapper, so subscribers listen for
                        // OrderInboxResponse itself.
                        mEventBus.post(orderInboxResponse.getResponseModel(OrderInboxResponse.class));
                    } else {
                        // The server status goes through unchanged as the first argument, followed
                        // by 158 and the server's error message.
                        mEventBus.post(new ApiError(orderInboxResponse.getStatus(), 158, orderInboxResponse.getErrorMessage()));
                    }

                } else
                    mEventBus.post(new HttpError(response.code(), 158));
            }

            // Retrofit calls onFailure when no usable response was obtained, such as a network
            // error or a body that could not be converted. The code 0 in the posted HttpError
            // keeps this case apart from real HTTP codes.
            @Override
            public void onFailure(Call<BaseResponse<OrderInboxResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 158));
            }
        });
    }

    /**
     * Uses the same three-way handling as the inbox request and posts a CustomerResponse on
     * success. Failures from these methods share the ApiError and HttpError types and the same 158
     * argument, so a subscriber cannot tell from the event alone which request failed.
     */
    public void getCustomerList(JsonObject mCustomerObject) {
        mM1RestApis.getCustomerList(mCustomerObject).enqueue(new Callback<BaseResponse<CustomerResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CustomerResponse>> call, Response<BaseResponse<CustomerResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<CustomerResponse> userResponse = response.body();
                    if (100 == userResponse.getStatus()) {
                        mEventBus.post(userResponse.getResponseModel(CustomerResponse.class));
                    } else {
                        mEventBus.post(new ApiError(userResponse.getStatus(), 158, userResponse.getErrorMessage()));
                    }

                } else
                    mEventBus.post(new HttpError(response.code(), 158));
            }

            @Override
            public void onFailure(Call<BaseResponse<CustomerResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 158));
            }
        });
    }

    /**
     * Requests the contact list and posts a ContactResponse on success, otherwise an ApiError or
     * HttpError built exactly as in the inbox request.
     */
    public void getContactList(JsonObject mContactObject) {
        mM1RestApis.getContactList(mContactObject).enqueue(new Callback<BaseResponse<ContactResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ContactResponse>> call, Response<BaseResponse<ContactResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<ContactResponse> contactListResponse = response.body();
                    if (100 == contactListResponse.getStatus()) {
                        mEventBus.post(contactListResponse.getResponseModel(ContactResponse.class));
                    } else {
                        mEventBus.post(new ApiError(contactListResponse.getStatus(), 158, contactListResponse.getErrorMessage()));
                    }

                } else
                    mEventBus.post(new HttpError(response.code(), 158));
            }

            @Override
            public void onFailure(Call<BaseResponse<ContactResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 158));
            }
        });
    }

    /**
     * Sends the caller's JsonObject to the eligibility check. A CheckEligibilityResponse is posted
     * only when the reply is HTTP 200 with status 100.
     */
    public void checkEligibility(JsonObject mEligibilityObject) {
        mM1RestApis.checkEligibility(mEligibilityObject).enqueue(new Callback<BaseResponse<CheckEligibilityResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckEligibilityResponse>> call, Response<BaseResponse<CheckEligibilityResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<CheckEligibilityResponse> checkEligibilityResponse = response.body();
                    if (100 == checkEligibilityResponse.getStatus()) {
                        mEventBus.post(checkEligibilityResponse.getResponseModel(CheckEligibilityResponse.class));
                    } else {
                        mEventBus.post(new ApiError(checkEligibilityResponse.getStatus(), 158, checkEligibilityResponse.getErrorMessage()));
                    }

                } else
                    mEventBus.post(new HttpError(response.code(), 158));
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckEligibilityResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 158));
            }
        });
    }


    /**
     * Sends the rating body through the addEditRating call and posts an AddRatingResponse on
     * success, with the same error events as the other requests.
     */
    public void addUpdateRating(JsonObject body) {
        mM1RestApis.addEditRating(body).enqueue(new Callback<BaseResponse<AddRatingResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddRatingResponse>> call, Response<BaseResponse<AddRatingResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<AddRatingResponse> checkEligibilityResponse = response.body();
                    if (100 == checkEligibilityResponse.getStatus()) {
                        mEventBus.post(checkEligibilityResponse.getResponseModel(AddRatingResponse.class));
                    } else {
                        mEventBus.post(new ApiError(checkEligibilityResponse.getStatus(), 158, checkEligibilityResponse.getErrorMessage()));
                    }

                } else
                    mEventBus.post(new HttpError(response.code(), 158));
            }

            @Override
            public void onFailure(Call<BaseResponse<AddRatingResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 158));
            }
        });
    }

    /**
     * Sends edited contact data and posts an UpdateContactResponse on success. A subscriber
     * waiting for this result must listen for UpdateContactResponse, not the ContactResponse that
     * getContactList posts.
     */
    public void updateContact(JsonObject editContactObject) {
        mM1RestApis.updateContact(editContactObject).enqueue(new Callback<BaseResponse<UpdateContactResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateContactResponse>> call, Response<BaseResponse<UpdateContactResponse>> response) {

                if (response.code() == 200) {
                    BaseResponse<UpdateContactResponse> contactListResponse = response.body();
                    if (100 == contactListResponse.getStatus()) {
                        mEventBus.post(contactListResponse.getResponseModel(UpdateContactResponse.class));
                    } else {
                        mEventBus.post(new ApiError(contactListResponse.getStatus(), 158, contactListResponse.getErrorMessage()));
                    }

                } else
                    mEventBus.post(new HttpError(response.code(), 158));

            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateContactResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 158));
            }
        });
    }

    /**
     * Requests statistics and posts a GetStatasticsResponse on success, with the same ApiError and
     * HttpError events as the other requests.
     */
    public void getStatastics(JsonObject mStatasticsObject) {
        mM1RestApis.getStatastics(mStatasticsObject).enqueue(new Callback<BaseResponse<GetStatasticsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetStatasticsResponse>> call, Response<BaseResponse<GetStatasticsResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetStatasticsResponse> contactListResponse = response.body();
                    if (100 == contactListResponse.getStatus()) {
                        mEventBus.post(contactListResponse.getResponseModel(GetStatasticsResponse.class));
                    } else {
                        mEventBus.post(new ApiError(contactListResponse.getStatus(), 158, contactListResponse.getErrorMessage()));
                    }

                } else
                    mEventBus.post(new HttpError(response.code(), 158));

            }

            @Override
            public void onFailure(Call<BaseResponse<GetStatasticsResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 158));
            }
        });
    }

    /**
     * Success posts a bare Boolean. Because the bus routes events by type, every Boolean
     * subscriber on this bus receives it, and any other code posting a Boolean reaches those same
     * subscribers.
     */
    public void sendMessageToCustomer(JsonObject mSendMessageObject) {
        mM1RestApis.sendMessageToCustomer(mSendMessageObject).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                if (response.code() == 200) {
                    BaseResponse<Boolean> checkEligibilityResponse = response.body();
                    if (100 == checkEligibilityResponse.getStatus()) {
                        mEventBus.post(checkEligibilityResponse.getResponseModel(Boolean.class));
                    } else {
                        mEventBus.post(new ApiError(checkEligibilityResponse.getStatus(), 158, checkEligibilityResponse.getErrorMessage()));
                    }

                } else
                    mEventBus.post(new HttpError(response.code(), 158));
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 158));
            }
        });
    }

    /**
     * Fetches one order's details and posts a GetMerchantOrderDetailResponse on success. The
     * JsonObject is passed through as is, so the caller must already have added whatever fields
     * the endpoint needs.
     */
    public void getMerchantOrderDetail(JsonObject mOrderDetailsObject) {
        mM1RestApis.getMerchantOrderDetail(mOrderDetailsObject).enqueue(new Callback<BaseResponse<GetMerchantOrderDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMerchantOrderDetailResponse>> call, Response<BaseResponse<GetMerchantOrderDetailResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetMerchantOrderDetailResponse> getOrderDetailResponse = response.body();
                    if (100 == getOrderDetailResponse.getStatus()) {
                        mEventBus.post(getOrderDetailResponse.getResponseModel(GetMerchantOrderDetailResponse.class));
                    } else {
                        mEventBus.post(new ApiError(getOrderDetailResponse.getStatus(), 158, getOrderDetailResponse.getErrorMessage()));
                    }

                } else
                    mEventBus.post(new HttpError(response.code(), 158));
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMerchantOrderDetailResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 158));
            }
        });
    }

    /**
     * Follows the same pattern but builds its error events differently. Non-200 replies and failed
     * calls carry 153 instead of 158, and a non-100 status uses the two-argument ApiError
     * constructor, with no second code.
     */
    public void getMerchantCancelReasons(JsonObject merchantCancelOrderObject) {
        mM1RestApis.getCancelReasonsForMerchant(merchantCancelOrderObject).enqueue(new Callback<BaseResponse<CancelReason>>() {
            @Override
            public void onResponse(Call<BaseResponse<CancelReason>> call, Response<BaseResponse<CancelReason>> response) {
                if (response.code() == 200) {
                    BaseResponse<CancelReason> orderStatusResponse = response.body();
                    // Tests for status 100 like the other methods, only with the operands in the
                    // other order.
                    if (orderStatusResponse.getStatus() == 100) {
                        mEventBus.post(orderStatusResponse.getResponseModel(CancelReason.class));
                    } else {
                        mEventBus.post(new ApiError(orderStatusResponse.getStatus(), orderStatusResponse.getErrorMessage()));
                    }
                } else
                    mEventBus.post(new HttpError(response.code(), 153));
            }

            @Override
            public void onFailure(Call<BaseResponse<CancelReason>> call, Throwable t) {
                // A failed call here posts HttpError(0, 153), so subscribers can tell it apart
                // from the failures of the other merchant requests by that second value.
                mEventBus.post(new HttpError(0, 153));
            }
        });
    }

    /**
     * Sends the caller's JsonObject unchanged to the order-status call; success posts a
     * MerchantCancelOrderResponse, and errors use 158 like most other requests.
     */
    public void MerchantChangeOrderStatus(JsonObject merchantCancelOrderObject) {
        mM1RestApis.MerchantChangeOrderStatus(merchantCancelOrderObject).enqueue(new Callback<BaseResponse<MerchantCancelOrderResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<MerchantCancelOrderResponse>> call, Response<BaseResponse<MerchantCancelOrderResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<MerchantCancelOrderResponse> merchantCancelOrderResponse = response.body();
                    if (100 == merchantCancelOrderResponse.getStatus()) {
                        mEventBus.post(merchantCancelOrderResponse.getResponseModel(MerchantCancelOrderResponse.class));
                    } else {
                        mEventBus.post(new ApiError(merchantCancelOrderResponse.getStatus(), 158, merchantCancelOrderResponse.getErrorMessage()));
                    }

                } else
                    mEventBus.post(new HttpError(response.code(), 158));
            }

            @Override
            public void onFailure(Call<BaseResponse<MerchantCancelOrderResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 158));
            }
        });
    }

    /**
     * Requests dashboard data and posts a GetDashboardResponse on success. A reply such as HTTP
     * 503 instead reaches the else branch and posts HttpError(503, 158).
     */
    public void getDashboardDetails(JsonObject mGetDashboardDetailObject) {
        mM1RestApis.getDashboardDetails(mGetDashboardDetailObject).enqueue(new Callback<BaseResponse<GetDashboardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetDashboardResponse>> call, Response<BaseResponse<GetDashboardResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetDashboardResponse> getOrderDetailResponse = response.body();
                    if (100 == getOrderDetailResponse.getStatus()) {
                        mEventBus.post(getOrderDetailResponse.getResponseModel(GetDashboardResponse.class));
                    } else {
                        mEventBus.post(new ApiError(getOrderDetailResponse.getStatus(), 158, getOrderDetailResponse.getErrorMessage()));
                    }

                } else
                    mEventBus.post(new HttpError(response.code(), 158));
            }

            @Override
            public void onFailure(Call<BaseResponse<GetDashboardResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 158));

            }
        });
    }
}
