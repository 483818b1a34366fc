/*
 * Request body for a paged, filterable order inbox. It carries a merchant id, a page index and
 * size, search text, a list of OrderStatus filters and a warning date-time string, each mapped by
 * @SerializedName. It extends APIEncryptor parameterized with itself. Callers fill it through the
 * setters or take a sample from getModelWithDummyData.
 */
package com.elrotra.model.entities;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInboxRequest extends APIEncryptor<OrderInboxRequest> {

    /**
     * Only a setter exists, so the value goes out in the JSON but cannot be read back through this
     * class.
     */
    @Expose
    @SerializedName("MerchantId")
    private int MerchantId;

    /**
     * Builds a sample request from a literal JSON string. The literal puts "PageIndex", "PageSize"
     * and "SearchText" at the top level, so plain Gson fills those fields; keys like "StoreId"
     * match no field here and are ignored.
     */
    public static OrderInboxRequest getModelWithDummyData(){
        OrderInboxRequest dummyRequest = new OrderInboxRequest();
        String requestModel = "{\n\t\"StoreId\": 4,\n\t\"PageIndex\": 1,\n\t\"PageSize\": 10,\n\t\"Type\": \"Order/Inquiery\",\n\t\"SearchText\": \"Demo Store\",\n\t\"Filter\": [{\n\t\t\"FilterId\": 1\n\t}, {\n\t\t\"FilterId\": 2\n\t}]\n}";
        dummyRequest = new Gson().fromJson(requestModel, OrderInboxRequest.class);
        return dummyRequest;
    }

    /**
     * PageIndex and PageSize are ints that stay 0 until set.
     */
    @Expose
    @SerializedName("PageIndex")
    private int msPageIndex;

    @Expose
    @SerializedName("PageSize")
    private int msPageSize;

    public String getMsSearch() {
        return msSearch;
    }

    public void setMsSearch(String msSearch) {
        this.msSearch = msSearch;
    }

    @Expose
    @SerializedName("SearchText")
    private String msSearch;

    /**
     * Serialized as the "OrderStatus" array. It is null unless set, and a default Gson leaves null
     * fields out of its output.
     */
    @Expose
    @SerializedName("OrderStatus")
    private List<OrderStatus> malOrderStatus;

    /**
     * The Java name drops "Time", but the key is "WarningOrderDateTime". The value is whatever
     * string the caller formats.
     */
    @Expose
    @SerializedName("WarningOrderDateTime")
    private String WarningOrderDate;

    public String getWarningOrderDate() {
        return WarningOrderDate;
    }

    public void setWarningOrderDate(String warningOrderDate) {
        WarningOrderDate = warningOrderDate;
    }

    public List<OrderStatus> getMalOrderStatus() {
        return malOrderStatus;
    }

    public void setMalOrderStatus(List<OrderStatus> malOrderStatus) {
        this.malOrderStatus = malOrderStatus;
    }


    public int getMsPageSize() {
        return msPageSize;
    }

    public void setMsPageSize(int msPageSize) {
        this.msPageSize = msPageSize;
    }

    public int getMsPageIndex() {
        return msPageIndex;
    }

    public void setMsPageIndex(int msPageIndex) {
        this.msPageIndex = msPageIndex;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }
}
