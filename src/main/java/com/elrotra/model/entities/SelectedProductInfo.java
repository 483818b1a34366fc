/*
 * Models a product the user has chosen, together with its selected group attributes. It is
 * serialized to JSON and also keeps local-only state such as visibility, image, stock and a
 * running total. The product total is the base price times quantity, plus each attribute's own
 * quantity times price. It is refreshed only through setQuantity or a direct setTotalForProduct
 * call. The two equals methods decide when two selections count as the same line: same product id
 * and matching attribute sets, where attributes match by group id and attribute id.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectedProductInfo implements Serializable {
    @Expose
    @SerializedName("Currency")
    private String currency;
    private boolean misVisible = false;

    @SerializedName("OrderAttributeInfo")
    @Expose
    private ArrayList<SelectedProductGroupAttr> malSelectedProductGroupAttrs = new ArrayList<>();
    @Expose
    @SerializedName("Price")
    private double price;
    @Expose
    @SerializedName("ProductId")
    private int productId;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    @Expose
    @SerializedName("Quantity")
    private int quantity;

    @Expose
    @SerializedName("Tax")
    private double Tax;


    private double totalForProduct;
    private String productImage;


    @Expose
    @SerializedName("HaveSKU")
    private boolean HaveSKU;
    @Expose
    @SerializedName("SKUName")
    private String SKUName;
    @Expose
    @SerializedName("SKUId")
    private int SKUId;


    private boolean AllowOutOfStock;
    private int Stock;

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public boolean isAllowOutOfStock() {
        return AllowOutOfStock;
    }

    public void setAllowOutOfStock(boolean allowOutOfStock) {
        AllowOutOfStock = allowOutOfStock;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int stock) {
        Stock = stock;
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

    /**
     * Sets the total to price times quantity without attributes, because the list is still empty
     * at this point; for example, price 50 and quantity 3 give 150.
     */
    public SelectedProductInfo(String currency, double price, int productId, String productName, int quantity, String productImage) {
        this.currency = currency;
        this.price = price;
        this.productId = productId;
        this.productName = productName;
        this.quantity = quantity;
        totalForProduct = price * quantity;
        this.productImage = productImage;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Does not recompute totalForProduct; call setQuantity afterwards to bring the total in line
     * with the new price.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        // Passes the base amount for the new quantity; setTotalForProduct then adds the attribute
        // totals on top.
        setTotalForProduct(price * quantity);
    }

    public double getTotalForProduct() {
        return totalForProduct;
    }

    /**
     * The argument is only the base amount. The total is reset to 0, each attribute total is
     * recomputed and summed, and the argument is added last. For example, price 100, quantity 2
     * and attributes (quantity 1, price 20) and (quantity 2, price 5) give 20 + 10 + 200 = 230.
     * Attribute totals are not multiplied by the product quantity.
     */
    public void setTotalForProduct(double totalForProduct) {
        this.totalForProduct = 0;

        for (int index = 0; index < malSelectedProductGroupAttrs.size(); index++) {
            // Refreshes each attribute total first, so a changed attribute quantity or price shows
            // up in the sum.
            malSelectedProductGroupAttrs.get(index).setTotalForAttr();
            this.totalForProduct += malSelectedProductGroupAttrs.get(index).getTotalForAttr();
        }

        this.totalForProduct += totalForProduct;
    }

    public ArrayList<SelectedProductGroupAttr> getMalSelectedProductGroupAttrs() {
        return malSelectedProductGroupAttrs;
    }

    public void setMalSelectedProductGroupAttrs(ArrayList<SelectedProductGroupAttr> malSelectedProductGroupAttrs) {
        // Stores the list as given and does not recompute totalForProduct.
        this.malSelectedProductGroupAttrs = malSelectedProductGroupAttrs;
    }

    public boolean isMisVisible() {
        return misVisible;
    }

    public void setMisVisible(boolean misVisible) {
        this.misVisible = misVisible;
    }

    public String getProductImage() {
        return productImage;
    }

    /**
     * Non-static inner class. Each instance holds a reference to its enclosing
     * SelectedProductInfo, Java serialization writes that object along with it, and creating one
     * needs an outer instance.
     */
    public class SelectedProductGroupAttr implements Serializable {
        @Expose
        @SerializedName("ProductGroupAttrId")
        private int productGroupAttrId;
        @Expose
        @SerializedName("IsMultiSelect")
        private boolean isMultiSelect;
        @Expose
        @SerializedName("ProductGroupId")
        private int productGroupId;
        @Expose
        @SerializedName("ProductGroupName")
        private String productGroupName;

        @Expose
        @SerializedName("Quantity")
        private int Quantity;

        @Expose
        @SerializedName("ProductGroupAttrName")
        private String attributeName;
        @Expose
        @SerializedName("Price")
        private double price;
        private double totalForAttr;

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public double getPrice() {
            return price;
        }

        public int getProductGroupAttrId() {
            return productGroupAttrId;
        }

        public double getTotalForAttr() {
            return totalForAttr;
        }

        /**
         * Recomputes the total from this attribute's quantity and price; run it after either
         * changes.
         */
        public void setTotalForAttr() {
            totalForAttr = Quantity * price;
        }

        public boolean getIsMultiSelect() {
            return isMultiSelect;
        }

        public void setIsMultiSelect(boolean isMultiSelect) {
            this.isMultiSelect = isMultiSelect;
        }

        public int getProductGroupId() {
            return productGroupId;
        }

        public void setProductGroupId(int productGroupId) {
            this.productGroupId = productGroupId;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProductGroupName() {
            return productGroupName;
        }

        /**
         * Only the Quantity parameter is stored. It differs from the field 'quantity' by case
         * alone; the initial total uses this one, not the enclosing product's quantity.
         */
        public SelectedProductGroupAttr(boolean isMultiSelect, int productGroupId, String productGroupName, String attributeName, double price, int productGroupAttrId, int Quantity) {
            this.isMultiSelect = isMultiSelect;
            this.productGroupId = productGroupId;
            this.attributeName = attributeName;
            this.price = price;
            this.productGroupAttrId = productGroupAttrId;
            // Initial total uses this attribute's quantity
            totalForAttr = Double.valueOf(price) * Quantity;
            this.productGroupName = productGroupName;
            this.Quantity = Quantity;
        }

        /**
         * Two attributes match when productGroupId and productGroupAttrId both agree; name, price,
         * quantity and the multi-select flag are ignored. ArrayList.contains in the outer equals
         * relies on this. A null or foreign argument returns false through the instanceof check.
         */
        @Override
        public boolean equals(Object obj) {


            if (!(obj instanceof SelectedProductGroupAttr))
                return false;


            SelectedProductGroupAttr tempInfo = (SelectedProductGroupAttr) obj;

            boolean isSame = false;


            if (productGroupId == tempInfo.productGroupId && productGroupAttrId ==
                    tempInfo.productGroupAttrId) {
                isSame = true;
            }


            return isSame;
        }
    }

    /**
     * Starts from productId equality and can afterwards only turn the result false. When both
     * attribute lists exist, it walks the longer list (the argument's on a tie) and requires each
     * item to appear in the shorter one, using the attribute equals. For the same product, this
     * {A} against other {A, B} gives false because B is missing from this. {A, B} against {B, A}
     * gives true. If either list is null, only productId decides.
     */
    @Override
    public boolean equals(Object obj) {


        if (!(obj instanceof SelectedProductInfo))
            return false;


        SelectedProductInfo tempInfo = (SelectedProductInfo) obj;

        boolean isSame = false;

        // A different productId leaves isSame false, and nothing below sets it back to true.
        if (productId == tempInfo.productId) {
            isSame = true;
        }

        if (getMalSelectedProductGroupAttrs() != null && tempInfo.getMalSelectedProductGroupAttrs() != null) {


            if (getMalSelectedProductGroupAttrs().size() <=
                    tempInfo.getMalSelectedProductGroupAttrs().size()) {
                for (int index = 0; index < tempInfo.getMalSelectedProductGroupAttrs().size()
                        ; index++) {


                    if (!getMalSelectedProductGroupAttrs().contains(tempInfo.getMalSelectedProductGroupAttrs().get(index))) {
                        isSame = false;
                    }
                }
            } else {
                if (getMalSelectedProductGroupAttrs() != null && tempInfo.getMalSelectedProductGroupAttrs() != null) {

                    for (int index = 0; index < getMalSelectedProductGroupAttrs().size()
                            ; index++) {
                        if (!tempInfo.getMalSelectedProductGroupAttrs().contains(getMalSelectedProductGroupAttrs().get(index))) {

                            isSame = false;
                        }

                    }
                }
            }


        }


        return isSame;
    }

}
