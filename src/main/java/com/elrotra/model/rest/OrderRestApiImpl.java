/*
 * Sends order, payment and promo-code requests to a REST service and reports each outcome as an
 * event instead of returning it. Each public method builds a Retrofit call from the inherited
 * mM1RestApis, enqueues it, and returns at once. The callback later posts exactly one object to
 * the inherited mEventBus: the decoded response model on success, or an ApiError or HttpError on
 * failure. Callers must therefore subscribe to the bus for the expected types before calling, and
 * they learn nothing from the method's return.
 */
package com.elrotra.model.rest;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.AuthorizeDotNetResponce;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.CancelPromocodeResponse;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.GetPromoCodeListResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;

import java.net.HttpURLConnection;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method shares one pattern: HTTP 200 with body status 100 posts the model, and every other
 * outcome posts an error. The error carries a fixed second value that the method uses on all three
 * of its error paths.
 */
public class OrderRestApiImpl extends UserRestApiImpl {

    private static final String TAG = "OrderRestApiImpl";

    public OrderRestApiImpl() {
        super();
    }

    public OrderRestApiImpl(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * Worked cases: HTTP 200 with status 100 posts a PlaceOrderResponse. HTTP 200 with status 7
     * posts ApiError(7, 110, message). HTTP 500 posts HttpError(500, 110). A transport failure
     * posts HttpError(0, 110).
     */
    public void placeOrder(JsonObject jsonObject) {
        AppLog.d(TAG, "placeOrder()");
        Call<BaseResponse<PlaceOrderResponse>> call = mM1RestApis.placeOrder(jsonObject);

        // enqueue returns right away, so no result is available when placeOrder returns; the
        // outcome reaches subscribers only through the bus.
        call.enqueue(new Callback<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PlaceOrderResponse>> call, Response<BaseResponse<PlaceOrderResponse>> response) {
                // Only exactly 200 counts as success here; any other code, including other 2xx
                // codes such as 201, falls through to HttpError without reading the body.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse<PlaceOrderResponse> baseResponse = response.body();

                    // A 200 reply can still carry a failure, so the body's status field is checked
                    // too. Only the value 100 leads to decoding the model.
                    if (100 == baseResponse.getStatus()) {
                        // getResponseModel turns the body's payload into the requested class
                        // before it is posted.
                        PlaceOrderResponse placeOrderResponse = baseResponse.getResponseModel(PlaceOrderResponse.class);
                        mEventBus.post(placeOrderResponse);
                    } else {
                        // The server's own status and error message are passed along, so
                        // subscribers can show the service's reason instead of a generic failure.
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 110, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 110));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PlaceOrderResponse>> call, Throwable t) {
                // onFailure has no HTTP response, so 0 stands in the code slot; subscribers can
                // use it to tell a transport failure from a real HTTP status.
                mEventBus.post(new HttpError(0, 110));
            }
        });

    }

    /**
     * Same flow as placeOrder, using 134 on every error path and posting a CancelOrderResponse
     * when the body status is 100.
     */
    public void cancelOrder(JsonObject jsonObject) {
        Call<BaseResponse<CancelOrderResponse>> call = mM1RestApis.cancelOrder(jsonObject);

        call.enqueue(new Callback<BaseResponse<CancelOrderResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CancelOrderResponse>> call, Response<BaseResponse<CancelOrderResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse<CancelOrderResponse> baseResponse = response.body();

                    if (100 == baseResponse.getStatus()) {
                        mEventBus.post(baseResponse.getResponseModel(CancelOrderResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 134, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 134));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CancelOrderResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 134));
            }
        });
    }


    /**
     * Calls the same cancelOrder endpoint as cancelOrder and posts the same event types with the
     * same 134 value. A subscriber therefore cannot tell from the event alone which of the two
     * methods started the request.
     */
    public void cancelOrderBank(JsonObject jsonObject) {
        Call<BaseResponse<CancelOrderResponse>> call = mM1RestApis.cancelOrder(jsonObject);

        call.enqueue(new Callback<BaseResponse<CancelOrderResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CancelOrderResponse>> call, Response<BaseResponse<CancelOrderResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse<CancelOrderResponse> baseResponse = response.body();

                    if (100 == baseResponse.getStatus()) {
                        mEventBus.post(baseResponse.getResponseModel(CancelOrderResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 134, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 134));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CancelOrderResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 134));
            }
        });
    }

    /**
     * Same flow as placeOrder for payment capture, using 118 on every error path and posting a
     * CapturePaymentResponse on status 100.
     */
    public void capturePayment(JsonObject jsonObject) {
        AppLog.d(TAG, "placeOrder()");
        Call<BaseResponse<CapturePaymentResponse>> call = mM1RestApis.capturePayment(jsonObject);

        call.enqueue(new Callback<BaseResponse<CapturePaymentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CapturePaymentResponse>> call, Response<BaseResponse<CapturePaymentResponse>> response) {
                AppLog.d(TAG, "response.code(): " + response.code());
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    AppLog.d(TAG, "getBranchesByLocation onResponse 10");
                    BaseResponse<CapturePaymentResponse> baseResponse = response.body();
                    // Serializes the whole body with the Gson instance from
                    // ModelApp.getGsonWithExpose() purely for logging. This happens before the
                    // status check, so both success and error bodies are logged.
                    AppLog.i(TAG, "branchBaseResponse: " + ModelApp.getGsonWithExpose().toJson(baseResponse));

                    if (100 == baseResponse.getStatus()) {
                        mEventBus.post(baseResponse.getResponseModel(CapturePaymentResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 118, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 118));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CapturePaymentResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 118));
            }
        });
    }


    /**
     * Unlike the other methods, this one sends a raw JsonReader and gets one back, so there is no
     * BaseResponse status to check. Any HTTP 200 is treated as success and its content is wrapped
     * in an AuthorizeDotNetResponce; other codes and failures post HttpError with 119.
     */
    public void callAuthorizeDotNet(final JsonReader jsonReader) {
        AppLog.d(TAG, "callAuthorizeDotNet(): " + jsonReader);
        Call<JsonReader> call = mM1RestApis.callAuthorizeDotNet(jsonReader);

        call.enqueue(new Callback<JsonReader>() {
            @Override
            public void onResponse(Call<JsonReader> call, Response<JsonReader> response) {
                AppLog.d(TAG, "response.code(): " + response.code());
                // Only the HTTP code decides the outcome here; no field inside the reply is
                // examined before it is posted as a success.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    AppLog.d(TAG, "getBranchesByLocation onResponse");
                    JsonReader baseResponse = response.body();
                    AppLog.i(TAG, "branchBaseResponse: " + baseResponse);
                    // Gson reads the next JSON value from the reader and converts it to a String.
                    // The body must therefore begin with a value Gson can turn into a String, or
                    // fromJson throws inside the callback and nothing is posted.
                    String getResponce = new Gson().fromJson(baseResponse, String.class);
                    // The raw text is wrapped in an event object, so subscribers can listen for
                    // this type instead of a plain String.
                    AuthorizeDotNetResponce authorizeDotNetResponce = new AuthorizeDotNetResponce();
                    authorizeDotNetResponce.setResponce(getResponce);
                    mEventBus.post(authorizeDotNetResponce);

                } else {
                    mEventBus.post(new HttpError(response.code(), 119));
                }
            }

            @Override
            public void onFailure(Call<JsonReader> call, Throwable t) {
                AppLog.d(TAG, "onFailure(): ");
                // Prints the cause to the console before posting. The posted HttpError(0, 119)
                // carries no detail of the Throwable.
                t.printStackTrace();
                mEventBus.post(new HttpError(0, 119));
            }
        });
    }



    /**
     * Same flow as placeOrder for applying a promo code, using 155 on every error path.
     * cancelPromoCode and getPromoCodeList also use 155, so errors from the three promo-code calls
     * share one value and must be told apart by other means.
     */
    public void applyPromoCode(JsonObject jsonObject){
        Call<BaseResponse<ApplyPromoCodeResponse>> call = mM1RestApis.applyPromoCode(jsonObject);

        call.enqueue(new Callback<BaseResponse<ApplyPromoCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ApplyPromoCodeResponse>> call, Response<BaseResponse<ApplyPromoCodeResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse<ApplyPromoCodeResponse> baseResponse = response.body();

                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(ApplyPromoCodeResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 155, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 155));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ApplyPromoCodeResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 155));
            }
        });
    }

    /**
     * Same flow for cancelling a promo code; success posts a CancelPromocodeResponse, and errors
     * use the shared promo-code value 155.
     */
    public void cancelPromoCode(JsonObject jsonObject) {
        Call<BaseResponse<CancelPromocodeResponse>> call = mM1RestApis.cancelPromoCode(jsonObject);

        call.enqueue(new Callback<BaseResponse<CancelPromocodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CancelPromocodeResponse>> call, Response<BaseResponse<CancelPromocodeResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse<CancelPromocodeResponse> baseResponse = response.body();

                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(CancelPromocodeResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 155, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 155));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CancelPromocodeResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 155));
            }
        });
    }

    /**
     * Same flow for fetching the promo-code list through getPromoCodeslist. Success posts a
     * GetPromoCodeListResponse, and errors again use 155.
     */
    public void getPromoCodeList(JsonObject jsonObject) {
        Call<BaseResponse<GetPromoCodeListResponse>> call = mM1RestApis.getPromoCodeslist(jsonObject);

        call.enqueue(new Callback<BaseResponse<GetPromoCodeListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetPromoCodeListResponse>> call, Response<BaseResponse<GetPromoCodeListResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse<GetPromoCodeListResponse> baseResponse = response.body();

                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(GetPromoCodeListResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 155, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 155));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetPromoCodeListResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 155));
            }
        });
    }
}
