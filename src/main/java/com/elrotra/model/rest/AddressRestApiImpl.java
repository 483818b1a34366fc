/*
 * Fetches a text document from the address base URL and publishes it on the shared EventBus as an
 * AddressXmlResponse. It retries through cloned calls and publishes HttpError(0, 129) once the
 * shared count reaches three. It also asks the server for store and branch ids by app id and
 * publishes the resulting AppConfigResponse. Both requests are asynchronous, so results reach
 * callers only as EventBus events.
 */
package com.elrotra.model.rest;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddressXmlResponse;
import com.elrotra.model.entities.AppConfigResponse;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.utils.Constants;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddressRestApiImpl {
    private static final String TAG = AddressRestApiImpl.class.getSimpleName();

    /**
     * Counts responses and failures across every getAddress() call on this instance and is never reset here, so
     * later calls start from the count already reached.
     */
    int maxCount = 0;
    private M1RestApis mM1RestApis;
    private EventBus mEventBus = ModelApp.getEventBus();

    public AddressRestApiImpl() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        AppLog.i(TAG, "ADDRESS_BASE_URL: " + Constants.ADDRESS_BASE_URL);
        // Retrofit requires a base URL that ends in a slash, hence the appended one. Converters
        // are tried in the order added, so the string converter is consulted before Gson for
        // Call<String>.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.ADDRESS_BASE_URL + "/")
                .addConverterFactory(new StringConvertorFactory())
                .addConverterFactory(GsonConverterFactory.create(ModelApp.getGsonWithExpose()))
                .client(new OkHttpClient())
                .build();

        mM1RestApis = retrofit.create(M1RestApis.class);

    }

    public void getAddress() {
        AppLog.i(TAG, "getAddress()");
        AppLog.i(TAG, "ADDRESS_BASE_URL: " + Constants.ADDRESS_BASE_URL);
        // The full base URL is passed through @Url, so the request targets that address itself
        // rather than a path under it.
        final Call<String> baseResponseCall = mM1RestApis.getAddressXml(Constants.ADDRESS_BASE_URL);
        AppLog.i(TAG, "maxCount: " + maxCount);
        baseResponseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Responses raise the count. Failures below raise it too.
                maxCount++;
                AppLog.i(TAG, "onResponse response.code(): " + response.code());
                if (response.code() == 200) {
                    String address = response.body();
                    AppLog.i(TAG, "getAddress response : " + address);
                    AddressXmlResponse addressXmlResponse = new AddressXmlResponse();
                    addressXmlResponse.setmString(address);
                    mEventBus.post(addressXmlResponse);
                } else {
                    // retry until three responses have been received
                    if (maxCount < 3) {
                        // A Call can run only once, so a clone is enqueued. Passing this reuses
                        // the same callback, which keeps sharing maxCount.
                        baseResponseCall.clone().enqueue(this);
                    } else {
                        mEventBus.post(new HttpError(0, 129));
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Trace from 0: the first two failures raise it to 1 and 2, and each clones a
                // retry. The third raises it to 3 and posts the error. A later getAddress() that
                // starts at 3 gets one attempt only.
                maxCount++;
                if (maxCount < 3) {
                    // Each failure raises the count, so this branch stops cloning once
                    // maxCount reaches 3.
                    baseResponseCall.clone().enqueue(this);
                } else {
                    mEventBus.post(new HttpError(0, 129));
                }
            }
        });
    }

    public void GetStoreAndBranchIdByAppId(JsonObject jsonObject){
        // The relative path resolves against ADDRESS_BASE_URL, the only base this Retrofit
        // instance has.
        Call<BaseResponse<AppConfigResponse>> responseCall = mM1RestApis.GetStoreAndBranchIdByAppId(jsonObject);
        responseCall.enqueue(new Callback<BaseResponse<AppConfigResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AppConfigResponse>> call, Response<BaseResponse<AppConfigResponse>> response) {
                if(response.code() == 200){
                    BaseResponse<AppConfigResponse> responseData = response.body();
                    // Only HTTP 200 with status 100 posts an event. Any other code, any other
                    // status or a transport failure posts nothing, so subscribers simply receive
                    // no AppConfigResponse.
                    if(responseData.getStatus() == 100){
                        AppConfigResponse appConfigResponse = responseData.getResponseModel(AppConfigResponse.class);
                        mEventBus.post(appConfigResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AppConfigResponse>> call, Throwable t) {
                AppLog.e("", "");
            }
        });


    }
}
