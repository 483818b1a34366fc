/*
 * Builds the JSON body of an inquiry: a header of customer, branch, store, total, currency and
 * note, followed by a list of line items. Callers fill the header through setters and append
 * InquiryDetail objects with addInquiryDetail, and each detail takes InquiryGroupAttr entries
 * through addGroup. Each detail and each attribute also keeps a local price-times-quantity total,
 * which is recomputed when the detail's quantity changes. Prices travel as strings and are parsed
 * with Double.valueOf each time a total is computed.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlaceInquiryRequest extends APIEncryptor<PlaceInquiryRequest> {
    @SerializedName("CustomerId")
    @Expose
    private int customerId;
    @SerializedName("BranchId")
    @Expose
    private int branchId;
    @SerializedName("StoreId")
    @Expose
    private int storeId;
    /**
     * The total is a String supplied by the caller; nothing here sums the details' totals into it.
     */
    @SerializedName("InquiryTotal")
    @Expose
    private String inquiryTotal;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CustomerNote")
    @Expose
    private String customerNote;
    /**
     * Starts empty and is appended to by addInquiryDetail in call order.
     */
    @SerializedName("InquiryDetails")
    @Expose
    private ArrayList<InquiryDetail> inquiryDetails = new ArrayList<>();

    public static class InquiryDetail {
        @SerializedName("SKUName")
        @Expose
        private String SKUName;
        @SerializedName("SKUId")
        @Expose
        private int SKUId;
        @SerializedName("HaveSKU")
        @Expose
        private boolean HaveSKU;
        @SerializedName("ProductName")
        @Expose
        private String productName;
        /**
         * Serialized under InquiryAttributeInfo. setQuantity walks this list to refresh each
         * entry's total, so groups added after the last quantity change keep the total they were
         * built with.
         */
        @SerializedName("InquiryAttributeInfo")
        @Expose
        private ArrayList<InquiryGroupAttr> malSelectedProductGroupAttrs = new ArrayList<>();
        @SerializedName("Price")
        @Expose
        private String price;
        @SerializedName("ProductId")
        @Expose
        private int productId;
        @SerializedName("Quantity")
        @Expose
        private int quantity;
        private double totalForProduct;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public boolean isHaveSKU() {
            return HaveSKU;
        }

        public void setHaveSKU(boolean haveSKU) {
            HaveSKU = haveSKU;
        }

        public String getSKUName() {
            return SKUName;
        }

        public void setSKUName(String SKUName) {
            this.SKUName = SKUName;
        }

        public int getSKUId() {
            return SKUId;
        }

        public void setSKUId(int SKUId) {
            this.SKUId = SKUId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * Recomputes totals from the stored price strings. With price "12.50" and quantity 3,
         * totalForProduct becomes 37.5, and an attached group priced "2" gets a totalForAttr of
         * 6.0. A null or non-numeric price, here or in any group, makes Double.valueOf throw after
         * quantity has already been assigned.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
            totalForProduct = Double.valueOf(price) * this.quantity;
            for (int i = 0; i < malSelectedProductGroupAttrs.size(); i++) {
                malSelectedProductGroupAttrs.get(i).setTotalForAttr(quantity * (Double.valueOf(malSelectedProductGroupAttrs.get(i).getPrice())));
            }
        }

        /**
         * Computes the first total the same way setQuantity does, so price must parse as a double.
         * The attribute list starts empty, and attribute prices are not added into
         * totalForProduct.
         */
        public InquiryDetail(String price, int productId, int quantity) {
            this.price = price;
            this.productId = productId;
            this.quantity = quantity;
            this.totalForProduct = Double.valueOf(price) * this.quantity;
        }

        public double getTotalForProduct() {
            return totalForProduct;
        }

        public void setTotalForProduct(double totalForProduct) {
            this.totalForProduct = totalForProduct;
        }

        public ArrayList<InquiryGroupAttr> getMalSelectedProductGroupAttrs() {
            return malSelectedProductGroupAttrs;
        }

        public void setMalSelectedProductGroupAttrs(ArrayList<InquiryGroupAttr> malSelectedProductGroupAttrs) {
            this.malSelectedProductGroupAttrs = malSelectedProductGroupAttrs;
        }

        public void addGroup(InquiryGroupAttr group) {
            malSelectedProductGroupAttrs.add(group);
        }

        /**
         * One selected attribute of a group, with its own price string and a total that the owning
         * detail refreshes whenever its quantity changes.
         */
        public static class InquiryGroupAttr {
            @SerializedName("ProductGroupAttrName")
            @Expose
            private String ProductGroupAttrName;
            @SerializedName("ProductGroupName")
            @Expose
            private String ProductGroupName;
            @SerializedName("Price")
            @Expose
            private String price;
            @SerializedName("ProductGroupAttrId")
            @Expose
            private int productGroupAttrId;
            @SerializedName("ProductGroupId")
            @Expose
            private int productGroupId;
            @SerializedName("InquiryGroupId")
            private int   inquiryGroupId;
            private double totalForAttr;

            /**
             * Quantity only seeds totalForAttr and is not stored; for example, price "1.5" with
             * quantity 4 gives 6.0. The group and attribute names stay null until their setters
             * are called.
             */
            public InquiryGroupAttr(int ProductGroupId, String price, int ProductGroupAttrId, int quantity) {
                this.productGroupId = ProductGroupId;
                this.price = price;
                this.productGroupAttrId = ProductGroupAttrId;
                this.totalForAttr = Double.valueOf(price) * quantity;

            }

            public String getProductGroupName() {
                return ProductGroupName;
            }

            public void setProductGroupName(String productGroupName) {
                ProductGroupName = productGroupName;
            }

            public String getProductGroupAttrName() {
                return ProductGroupAttrName;
            }

            public void setProductGroupAttrName(String productGroupAttrName) {
                ProductGroupAttrName = productGroupAttrName;
            }

            public void setTotalForAttr(double totalForAttr) {
                this.totalForAttr = totalForAttr;
            }

            public double getTotalForAttr() {
                return totalForAttr;
            }

            public String getPrice() {
                return price;

            }

        }

    }


    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public void setInquiryTotal(String inquiryTotal) {
        this.inquiryTotal = inquiryTotal;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Appends without checking for duplicates or null entries.
     */
    public void addInquiryDetail(InquiryDetail detail) {

        inquiryDetails.add(detail);
    }
}
