/*
 * Wraps the backend's customer-account endpoints: login, registration, OTP, passwords, profile,
 * delivery addresses and share links. Each public request method enqueues one asynchronous
 * Retrofit call on the M1RestApis proxy built by a constructor, and reports the outcome as an
 * event on mEventBus instead of returning it. Every constructor reads the encrypted base URL from
 * the "version" preferences, decrypts it, and builds Retrofit with the exposed-fields Gson
 * converter and an OkHttp client that depends on the overload used. Apart from
 * updateCustomerDeviceInfo, the callbacks share one scheme: HTTP 200 with status 100 posts a
 * result object; any other status posts an ApiError; any other HTTP code posts HttpError(code,
 * id); a transport failure posts HttpError(0, id). doRegistration and updateCustomerInfo send
 * multipart forms that carry optional document files next to a RequestJSON part.
 */
package com.elrotra.model.rest;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddUpdateDeliveryAddressResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.ChangePasswordResponse;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.CustomerRegistrationRequest;
import com.elrotra.model.entities.CustomerRegistrationResponse;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.ForgetPasswordResponse;
import com.elrotra.model.entities.GetAllDeliveryAddressResponse;
import com.elrotra.model.entities.GetCountriesResponse;
import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.ResetPasswordResponse;
import com.elrotra.model.entities.SendRegistrationOtpResponse;
import com.elrotra.model.entities.UpdateCustomerInfoRequest;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPResponse;
import com.elrotra.model.entities.VerifyTokenResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no per-request state beyond the bus and the proxy, so one instance can issue many calls.
 * Results arrive only through events, so a subscriber must be registered on the same bus before
 * the response comes back.
 */
public class UserRestApiImpl {

    /**
     * Log tag used for the base URL and for the add/update address dump.
     */
    private String TAG = UserRestApiImpl.class.getSimpleName();
    /**
     * Target of every result event. Subscribers tell outcomes apart by event class and, for
     * ApiError and HttpError, by the numeric request id each method passes.
     */
    protected EventBus   mEventBus;
    /**
     * Retrofit proxy for the endpoint interface. The constructors assign it, and every request
     * method dereferences it.
     */
    protected M1RestApis mM1RestApis;

    /**
     * Uses the application-wide bus from ModelApp and the default client. Unlike the next two
     * overloads, it builds Retrofit even when no URL is stored.
     */
    public UserRestApiImpl() {
        mEventBus = ModelApp.getEventBus();

        // The base URL is stored encrypted in preferences
        SharedPreferences versions = ModelApp.getSharedPreference("version", Context.MODE_PRIVATE);
        // Null is the default when no apiUrl entry has been written to the "version" preferences.
        String            API_URL  = versions.getString("apiUrl", null);

        // Decrypts only when a value is present, so a missing entry stays null and is never passed
        // to M1Decrypt.
        if (API_URL != null) {
            API_URL = CryptLibUtil.M1Decrypt(API_URL);
        }
        // Logs the decrypted URL, not the stored encrypted form.
        AppLog.i(TAG, "API_URL: " + API_URL);
        // The Gson instance from getGsonWithExpose drives both serialising request bodies and
        // parsing BaseResponse replies for every endpoint here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_URL)
                .addConverterFactory(GsonConverterFactory.create(ModelApp.getGsonWithExpose()))
                .client(ModelApp.getClient())
                .build();
        // Retrofit generates the implementation of M1RestApis from its annotations. Each method
        // call on it yields a fresh Call that the request methods enqueue.
        mM1RestApis = retrofit.create(M1RestApis.class);
    }

    /**
     * Takes the bus from the caller, so results can go to a bus other than the application one.
     */
    public UserRestApiImpl(EventBus eventBus) {
        mEventBus = eventBus;
        SharedPreferences versions = ModelApp.getSharedPreference("version", Context.MODE_PRIVATE);
        String            API_URL  = versions.getString("apiUrl", null);
        // mM1RestApis is assigned only inside this branch. With no stored apiUrl it keeps its
        // default null.
        if (API_URL != null) {
            API_URL = CryptLibUtil.M1Decrypt(API_URL);

            AppLog.i(TAG, "API_URL: " + API_URL);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .addConverterFactory(GsonConverterFactory.create(ModelApp.getGsonWithExpose()))
                    .client(ModelApp.getClient())
                    .build();
            mM1RestApis = retrofit.create(M1RestApis.class);
        }
    }

