/*
 * Filter and paging criteria for a customer list request: an amount range, an order-count range
 * and an order date range, plus name, email, mobile, product name, store id and page position.
 * Gson writes each field under its SerializedName key. Numeric fields default to 0 and strings to
 * null when never set, so callers fill in only the filters they use.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerListRequest extends APIEncryptor<CustomerListRequest> {

    /**
     * AmountFrom and AmountTo form a from/to pair of doubles, so fractional values such as 99.5
     * are kept as given.
     */
    @Expose
    @SerializedName("AmountFrom")
    private double AmountFrom;

    @Expose
    @SerializedName("AmountTo")
    private double AmountTo;

    @Expose
    @SerializedName("Email")
    private String Email;

    @Expose
    @SerializedName("Mobile")
    private String Mobile;

    @Expose
    @SerializedName("Name")
    private String Name;

    /**
     * Order dates are sent as plain strings with no format check here, so the caller must build
     * the text in whatever form the server parses.
     */
    @Expose
    @SerializedName("OrderDateFrom")
    private String OrderDateFrom;

    @Expose
    @SerializedName("OrderDateTo")
    private String OrderDateTo;

    /**
     * PageIndex and PageSize choose which slice of results to request. The matching
     * CustomerResponse reports IsNextAvailable to say whether another page follows.
     */
    @Expose
    @SerializedName("PageIndex")
    private int PageIndex;

    @Expose
    @SerializedName("PageSize")
    private int PageSize;

    @Expose
    @SerializedName("ProductName")
    private String ProductName;

    @Expose
    @SerializedName("StoreId")
    private int StoreId;

    /**
     * TotalOrderFrom and TotalOrderTo are ints, but their getters return double. A stored 5 is
     * read back as 5.0, while the setters accept only whole numbers.
     */
    @Expose
    @SerializedName("TotalOrderFrom")
    private int TotalOrderFrom;

    @Expose
    @SerializedName("TotalOrderTo")
    private int TotalOrderTo;


    public double getAmountTo() {
        return AmountTo;
    }

    public void setAmountTo(double AmountTo) {
        this.AmountTo = AmountTo;
    }

    public double getAmountFrom() {
        return AmountFrom;
    }

    public void setAmountFrom(double AmountFrom) {
        this.AmountFrom = AmountFrom;
    }

    public double getTotalOrderTo() {
        return TotalOrderTo;
    }

    public void setTotalOrderTo(int TotalOrderTo) {
        this.TotalOrderTo = TotalOrderTo;
    }

    public double getTotalOrderFrom() {
        return TotalOrderFrom;
    }

    public void setTotalOrderFrom(int TotalOrderFrom) {
        this.TotalOrderFrom = TotalOrderFrom;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public String getOrderDateTo() {
        return OrderDateTo;
    }

    public void setOrderDateTo(String orderDateTo) {
        this.OrderDateTo = orderDateTo;
    }

    public String getOrderDateFrom() {
        return OrderDateFrom;
    }

    public void setOrderDateFrom(String orderDateFrom) {
        this.OrderDateFrom = orderDateFrom;
    }
}
