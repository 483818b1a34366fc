/*
 * Sends each store, branch, order and catalog request through the inherited Retrofit interface
 * mM1RestApis and reports the outcome as an event on the inherited mEventBus, not as a return
 * value. Each request method enqueues one call and returns at once. The callback later posts
 * exactly one event: the decoded model on HTTP 200 with body status 100, an ApiError when the body
 * carries another status, an HttpError with the HTTP code for any other reply, or an HttpError
 * with code 0 when no reply arrives. Subscribers pick results by event class, so two requests that
 * post the same class cannot be told apart by type. Most error objects also carry a fixed number,
 * and several methods share the same number.
 */
package com.elrotra.model.rest;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.AboutUsResponse;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.AppConfigResponse;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.BranchSearchResponse;
import com.elrotra.model.entities.BranchesResponse;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.CancelReason;
import com.elrotra.model.entities.ChatIdResponse;
import com.elrotra.model.entities.CheckValidityForDeliveryResponse;
import com.elrotra.model.entities.FavoriteResponse;
import com.elrotra.model.entities.FilterModel;
import com.elrotra.model.entities.FilterSubModel;
import com.elrotra.model.entities.GetBannerListResponse;
import com.elrotra.model.entities.GetCatalogProductsResponse;
import com.elrotra.model.entities.GetDeliveryChargesResponse;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.model.entities.GetFavoriteBranchesResponse;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetailsResponse;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.entities.GetStoreTemplateResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.LocationSuggestions;
import com.elrotra.model.entities.OrderHistoryDetailResponse;
import com.elrotra.model.entities.PlaceInquiryResponse;
import com.elrotra.model.entities.ProductSearchResponse;
import com.elrotra.model.entities.RateOrderResponse;
import com.elrotra.model.entities.RateReviewResponse;
import com.elrotra.model.entities.RequestForAccessResponse;
import com.elrotra.model.entities.ReturnReason;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreRestApiImpl extends UserRestApiImpl {

    /**
     * Calls the superclass no-argument constructor implicitly. The bus the callbacks post to is
     * whatever mEventBus that constructor leaves in place.
     */
    public StoreRestApiImpl() {
    }

    /**
     * Forwards the bus to UserRestApiImpl. Callbacks in this class post through the inherited
     * mEventBus field, never through this parameter directly.
     */
    public StoreRestApiImpl(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * Passes the bus and isStoreCalled unchanged to UserRestApiImpl. Nothing in this class reads
     * isStoreCalled.
     */
    public StoreRestApiImpl(EventBus eventBus, boolean isStoreCalled) {
        super(eventBus, isStoreCalled);
    }

    /**
     * This method fetches branches by location
     *
     * @param jsonObject
     */
    public void getBranchesByLocation(JsonObject jsonObject) {
        // enqueue returns immediately, and the result exists only as a bus event. A subscriber
        // must already be registered when the callback posts, because a plain post is not kept for
        // subscribers that register later.
        mM1RestApis.getBranchesByLocation(jsonObject).enqueue(new Callback<BaseResponse<BranchesResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<BranchesResponse>> call, Response<BaseResponse<BranchesResponse>> response) {
                // Retrofit calls onResponse for any HTTP reply, including 4xx and 5xx. Only 200 is
                // read here, so even a 201 or 204 reply falls to the HttpError branch below.
                if (response.code() == 200) {
                    BaseResponse<BranchesResponse> baseResponse = response.body();
                    // The body's status field is a second check inside a 200 reply. Only 100 is
                    // success; any other value, for example 101, becomes an ApiError that carries
                    // that value and the body's error message.
                    if (100 == baseResponse.getStatus()) {
                        // The model is posted as returned by getResponseModel for the given class.
                        // A subscriber for BranchesResponse also receives the results of
                        // getBranches, which posts the same class.
                        mEventBus.post(baseResponse.getResponseModel(BranchesResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 149, baseResponse.getErrorMessage()));
                    }
                } else {
                    // A non-200 reply posts the HTTP code itself. For example, a 500 reply gives
                    // HttpError(500, 149), with the same second number as the ApiError above.
                    mEventBus.post(new HttpError(response.code(), 149));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<BranchesResponse>> call, Throwable t) {
                // onFailure runs when no HTTP reply could be used, such as a network error or a
                // body that Retrofit could not convert. 0 is passed as the HTTP code because there
                // is none, which lets subscribers tell this case from a real status.
                mEventBus.post(new HttpError(0, 149));
            }
        });
    }

    /**
     * Follows the same flow as getBranchesByLocation, but the ApiError here uses the two-argument
     * constructor with no request number, while the HTTP errors carry 153. A subscriber filtering
     * ApiError by that number will not see this method's server-side refusals.
     */
    public void getBranchInfoDetails(JsonObject jsonObject) {
        mM1RestApis.getBranchInfoDetails(jsonObject).enqueue(new Callback<BaseResponse<GetDetailedBranchInfoResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<GetDetailedBranchInfoResponse>> call, Response<BaseResponse<GetDetailedBranchInfoResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetDetailedBranchInfoResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(GetDetailedBranchInfoResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    // 153 is shared by nine methods, from getBranchInfoDetails through
                    // getReturnReasons, so an HttpError with 153 does not identify which of them
                    // failed.
                    mEventBus.post(new HttpError(response.code(), 153));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetDetailedBranchInfoResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 153));
            }
        });
    }

    /**
     * Posts AboutUsResponse on success. Failures follow the same 153 scheme as
     * getBranchInfoDetails, and the server-side ApiError again has no request number.
     */
    public void getAboutUsDetails(JsonObject jsonObject) {
        mM1RestApis.getAboutUsDetails(jsonObject).enqueue(new Callback<BaseResponse<AboutUsResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<AboutUsResponse>> call, Response<BaseResponse<AboutUsResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<AboutUsResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(AboutUsResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 153));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AboutUsResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 153));
            }
        });
    }


    public void getReturnStatus(JsonObject jsonObject) {
        mM1RestApis.getReturnStatus(jsonObject).enqueue(new Callback<BaseResponse<GetReturnStatusResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<GetReturnStatusResponse>> call, Response<BaseResponse<GetReturnStatusResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetReturnStatusResponse> baseResponse = response.body();
                    // The HTTP 200 check alone is not enough, because the server reports refusals
                    // inside a 200 reply through this status field.
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(GetReturnStatusResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 153));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetReturnStatusResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 153));
            }
        });
    }

    /**
     * The public name getOrderHistoryDetails differs from the interface method
     * getOrderHistoryDetail that it calls. The result class OrderHistoryDetailResponse differs
     * from the class posted by getOrderHistory, so the two results do not collide on the bus.
     */
    public void getOrderHistoryDetails(JsonObject jsonObject) {
        mM1RestApis.getOrderHistoryDetail(jsonObject).enqueue(new Callback<BaseResponse<OrderHistoryDetailResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<OrderHistoryDetailResponse>> call, Response<BaseResponse<OrderHistoryDetailResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<OrderHistoryDetailResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(OrderHistoryDetailResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 153));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<OrderHistoryDetailResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 153));
            }
        });
    }

    /**
     * Unlike the read requests above, success and both reply-based errors use postSticky. The bus
     * keeps the latest event of each class until it is removed and hands it to any subscriber that
     * registers afterwards, so a screen opened after the reply still sees the outcome.
     */
    public void callCancelOrder(JsonObject jsonObject) {
        mM1RestApis.callCancelOrder(jsonObject).enqueue(new Callback<BaseResponse<CancelOrderResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<CancelOrderResponse>> call, Response<BaseResponse<CancelOrderResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<CancelOrderResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.postSticky(baseResponse.getResponseModel(CancelOrderResponse.class));
                    } else {
                        mEventBus.postSticky(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.postSticky(new HttpError(response.code(), 153));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CancelOrderResponse>> call, Throwable t) {
                // The failure path uses plain post. A network failure therefore reaches only
                // subscribers registered at that moment and is not retained like the other
                // outcomes of this call.
                mEventBus.post(new HttpError(0, 153));
            }
        });
    }

    /**
     * Uses the same sticky scheme as callCancelOrder. The bus keeps one sticky event per class, so
     * a sticky ApiError or HttpError posted here replaces one left by callCancelOrder or
     * callUpdateChatId, and a late subscriber sees only the most recent.
     */
    public void callRateOrder(JsonObject jsonObject) {
        mM1RestApis.callRateOrder(jsonObject).enqueue(new Callback<BaseResponse<RateOrderResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<RateOrderResponse>> call, Response<BaseResponse<RateOrderResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<RateOrderResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.postSticky(baseResponse.getResponseModel(RateOrderResponse.class));
                    } else {
                        mEventBus.postSticky(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.postSticky(new HttpError(response.code(), 153));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RateOrderResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 153));
            }
        });
    }

    /**
     * Posts ChatIdResponse sticky. A subscriber that registers for sticky ChatIdResponse gets it
     * again on every later registration until the sticky event is removed from the bus.
     */
    public void callUpdateChatId(JsonObject jsonObject) {
        mM1RestApis.callUpdateChatId(jsonObject).enqueue(new Callback<BaseResponse<ChatIdResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<ChatIdResponse>> call, Response<BaseResponse<ChatIdResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<ChatIdResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.postSticky(baseResponse.getResponseModel(ChatIdResponse.class));
                    } else {
                        mEventBus.postSticky(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.postSticky(new HttpError(response.code(), 153));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ChatIdResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 153));
            }
        });
    }

    /**
     * Decodes the payload as one CancelReason through getResponseModel, not as a list. Compare
     * searchLocality, which asks for an array through a TypeToken.
     */
    public void getCancelReasons(JsonObject jsonObject) {
        mM1RestApis.getCancelReasons(jsonObject).enqueue(new Callback<BaseResponse<CancelReason>>() {

            @Override
            public void onResponse(Call<BaseResponse<CancelReason>> call, Response<BaseResponse<CancelReason>> response) {
                if (response.code() == 200) {
                    BaseResponse<CancelReason> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(CancelReason.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 153));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CancelReason>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 153));
            }
        });
    }

    /**
     * Mirrors getCancelReasons with ReturnReason, and uses plain posts with the shared 153 HTTP
     * error number.
     */
    public void getReturnReasons(JsonObject jsonObject) {
        mM1RestApis.getReturnReasons(jsonObject).enqueue(new Callback<BaseResponse<ReturnReason>>() {

            @Override
            public void onResponse(Call<BaseResponse<ReturnReason>> call, Response<BaseResponse<ReturnReason>> response) {
                if (response.code() == 200) {
                    BaseResponse<ReturnReason> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(ReturnReason.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 153));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ReturnReason>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 153));
            }
        });
    }

    /**
     * From here through getOrderHistory, the HTTP errors carry 106 while the ApiError has no
     * request number. Four methods share that value.
     */
    public void getStoreBranches(JsonObject jsonObject) {
        mM1RestApis.getStoreBranches(jsonObject).enqueue(new Callback<BaseResponse<GetStoreBranchesResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<GetStoreBranchesResponse>> call, Response<BaseResponse<GetStoreBranchesResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetStoreBranchesResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(GetStoreBranchesResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 106));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetStoreBranchesResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 106));
            }
        });
    }

    /**
     * The outcome of this request is only the posted CheckValidityForDeliveryResponse. Whether
     * delivery is possible is left to that model's contents and to the subscriber that reads it.
     */
    public void checkValidityForDelivery(JsonObject jsonObject) {
        mM1RestApis.checkValidityForDelivery(jsonObject).enqueue(new Callback<BaseResponse<CheckValidityForDeliveryResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<CheckValidityForDeliveryResponse>> call, Response<BaseResponse<CheckValidityForDeliveryResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<CheckValidityForDeliveryResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(CheckValidityForDeliveryResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 106));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckValidityForDeliveryResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 106));
            }
        });
    }

    public void getDeliveryCharges(JsonObject jsonObject) {
        mM1RestApis.getDeliveryCharges(jsonObject).enqueue(new Callback<BaseResponse<GetDeliveryChargesResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<GetDeliveryChargesResponse>> call, Response<BaseResponse<GetDeliveryChargesResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetDeliveryChargesResponse> baseResponse = response.body();
                    // A status other than 100 inside a 200 reply, e.g. 102, is posted as
                    // ApiError(102, message). The HTTP code is not included in that ApiError.
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(GetDeliveryChargesResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 106));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetDeliveryChargesResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 106));
            }
        });
    }

    /**
     * Posts GetOrderHistoryResponse. Its onFailure gives HttpError(0, 106), the same event a
     * failing getStoreBranches, checkValidityForDelivery or getDeliveryCharges produces.
     */
    public void getOrderHistory(JsonObject jsonObject) {
        mM1RestApis.getOrderHistory(jsonObject).enqueue(new Callback<BaseResponse<GetOrderHistoryResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<GetOrderHistoryResponse>> call, Response<BaseResponse<GetOrderHistoryResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetOrderHistoryResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(GetOrderHistoryResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 106));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetOrderHistoryResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 106));
            }
        });
    }

    /**
     * Calls the interface method callRequestAccesss. All three error branches use 154, and no
     * other method here uses that value, so it singles out this request.
     */
    public void callRequestAccess(JsonObject jsonObject) {
        mM1RestApis.callRequestAccesss(jsonObject).enqueue(new Callback<BaseResponse<RequestForAccessResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<RequestForAccessResponse>> call, Response<BaseResponse<RequestForAccessResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<RequestForAccessResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(RequestForAccessResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 154, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 154));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RequestForAccessResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 154));
            }
        });
    }

    /**
     * Both this method and getBranchesByLocation post BranchesResponse. They differ only in the
     * interface call and in the error number: 148 here, 149 there.
     */
    public void getBranches(JsonObject jsonObject) {
        mM1RestApis.getBranches(jsonObject).enqueue(new Callback<BaseResponse<BranchesResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<BranchesResponse>> call, Response<BaseResponse<BranchesResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<BranchesResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(BranchesResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 148, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 148));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BranchesResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 148));
            }
        });
    }

    /**
     * The FavoriteResponse payload is never decoded, and success is reported only as the Boolean
     * true. Errors use 150, which getMenu, getStoreTemplate, addRemoveToWishlist and
     * getBannerListing also use.
     */
    public void addBranchAsFavorite(JsonObject jsonObject) {
        mM1RestApis.addBranchAsFavorite(jsonObject).enqueue(new Callback<BaseResponse<FavoriteResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<FavoriteResponse>> call, Response<BaseResponse<FavoriteResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<FavoriteResponse> baseResponse = response.body();
                    if (100 == baseResponse.getStatus()) {
                        // true signals that the branch is now a favorite
                        mEventBus.post(true);
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 150, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 150));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<FavoriteResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 150));
            }
        });
    }

    /**
     * Posts GetMenuResponse. Its errors carry 150, like addBranchAsFavorite, so an error
     * subscriber cannot tell a menu failure from a favorite failure by that number alone.
     */
    public void getMenu(JsonObject jsonObject) {
        mM1RestApis.getMenu(jsonObject).enqueue(new Callback<BaseResponse<GetMenuResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMenuResponse>> call, Response<BaseResponse<GetMenuResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetMenuResponse> baseResponse = response.body();
                    if (100 == baseResponse.getStatus()) {
                        mEventBus.post(baseResponse.getResponseModel(GetMenuResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 150, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 150));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMenuResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 150));
            }
        });
    }

    /**
     * Posts GetStoreTemplateResponse, and its errors carry the shared number 150.
     */
    public void getStoreTemplate(JsonObject jsonObject) {
        mM1RestApis.getStoreTemplate(jsonObject).enqueue(new Callback<BaseResponse<GetStoreTemplateResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetStoreTemplateResponse>> call, Response<BaseResponse<GetStoreTemplateResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetStoreTemplateResponse> baseResponse = response.body();
                    if (100 == baseResponse.getStatus()) {
                        mEventBus.post(baseResponse.getResponseModel(GetStoreTemplateResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 150, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 150));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetStoreTemplateResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 150));
            }
        });
    }

    /**
     * Reads the body through the raw BaseResponse type rather than the parameterized one. Success
     * needs both status 100 and a payload from getEncryptedResponseJson.
     */
    public void rateAndReview(JsonObject jsonObject) {
        mM1RestApis.rateAndReview(jsonObject).enqueue(new Callback<BaseResponse<RateReviewResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RateReviewResponse>> call, Response<BaseResponse<RateReviewResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse baseResponse = response.body();
                    // A reply with status 100 but a null payload goes to the else branch and is
                    // posted as ApiError(100, 101, message). Here, an ApiError whose status is 100
                    // means an empty success reply.
                    if (baseResponse.getStatus() == 100 && baseResponse.getEncryptedResponseJson() != null) {
                        mEventBus.post(baseResponse.getResponseModel(RateReviewResponse.class));
                    } else {
                        // getErrorMessage gives the first entry of the error list, or "" when
                        // the list is empty or missing.
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 101, baseResponse.getErrorMessage()));
                    }
                } else {
                    // The number 101 is used only by this method, in all three error branches.
                    mEventBus.post(new HttpError(response.code(), 101));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RateReviewResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 101));
            }
        });
    }

    /**
     * Success posts the decoded AddRemoveWishlistResponse rather than a Boolean. The same class is
     * posted for every request this method sends, whatever the JSON asks for.
     */
    public void addRemoveToWishlist(JsonObject jsonObject) {
        // Writes the request JSON through AppLog.e before the call is enqueued.
        // getCatalogProducts, getProductListing and getDeliverySlots do the same.
        AppLog.e("request", jsonObject.toString());
        mM1RestApis.addRemoveToWishlist(jsonObject).enqueue(new Callback<BaseResponse<AddRemoveWishlistResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddRemoveWishlistResponse>> call, Response<BaseResponse<AddRemoveWishlistResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<AddRemoveWishlistResponse> baseResponse = response.body();
                    if (100 == baseResponse.getStatus()) {
                        mEventBus.post(baseResponse.getResponseModel(AddRemoveWishlistResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 150, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 150));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AddRemoveWishlistResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 150));
            }
        });
    }

    /**
     * Calls the interface method getBannerlisting and posts GetBannerListResponse. Its errors
     * carry the shared number 150.
     */
    public void getBannerListing(JsonObject jsonObject) {
        mM1RestApis.getBannerlisting(jsonObject).enqueue(new Callback<BaseResponse<GetBannerListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetBannerListResponse>> call, Response<BaseResponse<GetBannerListResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetBannerListResponse> baseResponse = response.body();
                    if (100 == baseResponse.getStatus()) {
                        mEventBus.post(baseResponse.getResponseModel(GetBannerListResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 150, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 150));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetBannerListResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 150));
            }
        });
    }

    /**
     * This method removes a branch from the favorites
     *
     * @param jsonObject
     */
    public void removeBranchAsFavorite(JsonObject jsonObject) {
        // Counterpart of addBranchAsFavorite, with 151 errors. Both methods post a Boolean, so one
        // Boolean subscriber receives the outcome of either call and can tell them apart only by
        // the value.
        mM1RestApis.removeBranchAsFavorite(jsonObject).enqueue(new Callback<BaseResponse<FavoriteResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<FavoriteResponse>> call, Response<BaseResponse<FavoriteResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<FavoriteResponse> baseResponse = response.body();
                    if (100 == baseResponse.getStatus()) {
                        // false signals that the branch is no longer a favorite
                        mEventBus.post(false);
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 151, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 151));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<FavoriteResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 151));
            }
        });
    }

    /**
     * Posts GetFavoriteBranchesResponse. It shares 151 with removeBranchAsFavorite, so their
     * errors look the same on the bus.
     */
    public void getFavouriteBranchList(JsonObject jsonObject) {
        mM1RestApis.getFavouriteBranchList(jsonObject).enqueue(new Callback<BaseResponse<GetFavoriteBranchesResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetFavoriteBranchesResponse>> call, Response<BaseResponse<GetFavoriteBranchesResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetFavoriteBranchesResponse> baseResponse = response.body();
                    if (100 == baseResponse.getStatus()) {
                        mEventBus.post(baseResponse.getResponseModel(GetFavoriteBranchesResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 151, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 151));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetFavoriteBranchesResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 151));
            }
        });
    }

    /**
     * Fetches the categories and posts them wrapped in a single "Category" filter model
     *
     * @param jsonObject
     */
    public void getCategories(JsonObject jsonObject) {
        mM1RestApis.getCategories(jsonObject).enqueue(new Callback<BaseResponse<FilterSubModel>>() {

            @Override
            public void onResponse(Call<BaseResponse<FilterSubModel>> call, Response<BaseResponse<FilterSubModel>> response) {
                // The list is created before any check so that the single post after the if chain
                // can send it. The error branches leave early instead of reaching that post.
                ArrayList<FilterModel> filterModels = new ArrayList<>();
                if (response.code() == 200) {
                    BaseResponse<FilterSubModel> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        FilterModel filterModel = new FilterModel();
                        // The category name is fixed, and the sub-models are the whole payload
                        // decoded as an ArrayList of FilterSubModel. The TypeToken keeps the
                        // element type, which a plain Class argument would lose.
                        filterModel.setCategoryName("Category");
                        filterModel.setFilterSubModels(baseResponse.getArrayResponseModel(new TypeToken<ArrayList<FilterSubModel>>() {
                        }));
                        filterModels.add(filterModel);
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 137, baseResponse.getErrorMessage()));
                        // Without this return, the method would fall through to the check below
                        // with an empty list and post a second ApiError, "Categories are not
                        // available", after this one.
                        return;
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 137));
                    // Same early exit for non-200 replies, so only the HttpError is posted.
                    return;
                }
                if (!filterModels.isEmpty()) {
                    // Posts a raw ArrayList. EventBus matches by runtime class and generic types
                    // are erased, so any subscriber that takes an ArrayList receives it.
                    mEventBus.post(filterModels);
                } else {
                    mEventBus.post(new ApiError(0, 137, "Categories are not available"));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<FilterSubModel>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 137));
            }
        });
    }

    /**
     * The call's declared body type names a single LocationSuggestions, but the payload is decoded
     * as a list through a TypeToken. The posted event is that list.
     */
    public void searchLocality(JsonObject jsonObject) {
        mM1RestApis.getSearchLocality(jsonObject).enqueue(new Callback<BaseResponse<LocationSuggestions>>() {
            @Override
            public void onResponse(Call<BaseResponse<LocationSuggestions>> call, Response<BaseResponse<LocationSuggestions>> response) {
                if (response.code() == 200) {
                    BaseResponse<LocationSuggestions> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        TypeToken<ArrayList<LocationSuggestions>> typeToken = new TypeToken<ArrayList<LocationSuggestions>>() {
                        };
                        // The TypeToken is an anonymous subclass created at this point, so the
                        // element type LocationSuggestions is still known when the list is
                        // decoded.
                        mEventBus.post(baseResponse.getArrayResponseModel(typeToken));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 157, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 157));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<LocationSuggestions>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 157));
            }
        });
    }

    /**
     * HTTP errors carry 156, but server-side refusals use the two-argument ApiError without it, so
     * no ApiError from this method carries 156.
     */
    public void searchBranch(JsonObject jsonObject) {
        mM1RestApis.getBranchSearch(jsonObject).enqueue(new Callback<BaseResponse<BranchSearchResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BranchSearchResponse>> call, Response<BaseResponse<BranchSearchResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<BranchSearchResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        BranchSearchResponse normalBranchSearchResponse = baseResponse.getResponseModel(BranchSearchResponse.class);
                        mEventBus.post(normalBranchSearchResponse);
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 156));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BranchSearchResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 156));
            }
        });
    }

    public void getCatalogProducts(JsonObject jsonObject) {
        AppLog.e("request", jsonObject.toString());
        // Logs the request first, then sends it. The checks below run only after status 100.
        mM1RestApis.getCatalogProducts(jsonObject).enqueue(new Callback<BaseResponse<GetCatalogProductsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetCatalogProductsResponse>> call, Response<BaseResponse<GetCatalogProductsResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetCatalogProductsResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        // getResponseModel is called up to three times on one reply: for the null
                        // check, the size check and the post. A product list that is null or has
                        // size 0 is not posted as a model, so subscribers never receive an empty
                        // catalog from this method.
                        if (baseResponse.getResponseModel(GetCatalogProductsResponse.class).getProducts() != null && baseResponse.getResponseModel(GetCatalogProductsResponse.class).getProducts().size() > 0) {
                            mEventBus.post(baseResponse.getResponseModel(GetCatalogProductsResponse.class));
                        } else {
                            // The status here is always 100 because of the enclosing check, so
                            // this posts ApiError(100, 160, "No products found"). 160 appears
                            // nowhere else and marks only this empty-result case.
                            mEventBus.post(new ApiError(baseResponse.getStatus(), 160, "No products found"));
                        }
                    } else {
                        // Server refusals use 139, not 160, and carry the server's own status and
                        // message.
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 139, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 139));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetCatalogProductsResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 139));
            }
        });
    }

    /**
     * Posts GetProductInfoResponse. 114 is used in all three error branches and by no other
     * method.
     */
    public void getProduct(JsonObject jsonObject) {
        mM1RestApis.getProductInfo(jsonObject).enqueue(new Callback<BaseResponse<GetProductInfoResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetProductInfoResponse>> call, Response<BaseResponse<GetProductInfoResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetProductInfoResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(GetProductInfoResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 114, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 114));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetProductInfoResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 114));
            }
        });
    }

    /**
     * Errors carry 105, which no other method uses.
     */
    public void getOrderTypeDeliveryChargeAndPaymentDetails(JsonObject jsonObject) {
        mM1RestApis.getOrderTypeDeliveryChargeAndPaymentDetails(jsonObject).enqueue(new Callback<BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse>> call, Response<BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        // On success only, writes the whole body's toString through AppLog.e
                        // before the model is posted. Error replies are not logged here.
                        AppLog.e("response.body()", "" + response.body().toString());
                        mEventBus.post(baseResponse.getResponseModel(GetOrderTypeDeliveryChargeAndPaymentDetailsResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 105, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 105));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 105));
            }
        });
    }

    /**
     * Posts PlaceInquiryResponse. 110 is used in all three error branches and is unique to this
     * method.
     */
    public void placeInquiry(JsonObject jsonObject) {
        mM1RestApis.placeInquiry(jsonObject).enqueue(new Callback<BaseResponse<PlaceInquiryResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PlaceInquiryResponse>> call, Response<BaseResponse<PlaceInquiryResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<PlaceInquiryResponse> baseResponse = response.body();
                    if (100 == baseResponse.getStatus()) {
                        mEventBus.post(baseResponse.getResponseModel(PlaceInquiryResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 110, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 110));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PlaceInquiryResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 110));
            }
        });
    }

    /**
     * Shares 139 with getCatalogProducts, getProductListing, GetStoreAndBranchIdByAppId and
     * getDeliverySlots. Unlike getCatalogProducts, it posts the model with no emptiness check.
     */
    public void getProductSearch(JsonObject jsonObject) {
        mM1RestApis.getProductSearch(jsonObject).enqueue(new Callback<BaseResponse<ProductSearchResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ProductSearchResponse>> call, Response<BaseResponse<ProductSearchResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<ProductSearchResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(ProductSearchResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 139, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 139));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ProductSearchResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 139));
            }
        });
    }

    /**
     * Logs the request, then posts GetProductListingResponse with no content check. Its errors
     * carry the shared 139.
     */
    public void getProductListing(JsonObject jsonObject) {
        AppLog.e("request", jsonObject.toString());
        mM1RestApis.getProductListing(jsonObject).enqueue(new Callback<BaseResponse<GetProductListingResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetProductListingResponse>> call, Response<BaseResponse<GetProductListingResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetProductListingResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(GetProductListingResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 139, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 139));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetProductListingResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 139));
            }
        });
    }


    /**
     * Posts the AppConfigResponse on HTTP 200 with status 100. Errors reuse 139, the code of the
     * catalog requests that share its controller.
     */
    public void GetStoreAndBranchIdByAppId(JsonObject jsonObject) {
        mM1RestApis.GetStoreAndBranchIdByAppId(jsonObject).enqueue(new Callback<BaseResponse<AppConfigResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AppConfigResponse>> call, Response<BaseResponse<AppConfigResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<AppConfigResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        // AppConfigResponse is posted with plain post, so a subscriber that
                        // registers after the reply misses it. Only the cancel, rate and chat-id
                        // calls keep their results sticky.
                        mEventBus.post(baseResponse.getResponseModel(AppConfigResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 139, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 139));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AppConfigResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 139));
            }
        });
    }

    /**
     * Calls the interface method getDeliverySLots and logs the request before sending it. Outcomes
     * go out as GetDeliverySlotsResponse or as errors with the shared 139.
     */
    public void getDeliverySlots(JsonObject jsonObject) {
        AppLog.e("request", jsonObject.toString());
        mM1RestApis.getDeliverySLots(jsonObject).enqueue(new Callback<BaseResponse<GetDeliverySlotsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetDeliverySlotsResponse>> call, Response<BaseResponse<GetDeliverySlotsResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetDeliverySlotsResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(GetDeliverySlotsResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 139, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 139));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetDeliverySlotsResponse>> call, Throwable t) {
                // A failed slots request gives HttpError(0, 139), the same event a failing product
                // search, listing, catalog or app-id lookup posts.
                mEventBus.post(new HttpError(0, 139));
            }
        });
    }


}