    /**
     * Same as the bus-only overload, but the OkHttp client comes from getClientWithCaching, which
     * receives isfromShared.
     */
    public UserRestApiImpl(EventBus eventBus, boolean isfromShared) {
        mEventBus = eventBus;
        SharedPreferences versions = ModelApp.getSharedPreference("version", Context.MODE_PRIVATE);
        String            API_URL  = versions.getString("apiUrl", null);
        // As in the previous overload, the proxy is created only when a URL is stored.
        if (API_URL != null) {
            API_URL = CryptLibUtil.M1Decrypt(API_URL);

            AppLog.i(TAG, "API_URL: " + API_URL);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .addConverterFactory(GsonConverterFactory.create(ModelApp.getGsonWithExpose()))
                    .client(ModelApp.getClientWithCaching(isfromShared))
                    .build();
            mM1RestApis = retrofit.create(M1RestApis.class);
        }
    }


    /**
     * Only the parameter order separates this from the (EventBus, boolean) overload. This one
     * builds on ModelApp.getWithoutCookieClient() and, like the default constructor, builds
     * Retrofit without a null check on the URL.
     */
    public UserRestApiImpl(boolean isfromShared, EventBus eventBus) {
        mEventBus = eventBus;
        SharedPreferences versions = ModelApp.getSharedPreference("version", Context.MODE_PRIVATE);
        String            API_URL  = versions.getString("apiUrl", null);
        if (API_URL != null) {
            API_URL = CryptLibUtil.M1Decrypt(API_URL);
        }
        AppLog.i(TAG, "API_URL: " + API_URL);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_URL)
                .addConverterFactory(GsonConverterFactory.create(ModelApp.getGsonWithExpose()))
                .client(ModelApp.getWithoutCookieClient())
                .build();
        mM1RestApis = retrofit.create(M1RestApis.class);
    }

    /**
     * Requests an OTP for a profile update. On status 100 it posts the decoded
     * UpdateProfileOTPResponse; request id 106 tags the HTTP-level errors.
     */
    public void getUpdateProfileOTP(JsonObject jsonBaseRequest) {
        // As in the other methods here, failure is reported with getErrorMessage. The ApiError also
        // carries no request id, so subscribers cannot
        // tell which call it came from. The 106 on HttpError identifies this request.
        mM1RestApis.getUpdateProfileOTP(jsonBaseRequest).enqueue(new Callback<BaseResponse<UpdateProfileOTPResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateProfileOTPResponse>> call, Response<BaseResponse<UpdateProfileOTPResponse>> response) {
                // Only an exact 200 counts as a reply to parse. Other 2xx codes take the HttpError
                // branch, exactly like a 4xx or 5xx.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse<UpdateProfileOTPResponse> baseResponse = response.body();
                    // 100 is the application-level success status inside the JSON envelope,
                    // checked separately from the HTTP code.
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(UpdateProfileOTPResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    // Example: a 500 reply posts HttpError(500, 106).
                    mEventBus.post(new HttpError(response.code(), 106));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateProfileOTPResponse>> call, Throwable t) {
                // 0 marks a failure with no HTTP reply at all, such as no network or a timeout. It
                // is distinct from any real status code.
                mEventBus.post(new HttpError(0, 106));
            }
        });
    }

    /**
     * Logs in with a social account and posts the decoded CustomerLoginResponse. Errors carry
     * request id 112.
     */
    public void doSocialLogin(JsonObject jsonBaseRequest) {
        mM1RestApis.socialLogin(jsonBaseRequest).enqueue(new Callback<BaseResponse<CustomerLoginResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CustomerLoginResponse>> call, Response<BaseResponse<CustomerLoginResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    // Success also needs the encrypted payload to be present. A status-100 reply
                    // with no payload takes the ApiError path instead of posting an empty model.
                    if (baseResponse.getStatus() == 100 && baseResponse.getEncryptedResponseJson() != null) {
                        mEventBus.post(baseResponse.getResponseModel(CustomerLoginResponse.class));
                    } else {
                        // getErrorMessage gives the first entry of the error list, or "" when
                        // the list is empty or missing, so every non-success reply posts an
                        // ApiError. The same holds wherever getErrorMessage is used below.
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 112, baseResponse.getErrorMessage()));

                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 112));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CustomerLoginResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 112));
            }
        });
    }

    /**
     * Manual (credential) login. It follows the same rules as doSocialLogin, including the payload
     * check, but tags errors with 101 so subscribers can tell the two login paths apart.
     */
    public void doManual(JsonObject jsonBaseRequest) {
        mM1RestApis.doManualLogin(jsonBaseRequest).enqueue(new Callback<BaseResponse<CustomerLoginResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CustomerLoginResponse>> call, Response<BaseResponse<CustomerLoginResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    // Both the status and the payload must be valid before the model is decoded.
                    if (baseResponse.getStatus() == 100 && baseResponse.getEncryptedResponseJson() != null) {
                        mEventBus.post(baseResponse.getResponseModel(CustomerLoginResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 101, baseResponse.getErrorMessage()));

                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 101));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CustomerLoginResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 101));
            }
        });
    }

    /**
     * Sends the registration OTP. Errors carry request id 131.
     */
    public void doRegistrationOtp(JsonObject jsonBaseRequest) {
        mM1RestApis.doRegistrationOtp(jsonBaseRequest).enqueue(new Callback<BaseResponse<SendRegistrationOtpResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SendRegistrationOtpResponse>> call, Response<BaseResponse<SendRegistrationOtpResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        // No model is decoded on success; the event is a Boolean true. Subscribers
                        // on Boolean therefore see this success and nothing else from this class.
                        Boolean needVerfication = new Boolean(true);
                        mEventBus.post(needVerfication);
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 131, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 131));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SendRegistrationOtpResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 131));
            }
        });
    }

    /**
     * Registers a customer with up to five optional document files and the JSON form. Each null
     * Uri is skipped, so the multipart body holds only the documents supplied, plus the
     * RequestJSON part, which is always added.
     */
    public void doRegistration(JsonObject jsonObject, Uri fssaiLicenceImageUri, Uri gstImageUri, Uri panCardImageUri, Uri chequeImageUri, Uri partnershipDeed) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (fssaiLicenceImageUri != null) {
            File         file      = new File(fssaiLicenceImageUri.getPath());
            Integer      lastIndex;
            if (fssaiLicenceImageUri.getPath().contains(".jpeg") || fssaiLicenceImageUri.getPath().contains(".jpg")) {
                lastIndex = file.toString().lastIndexOf('/');
                builder.addFormDataPart("FSSAI_File", fssaiLicenceImageUri.getPath().substring(lastIndex + 2), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                // In the PDF branch the part's file name is the file's full absolute path, not
                // just its last segment.
                builder.addFormDataPart("FSSAI_File", file.getAbsolutePath(), RequestBody.create(MediaType.parse("application/pdf"), file));
            }
        }
        // The GST, PAN, cheque and partnership-deed blocks repeat the FSSAI logic and differ only
        // in the form field name the server reads.
        if (gstImageUri != null) {
            File         file      = new File(gstImageUri.getPath());
            Integer      lastIndex;
            if (gstImageUri.getPath().contains(".jpeg") || gstImageUri.getPath().contains(".jpg")) {
                lastIndex = file.toString().lastIndexOf('/');
                builder.addFormDataPart("GST_File", gstImageUri.getPath().substring(lastIndex + 2), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                builder.addFormDataPart("GST_File", file.getAbsolutePath(), RequestBody.create(MediaType.parse("application/pdf"), file));
            }
        }
        if (panCardImageUri != null) {
            File         file      = new File(panCardImageUri.getPath());
            Integer      lastIndex;
            if (panCardImageUri.getPath().contains(".jpeg") || panCardImageUri.getPath().contains(".jpg")) {
                lastIndex = file.toString().lastIndexOf('/');
                builder.addFormDataPart("PAN_File", panCardImageUri.getPath().substring(lastIndex + 2), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                builder.addFormDataPart("PAN_File", file.getAbsolutePath(), RequestBody.create(MediaType.parse("application/pdf"), file));
            }

        }
        if (chequeImageUri != null) {
            File         file      = new File(chequeImageUri.getPath());
            Integer      lastIndex;

            if (chequeImageUri.getPath().contains(".jpeg") || chequeImageUri.getPath().contains(".jpg")) {
                lastIndex = file.toString().lastIndexOf('/');
                builder.addFormDataPart("BankAccNo_File", chequeImageUri.getPath().substring(lastIndex + 2), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                builder.addFormDataPart("BankAccNo_File", file.getAbsolutePath(), RequestBody.create(MediaType.parse("application/pdf"), file));
            }
        }
        if (partnershipDeed != null) {
            File         file      = new File(partnershipDeed.getPath());
            Integer      lastIndex;

            if (partnershipDeed.getPath().contains(".jpeg") || partnershipDeed.getPath().contains(".jpg")) {
                lastIndex = file.toString().lastIndexOf('/');
                builder.addFormDataPart("PartnershipDeed_File", partnershipDeed.getPath().substring(lastIndex + 2), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                builder.addFormDataPart("PartnershipDeed_File", file.getAbsolutePath(), RequestBody.create(MediaType.parse("application/pdf"), file));
            }
        }
        // String.valueOf yields the JSON text of the object, or the text "null" when jsonObject is
        // null, so the part is always present.
        builder.addFormDataPart("RequestJSON", String.valueOf(jsonObject));

        // OkHttp's MultipartBody defaults to multipart/mixed. Setting FORM sends
        // multipart/form-data, the type that named form-data parts are meant for.
        builder.setType(MultipartBody.FORM);
        new CustomerRegistrationRequest();
        // The enqueue happens only after every part has been added. build() fixes the body, so
        // parts added later would not be sent.
        mM1RestApis.doRegistration(builder.build())
                .enqueue(new Callback<BaseResponse<CustomerRegistrationResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CustomerRegistrationResponse>> call, Response<BaseResponse<CustomerRegistrationResponse>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            BaseResponse baseResponse = response.body();
                            // Like the login calls, success needs status 100 and a present
                            // encrypted payload before CustomerRegistrationResponse is decoded.
                            if (baseResponse.getStatus() == 100 && baseResponse.getEncryptedResponseJson() != null) {
                                mEventBus.post(baseResponse.getResponseModel(CustomerRegistrationResponse.class));
                            } else {
                                mEventBus.post(new ApiError(baseResponse.getStatus(), 102, baseResponse.getErrorMessage()));

                            }
                        } else {
                            // Registration errors carry request id 102.
                            mEventBus.post(new HttpError(response.code(), 102));
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CustomerRegistrationResponse>> call, Throwable t) {
                        mEventBus.post(new HttpError(0, 102));

                    }
                });
    }

    /**
     * Fetches the country list. On success it posts a GetCountriesResponse, not the raw list;
     * errors carry id 130.
     */
    public void getCountryCode(JsonObject jsonBaseRequest) {
        mM1RestApis.getCountryCode(jsonBaseRequest).enqueue(new Callback<BaseResponse<CountryInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<CountryInfo>> call, Response<BaseResponse<CountryInfo>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        // The anonymous TypeToken subclass keeps the ArrayList<CountryInfo>
                        // generic type at runtime, so the payload is parsed as a JSON array even
                        // though the Call is declared for a single CountryInfo.
                        List<CountryInfo> countriesList = (List<CountryInfo>) baseResponse.getArrayResponseModel(new TypeToken<ArrayList<CountryInfo>>() {
                        });
                        // Wrapping the list gives subscribers a dedicated event class. EventBus
                        // matches by runtime class, and a bare ArrayList would reach any
                        // subscriber of that class.
                        GetCountriesResponse countriesResponse = new GetCountriesResponse();
                        countriesResponse.setCountriesList(countriesList);
                        mEventBus.post(countriesResponse);
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 130, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 130));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CountryInfo>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 130));
            }
        });
    }


    /**
     * Starts the forgot-password flow. Errors carry request id 103.
     */
    public void resetPassword(JsonObject jsonBaseRequest) {
        mM1RestApis.resetPassword(jsonBaseRequest).enqueue(new Callback<BaseResponse<ForgetPasswordResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ForgetPasswordResponse>> call, Response<BaseResponse<ForgetPasswordResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    // Status 114 is accepted here as a second success value, next to 100. Any
                    // other status posts an ApiError.
                    if (baseResponse.getStatus() == 100
                            || baseResponse.getStatus() == 114) {
                        // The server payload is not decoded. Subscribers get a fresh
                        // ForgetPasswordResponse whose only content is the message "Success".
                        ForgetPasswordResponse responseModel = new ForgetPasswordResponse();
                        responseModel.setMessage("Success");
                        mEventBus.post(responseModel);
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 103, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 103));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ForgetPasswordResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 103));
            }
        });
    }

    /**
     * Sets a new password, presumably after verifyToken. On status 100 it posts a locally built
     * ResetPasswordResponse with message "Success"; errors carry id 126.
     */
    public void setPassword(JsonObject jsonBaseRequest) {
        mM1RestApis.setPassword(jsonBaseRequest).enqueue(new Callback<BaseResponse<ResetPasswordResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ResetPasswordResponse>> call, Response<BaseResponse<ResetPasswordResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        ResetPasswordResponse responseModel = new ResetPasswordResponse();
                        responseModel.setMessage("Success");
                        mEventBus.post(responseModel);
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 126, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 126));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ResetPasswordResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 126));
            }
        });
    }

    /**
     * Verifies a token and posts the decoded VerifyTokenResponse on status 100. Errors carry
     * request id 125.
     */
    public void verifyToken(JsonObject jsonObject) {
        mM1RestApis.verifyToken(jsonObject).enqueue(new Callback<BaseResponse<VerifyTokenResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<VerifyTokenResponse>> call, Response<BaseResponse<VerifyTokenResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(VerifyTokenResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 125, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 125));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VerifyTokenResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 125));
            }
        });
    }

    /**
     * Logs the customer out. The success payload is decoded as a plain String and posted, so
     * subscribers receive a String event.
     */
    public void logout(JsonObject jsonBaseRequest) {
        mM1RestApis.logout(jsonBaseRequest).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse<String> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(String.class));
                    } else {
                        // This ApiError uses the two-argument constructor with no request id,
                        // whereas the HTTP-level errors below use 146.
                        mEventBus.post(new ApiError(baseResponse.getStatus(), baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 146));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 146));
            }
        });
    }

    /**
     * Loads the customer profile and posts the decoded GetCustomerInfoResponse. Errors carry
     * request id 114.
     */
    public void getProfileDetail(JsonObject jsonBaseRequest) {
        mM1RestApis.getProfileDetail(jsonBaseRequest).enqueue(new Callback<BaseResponse<GetCustomerInfoResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetCustomerInfoResponse>> call, Response<BaseResponse<GetCustomerInfoResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(GetCustomerInfoResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 114, baseResponse.getErrorMessage()));
                    }

                } else {
                    mEventBus.post(new HttpError(response.code(), 114));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetCustomerInfoResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 114));
            }
        });
    }

    /**
     * Updates the profile by multipart upload. It takes an optional profile picture plus the same
     * five optional documents as doRegistration and the request object, whose encrypted form
     * becomes RequestJSON.
     */
    public void updateCustomerInfo(UpdateCustomerInfoRequest request, Uri profileImageUri, Uri fssaiLicenceImageUri,
                                   Uri gstImageUri, Uri panCardImageUri, Uri chequeImageUri, Uri partnershipDeedUri) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (profileImageUri != null) {
            // requireNonNull throws a NullPointerException before the request starts if the Uri
            // has no path.
            File        file       = new File(Objects.requireNonNull(profileImageUri.getPath()));
            // The picture is attached only when the file exists on disk. The document parts below
            // are added without this check.
            if (file.exists()) {
                RequestBody fileBody   = RequestBody.create(MediaType.parse("image/*"), file);
                builder.addFormDataPart("Customer_Image", file.getName(), fileBody);
            }
        }

        if (fssaiLicenceImageUri != null) {
            File      file       = new File(Objects.requireNonNull(fssaiLicenceImageUri.getPath()));
            Integer   lastIndex;
            if (fssaiLicenceImageUri.getPath().contains(".jpeg") || fssaiLicenceImageUri.getPath().contains(".jpg")) {
                lastIndex = file.toString().lastIndexOf('/');
                builder.addFormDataPart("FSSAI_File", fssaiLicenceImageUri.getPath().substring(lastIndex + 2), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                builder.addFormDataPart("FSSAI_File", file.getAbsolutePath(), RequestBody.create(MediaType.parse("application/pdf"), file));
            }
        }
        // The GST, PAN, cheque and deed blocks mirror the registration form's field names, so the
        // server reads the same keys in both flows.
        if (gstImageUri != null) {

            File      file   = new File(gstImageUri.getPath());
            Integer   lastIndex;
            if (gstImageUri.getPath().contains(".jpeg") || gstImageUri.getPath().contains(".jpg")) {
                lastIndex = file.toString().lastIndexOf('/');
                builder.addFormDataPart("GST_File", gstImageUri.getPath().substring(lastIndex + 2), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                builder.addFormDataPart("GST_File", file.getAbsolutePath(), RequestBody.create(MediaType.parse("application/pdf"), file));
            }
        }
        if (panCardImageUri != null) {
            File      file   = new File(panCardImageUri.getPath());
            Integer   lastIndex;
            if (panCardImageUri.getPath().contains(".jpeg") || panCardImageUri.getPath().contains(".jpg")) {
                lastIndex = file.toString().lastIndexOf('/');
                builder.addFormDataPart("PAN_File", panCardImageUri.getPath().substring(lastIndex + 2), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                builder.addFormDataPart("PAN_File", file.getAbsolutePath(), RequestBody.create(MediaType.parse("application/pdf"), file));
            }

        }
        if (chequeImageUri != null) {
            File      file   = new File(chequeImageUri.getPath());
            Integer   lastIndex;
            if (chequeImageUri.getPath().contains(".jpeg") || chequeImageUri.getPath().contains(".jpg")) {
                lastIndex = file.toString().lastIndexOf('/');
                builder.addFormDataPart("BankAccNo_File", chequeImageUri.getPath().substring(lastIndex + 2), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                builder.addFormDataPart("BankAccNo_File", file.getAbsolutePath(), RequestBody.create(MediaType.parse("application/pdf"), file));
            }
        }
        if (partnershipDeedUri != null) {
            File      file   = new File(partnershipDeedUri.getPath());
            Integer   lastIndex;
            if (partnershipDeedUri.getPath().contains(".jpeg") || partnershipDeedUri.getPath().contains(".jpg")) {
                lastIndex = file.toString().lastIndexOf('/');
                builder.addFormDataPart("PartnershipDeed_File", partnershipDeedUri.getPath().substring(lastIndex + 2), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                builder.addFormDataPart("PartnershipDeed_File", file.getAbsolutePath(), RequestBody.create(MediaType.parse("application/pdf"), file));
            }

        }

        // Unlike doRegistration, which sends the JsonObject as given, this part carries the text
        // of getEncryptedRequest's result for the request.
        builder.addFormDataPart("RequestJSON", request.getEncryptedRequest(request).toString());

        builder.setType(MultipartBody.FORM);
        // Errors carry request id 122. On status 100 the decoded UpdateCustomerInfoResponse is
        // posted.
        mM1RestApis.updateCustomerInfo(builder.build()).enqueue(new Callback<BaseResponse<UpdateCustomerInfoResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateCustomerInfoResponse>> call, Response<BaseResponse<UpdateCustomerInfoResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(UpdateCustomerInfoResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 122, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 122));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateCustomerInfoResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 122));
            }
        });
    }

    /**
     * Changes the password of a signed-in customer. Errors carry request id 120.
     */
    public void doChangePassword(JsonObject jsonObject) {
        mM1RestApis.doChangePassword(jsonObject).enqueue(new Callback<BaseResponse<ChangePasswordResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ChangePasswordResponse>> call, Response<BaseResponse<ChangePasswordResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    // As with the login calls, a status-100 reply without an encrypted payload is
                    // reported as an ApiError.
                    if (baseResponse.getStatus() == 100 && baseResponse.getEncryptedResponseJson() != null) {
                        ChangePasswordResponse changePasswordResponse = (ChangePasswordResponse) baseResponse.getResponseModel(ChangePasswordResponse.class);
                        mEventBus.post(baseResponse.getResponseModel(ChangePasswordResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 120, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 120));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ChangePasswordResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 120));
            }
        });
    }

    /**
     * Fetches every saved delivery address. Like getCountryCode, it parses an array and posts it
     * inside a wrapper class; errors carry id 133.
     */
    public void getDeliveryAddress(JsonObject jsonBaseRequest) {
        mM1RestApis.getDeliveryAddress(jsonBaseRequest).enqueue(new Callback<BaseResponse<DeliveryAddressInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<DeliveryAddressInfo>> call, Response<BaseResponse<DeliveryAddressInfo>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        // The payload is read as ArrayList<DeliveryAddressInfo> through a
                        // TypeToken, although the Call is typed for a single DeliveryAddressInfo.
                        List<DeliveryAddressInfo> deliveryList   = (List<DeliveryAddressInfo>) baseResponse.getArrayResponseModel(new TypeToken<ArrayList<DeliveryAddressInfo>>() {
                        });
                        // The GetAllDeliveryAddressResponse wrapper is the event class subscribers
                        // listen for, which keeps it apart from other list results.
                        GetAllDeliveryAddressResponse addressResponse = new GetAllDeliveryAddressResponse();
                        addressResponse.setDeliveryAddressList(deliveryList);
                        mEventBus.post(addressResponse);
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 133, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 133));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DeliveryAddressInfo>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 133));
            }
        });

    }

    /**
     * Adds or updates a delivery address and posts the decoded AddUpdateDeliveryAddressResponse.
     * Errors carry request id 132.
     */
    public void getAddUpdateDeliveryAdress(JsonObject jsonObject) {
        mM1RestApis.getAddUpdateDeliveryAdress(jsonObject).enqueue(new Callback<BaseResponse<AddUpdateDeliveryAddressResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddUpdateDeliveryAddressResponse>> call, Response<BaseResponse<AddUpdateDeliveryAddressResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse baseResponse = response.body();
                    // Serialises the whole envelope back to JSON for the log before the status is
                    // checked, so failed replies are logged too.
                    AppLog.i(TAG, "userBaseResponse: " + ModelApp.getGsonWithExpose().toJson(baseResponse));
                    if (baseResponse.getStatus() == 100) {
                        AddUpdateDeliveryAddressResponse deliveryAddressResponse = (AddUpdateDeliveryAddressResponse) baseResponse.getResponseModel(AddUpdateDeliveryAddressResponse.class);
                        mEventBus.post(deliveryAddressResponse);
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 132, baseResponse.getErrorMessage()));
                    }
                } else {
                    mEventBus.post(new HttpError(response.code(), 132));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AddUpdateDeliveryAddressResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 132));
            }
        });
    }

    /**
     * Sends the customer's device details. Unlike every other request method here, no outcome is
     * posted to mEventBus, so callers get no confirmation or error event.
     */
    public void updateCustomerDeviceInfo(JsonObject jsonBaseRequest) {
        mM1RestApis.updateCustomerDeviceInfo(jsonBaseRequest).enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                // Replies other than HTTP 200, and envelopes with a status other than 100, are
                // ignored without any event.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse<Boolean> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        Boolean b = baseResponse.getResponseModel(Boolean.class);

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {

                AppLog.e("", "");
            }
        });
    }

    /**
     * Requests a share link and posts the decoded GetShareLinkResponse on status 100. Errors carry
     * request id 141.
     */
    public void getShareLink(JsonObject jsonBaseRequest) {
        mM1RestApis.getShareLink(jsonBaseRequest).enqueue(new Callback<BaseResponse<GetShareLinkResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetShareLinkResponse>> call, Response<BaseResponse<GetShareLinkResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    BaseResponse<GetShareLinkResponse> baseResponse = response.body();
                    if (baseResponse.getStatus() == 100) {
                        mEventBus.post(baseResponse.getResponseModel(GetShareLinkResponse.class));
                    } else {
                        mEventBus.post(new ApiError(baseResponse.getStatus(), 141, baseResponse.getErrorMessage()));
                    }
                } else {
                    // Example: a 404 reply posts HttpError(404, 141), and a lost connection posts
                    // HttpError(0, 141) from onFailure.
                    mEventBus.post(new HttpError(response.code(), 141));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetShareLinkResponse>> call, Throwable t) {
                mEventBus.post(new HttpError(0, 141));
            }
        });
    }
}
