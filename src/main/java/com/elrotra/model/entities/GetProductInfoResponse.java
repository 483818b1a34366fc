/*
 * Holds the product-detail reply: pricing, discount, tax, images, store state, SKU variants,
 * add-on groups and ratings, all bound to JSON keys by Gson. Beyond storing values it keeps one
 * derived figure, totalForProduct, which setQuantity recomputes from the unit price, the discount
 * flag and the add-on attributes currently checked in the product groups. The total is only
 * refreshed inside setQuantity, so a later change to the price, the discount or the checked
 * add-ons leaves it stale until setQuantity runs again. Two getters also turn escaped newline
 * sequences in store-closed messages into real line breaks.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetProductInfoResponse {

    @SerializedName("BranchId")
    @Expose
    private int branchId;

    @SerializedName("CanAccess")
    @Expose
    private boolean canAccess;

    @SerializedName("ContactNumber")
    @Expose
    private String contactNumber;


    @SerializedName("Currency")
    @Expose
    private String currency;

    @SerializedName("Description")
    @Expose
    private String description;

    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;

    @SerializedName("IsActive")
    @Expose
    private boolean isActive;

    @SerializedName("IsPrivate")
    @Expose
    private boolean isPrivate;

    @SerializedName("Price")
    @Expose
    private double price;

    @SerializedName("ProductId")
    @Expose
    private int productId;

    @SerializedName("ProductName")
    @Expose
    private String productName;

    @SerializedName("StoreName")
    @Expose
    private String storeName;

    /**
     * Add-on groups whose attributes carry the checked flag and the price that
     * getSelectedProductGroupAttrs and setQuantity read. Null when the key is absent.
     */
    @SerializedName("ProductGroup")
    @Expose
    private ArrayList<ProductGroup> alProductGroup;

    @SerializedName("PurchaseAction")
    @Expose
    private int purchaseAction;

    /**
     * Has no Gson annotations and no JSON key of its own. It starts at 0 and is filled only by
     * setQuantity or setTotalForProduct.
     */
    private double totalForProduct;

    @SerializedName("ProductImage")
    @Expose
    private List<String> productImage;

    @SerializedName("ProductOriginalImage")
    @Expose
    private List<String> productOriginalImage;

    /**
     * Boxed, so it can be null, and initialised to true so the store counts as open when the
     * response omits the key.
     */
    @SerializedName("IsStoreOpened")
    @Expose
    private Boolean isStoreOpened = true;

    @SerializedName("Quantity")
    @Expose
    private int quantity;

    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;

    @SerializedName("DiscountFactor")
    @Expose
    private String discountFactor;

    @SerializedName("DiscountFactorValue")
    @Expose
    private String discountFactorValue;

    @SerializedName("DiscountedPrice")
    @Expose
    private double discountedPrice;

    /**
     * The TaxRate key lands in a field named Tax, read through getTax.
     */
    @SerializedName("TaxRate")
    @Expose
    private double Tax;

    @Expose
    @SerializedName("StoreCloseTextForOrder")
    private String storeCloseTextForOrder;


    /**
     * HaveSKU and SKUList are read as separate keys, and nothing here ties the flag to whether the
     * list is present or empty.
     */
    @SerializedName("HaveSKU")
    @Expose
    private boolean HaveSKU;

    @SerializedName("SKUList")
    @Expose
    private ArrayList<SKUList> SKUList;

    @Expose
    @SerializedName("StoreId")
    private int StoreId;



    @Expose
    @SerializedName("StoreCloseTextForInquiry")
    private String storeCloseTextForInquiry;


    @Expose
    @SerializedName("IsQuantifiable")
    private boolean IsQuantifiable;

    @Expose
    @SerializedName("AverageRating")
    private double AverageRating;

    @Expose
    @SerializedName("TotalNumberofRating")
    private int TotalNumberofRating;

    @Expose
    @SerializedName("RatingInfo")
    private List<RatingInfo> RatingInfo;

    @Expose
    @SerializedName("RatingCount")
    private List<RatingCount> RatingCount;

    @Expose
    @SerializedName("IsRateAndReviewEnable")
    private boolean IsRateAndReviewEnable;

    public boolean isRateAndReviewEnable() {
        return this.IsRateAndReviewEnable;
    }

    @Expose
    @SerializedName("TotalNumberOfReviews")
    private int TotalNumberOfReviews;

    public int getTotalNumberOfReviews() {
        return TotalNumberOfReviews;
    }

    public double getAverageRating() {
        return AverageRating;
    }

    public void setAverageRating(int averageRating) {
        AverageRating = averageRating;
    }

    public int getTotalNumberofRating() {
        return TotalNumberofRating;
    }

    public void setTotalNumberofRating(int totalNumberofRating) {
        TotalNumberofRating = totalNumberofRating;
    }

    public void setRatingCount(List<com.elrotra.model.entities.RatingCount> ratingCount) {
        RatingCount = ratingCount;
    }

    public void setRatingInfo(List<com.elrotra.model.entities.RatingInfo> ratingInfo) {
        RatingInfo = ratingInfo;
    }

    public List<com.elrotra.model.entities.RatingCount> getRatingCount() {
        return RatingCount;
    }

    public List<com.elrotra.model.entities.RatingInfo> getRatingInfo() {
        return RatingInfo;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    /**
     * getAlProductGroup and getProductGroup both return this same list.
     */
    public ArrayList<ProductGroup> getAlProductGroup() {
        return alProductGroup;
    }

    public Boolean getStoreOpened() {
        return isStoreOpened;
    }

    public boolean isHaveSKU() {
        return HaveSKU;
    }

    public ArrayList<SKUList> getSKUList() {
        return SKUList;
    }

    public void setSKUList(ArrayList<SKUList> SKUList) {
        this.SKUList = SKUList;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Recomputes totalForProduct as quantity times the discounted price when isDiscountApplied is
     * true, or quantity times the list price otherwise, then adds quantity times each checked
     * add-on's price. Example: price 10, no discount, quantity 3 and checked add-ons priced 2 and
     * 1.5 give 30 + 6 + 4.5 = 40.5. Set the discount flag, the prices and the checked add-ons
     * before calling, because the total is not updated afterwards.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;

        // The discount branch uses discountedPrice, so a discount flag paired with a zero
        // discounted price yields 0 before add-ons.
        if(isDiscountApplied) {
            setTotalForProduct(discountedPrice * quantity);

        }else {
            setTotalForProduct(price * quantity);

        }
        //for adding addOn price if any into totalForProduct
        ArrayList<ProductGroupAttr> list = getSelectedProductGroupAttrs();
        for (int i = 0; i < list.size(); i++) {
            this.totalForProduct += quantity * list.get(i).getPrice();
        }
    }

    public double getTotalForProduct() {
        return totalForProduct;
    }

    public void setTotalForProduct(double totalForProduct) {
        this.totalForProduct = totalForProduct;
    }

    public boolean isQuantifiable() {
        return IsQuantifiable;
    }

    public void setQuantifiable(boolean quantifiable) {
        IsQuantifiable = quantifiable;
    }

    public List<String> getProductOriginalImage() {
        return productOriginalImage;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public List<String> getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public ArrayList<ProductGroup> getProductGroup() {
        return alProductGroup;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getPurchaseAction() {
        return purchaseAction;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getBranchId() {
        return branchId;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isCanAccess() {
        return canAccess;
    }

    public Boolean getIsStoreOpened() {
        return isStoreOpened;
    }

    public void setIsStoreOpened(Boolean isStoreOpened) {
        this.isStoreOpened = isStoreOpened;
    }

    public boolean isDiscountApplied() {
        return isDiscountApplied;
    }

    public void setIsDiscountApplied(boolean discountApplied) {
        isDiscountApplied = discountApplied;
    }

    public String getDiscountFactor() {
        return discountFactor;
    }

    public void setDiscountFactor(String discountFactor) {
        this.discountFactor = discountFactor;
    }

    public String getDiscountFactorValue() {
        return discountFactorValue;
    }

    public void setDiscountFactorValue(String discountFactorValue) {
        this.discountFactorValue = discountFactorValue;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    /**
     * Turns each two-character backslash-n sequence sent by the server into a real newline, so
     * text sent as Closed\nOpens later shows on two lines. The field must be set before calling,
     * since replace is called on it directly.
     */
    public String getStoreCloseTextForOrder() {
        return storeCloseTextForOrder.replace("\\n","\n");
    }

    public void setStoreCloseTextForOrder(String storeCloseTextForOrder) {
        this.storeCloseTextForOrder = storeCloseTextForOrder;
    }

    /**
     * Applies the same newline conversion as getStoreCloseTextForOrder, here to the inquiry
     * message.
     */
    public String getStoreCloseTextForInquiry() {
        return storeCloseTextForInquiry.replace("\\n","\n");
    }

    public void setStoreCloseTextForInquiry(String storeCloseTextForInquiry) {
        this.storeCloseTextForInquiry = storeCloseTextForInquiry;
    }

    /**
     * Collects every attribute whose isChecked is true into a new list on each call, walking the
     * groups in order and the attributes in order within each group. When alProductGroup is null
     * or no attribute is checked, the result is empty rather than null, so setQuantity can iterate
     * it without a check.
     */
    public ArrayList<ProductGroupAttr> getSelectedProductGroupAttrs() {
        ArrayList<ProductGroupAttr> list = new ArrayList<>();
        if (alProductGroup != null) {
            for (int i = 0; i < alProductGroup.size(); i++) {
                for (int j = 0; j < alProductGroup.get(i).getObjProductGroupAttr().size(); j++) {
                    if (alProductGroup.get(i).getObjProductGroupAttr().get(j).isChecked()) {
                        list.add(alProductGroup.get(i).getObjProductGroupAttr().get(j));
                    }
                }
            }
        }
        return list;
    }
}
