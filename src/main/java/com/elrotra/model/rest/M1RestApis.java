/*
 * Declares the HTTP endpoints that Retrofit.create turns into Call objects. Almost every method
 * POSTs a Gson-serialized JSON object to a path relative to the Retrofit base URL and reads back a
 * BaseResponse wrapping a typed payload; a few send a raw RequestBody or String instead. Nothing
 * is sent until the returned Call is enqueued or executed, and each Call runs once, so retries
 * need clone(). Several paths are declared twice, mostly with different body or result types, so
 * callers choose how the same endpoint is sent or parsed.
 */
package com.elrotra.model.rest;

import com.elrotra.model.entities.AboutUsResponse;
import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.AddUpdateDeliveryAddressResponse;
import com.elrotra.model.entities.AppConfigResponse;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.BranchSearchResponse;
import com.elrotra.model.entities.BranchesResponse;
import com.elrotra.model.entities.CancelOrderResponse;
import com.elrotra.model.entities.CancelPromocodeResponse;
import com.elrotra.model.entities.CancelReason;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.ChangePasswordResponse;
import com.elrotra.model.entities.ChatIdResponse;
import com.elrotra.model.entities.CheckEligibilityResponse;
import com.elrotra.model.entities.CheckValidityForDeliveryResponse;
import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.CustomerRegistrationResponse;
import com.elrotra.model.entities.CustomerResponse;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.model.entities.FavoriteResponse;
import com.elrotra.model.entities.FilterSubModel;
import com.elrotra.model.entities.ForgetPasswordResponse;
import com.elrotra.model.entities.GetBannerListResponse;
import com.elrotra.model.entities.GetCatalogProductsResponse;
import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.GetDashboardResponse;
import com.elrotra.model.entities.GetDeliveryChargesResponse;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.model.entities.GetFavoriteBranchesResponse;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.model.entities.GetOrderHistoryResponse;
import com.elrotra.model.entities.GetOrderTypeDeliveryChargeAndPaymentDetailsResponse;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.GetPromoCodeListResponse;
import com.elrotra.model.entities.GetReturnStatusResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.GetStatasticsResponse;
import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.entities.GetStoreTemplateResponse;
import com.elrotra.model.entities.LocationSuggestions;
import com.elrotra.model.entities.MerchantCancelOrderResponse;
import com.elrotra.model.entities.OrderHistoryDetailResponse;
import com.elrotra.model.entities.OrderInboxResponse;
import com.elrotra.model.entities.PlaceInquiryResponse;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.ProductSearchResponse;
import com.elrotra.model.entities.RateOrderResponse;
import com.elrotra.model.entities.RateReviewResponse;
import com.elrotra.model.entities.RegistrationResponse;
import com.elrotra.model.entities.RequestForAccessResponse;
import com.elrotra.model.entities.ResetPasswordResponse;
import com.elrotra.model.entities.ReturnReason;
import com.elrotra.model.entities.SendRegistrationOtpResponse;
import com.elrotra.model.entities.UpdateContactResponse;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.entities.UpdateProfileOTPResponse;
import com.elrotra.model.entities.VerifyTokenResponse;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface M1RestApis {
    /**
     * Shares its result type with socialLogin, so both login routes are parsed into the same
     * CustomerLoginResponse.
     */
    @POST("Account/CustomerLogin")
    Call<BaseResponse<CustomerLoginResponse>> doManualLogin(@Body JsonObject jsonObject);

    @POST("Account/SocialLogin")
    Call<BaseResponse<CustomerLoginResponse>> socialLogin(@Body JsonObject jsonObject);

    /**
     * The result is a bare Boolean inside BaseResponse rather than an entity class.
     */
    @POST("Customer/MerchantSendNotification")
    Call<BaseResponse<Boolean>> sendMessageToCustomer(@Body JsonObject jsonObject);

    /**
     * VerifyTokenResponse maps the server's Message field into its status.
     */
    @POST("Account/VerifyToken")
    Call<BaseResponse<VerifyTokenResponse>> verifyToken(@Body JsonObject jsonObject);

    /**
     * The logout reply is a bare String inside BaseResponse.
     */
    @POST("Account/LogOut")
    Call<BaseResponse<String>> logout(@Body JsonObject jsonObject);

    /**
     * Uses the same path as doRegistration. This one sends a Gson-converted JsonObject and parses
     * RegistrationResponse; the other sends a prebuilt RequestBody as it is and parses
     * CustomerRegistrationResponse.
     */
    @POST("Account/CustomerRegistration")
    Call<BaseResponse<RegistrationResponse>> registerUser(@Body JsonObject jsonObject);

    @POST("Account/ChangePassword")
    Call<BaseResponse<ChangePasswordResponse>> doChangePassword(@Body JsonObject jsonObject);

    /**
     * Uses the same path as getUpdateProfileOTP; the two differ only in the payload class the
     * reply is parsed into.
     */
    @POST("Account/SendOTP")
    Call<BaseResponse<SendRegistrationOtpResponse>> doRegistrationOtp(@Body JsonObject jsonObject);

    /**
     * A RequestBody skips the converters and is sent with its own content type, so callers can
     * send bodies other than JSON here.
     */
    @POST("Account/CustomerRegistration")
    Call<BaseResponse<CustomerRegistrationResponse>> doRegistration(@Body RequestBody jsonObject);

    /**
     * A single request returns order types, delivery charge and payment details together in one
     * payload class.
     */
    @POST("Store/GetOrderTypesDeliveryChargeWithPaymentDetails")
    Call<BaseResponse<GetOrderTypeDeliveryChargeAndPaymentDetailsResponse>> getOrderTypeDeliveryChargeAndPaymentDetails(@Body JsonObject jsonObject);

    @POST("Account/SetPassword")
    Call<BaseResponse<ResetPasswordResponse>> setPassword(@Body JsonObject jsonObject);

    @POST("Account/ResetPassword")
    Call<BaseResponse<ForgetPasswordResponse>> resetPassword(@Body JsonObject jsonObject);

    /**
     * The path reads all addresses for a customer id, and the whole set arrives in one
     * DeliveryAddressInfo payload rather than a list type.
     */
    @POST("Customer/GetAllDeliveryAddressesByCustId")
    Call<BaseResponse<DeliveryAddressInfo>> getDeliveryAddress(@Body JsonObject jsonObject);

    @POST("Customer/AddUpdateDeliveryAddress")
    Call<BaseResponse<AddUpdateDeliveryAddressResponse>> getAddUpdateDeliveryAdress(@Body JsonObject jsonObject);

    @POST("Store/GetLocationSuggestion")
    Call<BaseResponse<LocationSuggestions>> getSearchLocality(@Body JsonObject jsonObject);

    @POST("Order/MerchantGetDashboardInfo")
    Call<BaseResponse<GetDashboardResponse>> getDashboardDetails(@Body JsonObject jsonObject);

    @POST("Store/GetStoreAboutUs")
    Call<BaseResponse<AboutUsResponse>> getAboutUsDetails(@Body JsonObject jsonObject);

    @POST("Customer/GetCustomerInfo")
    Call<BaseResponse<GetCustomerInfoResponse>> getProfileDetail(@Body JsonObject jsonObject);

    /**
     * Shares its path with the String-body updateCustomerInfo below. Java overloading picks the
     * method by argument type, and this RequestBody version is sent unconverted.
     */
    @POST("Customer/UpdateCustomerInfo")
    Call<BaseResponse<UpdateCustomerInfoResponse>> updateCustomerInfo(@Body RequestBody jsonObject);

    /**
     * placeOrder and capturePayment are separate requests and nothing here links them, so any
     * ordering between them lives in callers.
     */
    @POST("Order/PlaceOrder")
    Call<BaseResponse<PlaceOrderResponse>> placeOrder(@Body JsonObject jsonObject);

    @POST("Payment/CapturePayment")
    Call<BaseResponse<CapturePaymentResponse>> capturePayment(@Body JsonObject jsonObject);

    /**
     * An absolute URL in the annotation replaces the base URL, so this call goes to the host named
     * there rather than the API server.
     */
    @POST("https://test.authorize.net/gateway/transact.dll")
    Call<JsonReader> callAuthorizeDotNet(@Body JsonReader jsonObject);

    /**
     * Uses the same endpoint as doRegistrationOtp, but the reply is parsed as
     * UpdateProfileOTPResponse.
     */
    @POST("Account/SendOTP")
    Call<BaseResponse<UpdateProfileOTPResponse>> getUpdateProfileOTP(@Body JsonObject get_update_profile_otp_passcode_json);

    /**
     * The String body and String result depend on whatever converter factory the Retrofit instance
     * provides for String. The reply is not unwrapped from BaseResponse.
     */
    @POST("Customer/UpdateCustomerInfo")
    Call<String> updateCustomerInfo(@Body String jsonObject);

    @POST("Customer/UpdateCustomerDeviceInfo")
    Call<BaseResponse<Boolean>> updateCustomerDeviceInfo(@Body JsonObject jsonObject);

    /**
     * GetBranches and GetBranchesByLocation share BranchesResponse, so one payload class serves
     * both lists.
     */
    @POST("Store/GetBranches")
    Call<BaseResponse<BranchesResponse>> getBranches(@Body JsonObject jsonObject);

    @POST("Store/GetBranchesByLocation")
    Call<BaseResponse<BranchesResponse>> getBranchesByLocation(@Body JsonObject jsonObject);

    @POST("Inquiry/PlaceInquiry")
    Call<BaseResponse<PlaceInquiryResponse>> placeInquiry(@Body JsonObject get_update_profile_otp_passcode_json);

    /**
     * Adding and removing a favourite both parse into FavoriteResponse.
     */
    @POST("Store/AddBranchAsFavourite")
    Call<BaseResponse<FavoriteResponse>> addBranchAsFavorite(@Body JsonObject jsonObject);

    @POST("Store/GetStoreTemplate")
    Call<BaseResponse<GetStoreTemplateResponse>> getStoreTemplate(@Body JsonObject jsonObject);

    @POST("Store/RemoveBranchAsFavourite")
    Call<BaseResponse<FavoriteResponse>> removeBranchAsFavorite(@Body JsonObject jsonObject);

    @POST("Store/GetFavouriteBranches")
    Call<BaseResponse<GetFavoriteBranchesResponse>> getFavouriteBranchList(@Body JsonObject jsonObject);

    @POST("Product/AddEditRateAndReview")
    Call<BaseResponse<AddRatingResponse>> addEditRating(@Body JsonObject jsonObject);

    @POST("Product/AddRemoveFromWishlist")
    Call<BaseResponse<AddRemoveWishlistResponse>> addRemoveToWishlist(@Body JsonObject jsonObject);

    @POST("Order/GetPromocodes")
    Call<BaseResponse<GetPromoCodeListResponse>> getPromoCodeslist(@Body JsonObject jsonObject);

    @POST("Product/GetRateAndReviews")
    Call<BaseResponse<RateReviewResponse>> rateAndReview(@Body JsonObject jsonObject);

    @POST("Product/CheckEligibilityToAddReview")
    Call<BaseResponse<CheckEligibilityResponse>> checkEligibility(@Body JsonObject jsonObject);

    @POST("Order/ApplyPromoCode")
    Call<BaseResponse<ApplyPromoCodeResponse>> applyPromoCode(@Body JsonObject jsonObject);

    @POST("Order/CancelPromoCode")
    Call<BaseResponse<CancelPromocodeResponse>> cancelPromoCode(@Body JsonObject jsonObject);

    @POST("Product/GetProductInfo")
    Call<BaseResponse<GetProductInfoResponse>> getProductInfo(@Body JsonObject jsonObject);

    @POST("Order/GetHistory")
    Call<BaseResponse<GetOrderHistoryResponse>> getOrderHistory(@Body JsonObject jsonObject);

    /**
     * Declared twice for the same path with identical types, so either method issues the same
     * request.
     */
    @POST("Order/CancelOrder")
    Call<BaseResponse<CancelOrderResponse>> cancelOrder(@Body JsonObject jsonObject);

    @POST("Order/CancelOrder")
    Call<BaseResponse<CancelOrderResponse>> callCancelOrder(@Body JsonObject jsonObject);

    @POST("Order/GetOrderDetails")
    Call<BaseResponse<OrderHistoryDetailResponse>> getOrderHistoryDetail(@Body JsonObject jsonObject);

    @POST("Order/GetReturnOrderReasons")
    Call<BaseResponse<ReturnReason>> getReturnReasons(@Body JsonObject jsonObject);

    /**
     * Return reasons, customer cancel reasons and merchant cancel reasons come from separate
     * paths; the two cancel lists share CancelReason.
     */
    @POST("Order/GetCancelOrderReasons")
    Call<BaseResponse<CancelReason>> getCancelReasons(@Body JsonObject jsonObject);

    @POST("Order/GetMerchantCancelOrderReasons")
    Call<BaseResponse<CancelReason>> getCancelReasonsForMerchant(@Body JsonObject jsonObject);

    @POST("Order/ReturnOrder")
    Call<BaseResponse<GetReturnStatusResponse>> getReturnStatus(@Body JsonObject jsonObject);

    @POST("Order/RateOrder")
    Call<BaseResponse<RateOrderResponse>> callRateOrder(@Body JsonObject jsonObject);

    @POST("Catalog/GetCategories")
    Call<BaseResponse<GetMenuResponse>> getMenu(@Body JsonObject jsonObject);

    @GET
    Call<String> getAddressXml(@Url String url);

    @POST("Catalog/GetCatalogProductsByStoreId")
    Call<BaseResponse<GetCatalogProductsResponse>> getCatalogProducts(@Body JsonObject jsonObject);

    @POST("Product/GetProducts")
    Call<BaseResponse<GetProductListingResponse>> getProductListing(@Body JsonObject jsonObject);

    @POST("Catalog/GetBanners")
    Call<BaseResponse<GetBannerListResponse>> getBannerlisting(@Body JsonObject jsonObject);

    @POST("Product/ProductSearchByStoreId")
    Call<BaseResponse<ProductSearchResponse>> getProductSearch(@Body JsonObject jsonObject);

    @POST("Store/GetDeliveryCharge")
    Call<BaseResponse<GetDeliveryChargesResponse>> getDeliveryCharges(@Body JsonObject jsonObject);

    /**
     * GetDeliveryCharge is declared twice, once parsed as GetDeliveryChargesResponse and once as
     * CheckValidityForDeliveryResponse, so the same endpoint can be read into either payload
     * class.
     */
    @POST("Store/GetDeliveryCharge")
    Call<BaseResponse<CheckValidityForDeliveryResponse>> checkValidityForDelivery(@Body JsonObject jsonObject);

    @POST("Store/GetBranchSuggestion")
    Call<BaseResponse<BranchSearchResponse>> getBranchSearch(@Body JsonObject jsonObject);

    @POST("Store/MerchantGetShareStatistics")
    Call<BaseResponse<GetStatasticsResponse>> getStatastics(@Body JsonObject jsonObject);

    @POST("Store/MerchantGetContacts")
    Call<BaseResponse<ContactResponse>> getContactList(@Body JsonObject jsonObject);

    @POST("Customer/MerchantGetCustomers")
    Call<BaseResponse<CustomerResponse>> getCustomerList(@Body JsonObject jsonObject);

    @POST("Order/MerchantGetOrderListing")
    Call<BaseResponse<OrderInboxResponse>> getOrderInboxList(@Body JsonObject jsonObject);

    @POST("Order/MerchantGetOrderDetails")
    Call<BaseResponse<GetMerchantOrderDetailResponse>> getMerchantOrderDetail(@Body JsonObject jsonObject);

    @POST("Order/MerchantChangeOrderStatus")
    Call<BaseResponse<MerchantCancelOrderResponse>> MerchantChangeOrderStatus(@Body JsonObject jsonObject);

    @POST("Customer/UpdateChatId")
    Call<BaseResponse<ChatIdResponse>> callUpdateChatId(@Body JsonObject jsonObject);

    @POST("Store/RequestAccessToBranch")
    Call<BaseResponse<RequestForAccessResponse>> callRequestAccesss(@Body JsonObject jsonObject);

    @POST("Store/GetDetailedBranchInfo")
    Call<BaseResponse<GetDetailedBranchInfoResponse>> getBranchInfoDetails(@Body JsonObject jsonObject);

    @POST("Store/GetStoreBranches")
    Call<BaseResponse<GetStoreBranchesResponse>> getStoreBranches(@Body JsonObject jsonObject);

    /**
     * Store/GetCategories is distinct from the Catalog/GetCategories path used by getMenu and
     * parses into FilterSubModel.
     */
    @POST("Store/GetCategories")
    Call<BaseResponse<FilterSubModel>> getCategories(@Body JsonObject jsonObject);

    @POST("Store/GetShareLink")
    Call<BaseResponse<GetShareLinkResponse>> getShareLink(@Body JsonObject jsonObject);

    @POST("Store/GetDeliverySlots")
    Call<BaseResponse<GetDeliverySlotsResponse>> getDeliverySLots(@Body JsonObject jsonObject);

    @POST("Store/MerchantUpdateContact")
    Call<BaseResponse<UpdateContactResponse>> updateContact(@Body JsonObject jsonObject);

    /**
     * Called by AddressRestApiImpl, so there it resolves against the address base URL.
     */
    @POST("Store/GetStoreAndBranchIdByAppId")
    Call<BaseResponse<AppConfigResponse>> GetStoreAndBranchIdByAppId(@Body JsonObject jsonObject);

    @POST("Country/GetCountries")
    Call<BaseResponse<CountryInfo>> getCountryCode(@Body JsonObject jsonObject);

}
