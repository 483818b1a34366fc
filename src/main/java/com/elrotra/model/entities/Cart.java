/*
 * Keeps the shopping cart: an ordered list of SelectedProductInfo entries, a running total, the
 * single order inquiry type the entries share, and the last removed entry for undo. Every change
 * that goes through setTotalCart writes the whole cart as JSON into the user_info preferences
 * under the key list. getCartFromSharedPreference reads it back and returns null when nothing is
 * stored. addToCart fixes the inquiry type on its first success, and clear resets it to -1.
 * Lookups by product id or SKU id scan the list in order.
 */
package com.elrotra.model.entities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.elrotra.model.ModelApp;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Cart implements Serializable {
    /**
     * Serialized under OrderDetails. Positions returned by addToCart and by the index lookups
     * refer to places in this list.
     */
    @Expose
    @SerializedName("OrderDetails")
    private ArrayList<SelectedProductInfo> malSelectedProductInfo = new ArrayList<>();
    /**
     * addToCart, removeFromCart, changeProductQty and clear keep this equal to the sum of
     * getTotalForProduct over the entries. It is a different figure from the price-based
     * getWholeCartTotal.
     */
    private double totalCart;
    @Expose
    @SerializedName("")
    private int orderInquiryType = -1;
    /**
     * Undo state holding the position and entry of the most recent removeFromCart. The values are
     * -1 and null when there is nothing to undo.
     */
    private int lastDeletedPosition = -1;
    private SelectedProductInfo lastDeletedProduct;
    private String cartDate;
    private int miAddMoreFlag;

    /**
     * Swaps a null field for an empty list, then returns the list itself rather than a copy, so
     * callers' edits change the cart directly.
     */
    public ArrayList<SelectedProductInfo> getMalSelectedProductInfo() {
        if (malSelectedProductInfo == null)
            malSelectedProductInfo = new ArrayList<>();
        return malSelectedProductInfo;
    }

    public double getTotalCart() {
        return totalCart;
    }

    /**
     * Stores the given total as is and persists the whole cart straight away. Each mutating method
     * below goes through here, so each call costs one preference write.
     */
    public void setTotalCart(double grandTotal) {
        this.totalCart = grandTotal;
        saveCartToSharedPreference();
    }

    /**
     * Rebuilds totalCart from each entry's getTotalForProduct, like the loops in removeFromCart
     * and changeProductQty, but it does not persist the result.
     */
    private void setCartTotal() {
        totalCart = 0.0;
        if (malSelectedProductInfo != null) {
            for (SelectedProductInfo selectedProductInfo : malSelectedProductInfo) {
                totalCart = totalCart + selectedProductInfo.getTotalForProduct();
            }
        }
    }

    /**
     * Acts only when the list exists. It empties the entries, unfixes the inquiry type, drops undo
     * state and persists a zero total.
     */
    public void clear() {
        if (malSelectedProductInfo != null) {
            malSelectedProductInfo.clear();
            orderInquiryType = -1;
            lastDeletedProduct = null;
            lastDeletedPosition = -1;
            setTotalCart(0.0);
        }
    }

    /**
     * Counts product quantities plus the quantities of priced group attributes. Example: a product
     * with quantity 2, a priced attribute with quantity 3 and a free attribute with quantity 1
     * counts 2 + 3 = 5.
     */
    public int getCartItemCount() {
        int size = 0;
        if (malSelectedProductInfo == null)
            return 0;
        for (SelectedProductInfo productInfo : malSelectedProductInfo) {

            if (productInfo.getMalSelectedProductGroupAttrs() != null) {
                for (SelectedProductInfo.SelectedProductGroupAttr attr : productInfo.getMalSelectedProductGroupAttrs()) {
                    if (attr.getPrice() != 0) //Free attributes are not counted
                        size = size + attr.getQuantity();

                }
            }
            size = size + productInfo.getQuantity();
        }

        return size;
    }


    /**
     * Recomputes from quantity times price for each product and each attribute, free ones
     * included, without using totalCart. Example: product quantity 2 at 5.0 plus an attribute
     * quantity 1 at 1.5 gives 11.5.
     */
    public double getWholeCartTotal() {
        double total = 0.0d;
        if (malSelectedProductInfo == null)
            return 0.0d;
        for (SelectedProductInfo productInfo : malSelectedProductInfo) {
            if (productInfo.getMalSelectedProductGroupAttrs() != null) {
                for (SelectedProductInfo.SelectedProductGroupAttr attr : productInfo.getMalSelectedProductGroupAttrs()) {
                    total = total + (attr.getQuantity() * attr.getPrice());
                }
            }
            total = total + (productInfo.getQuantity() * productInfo.getPrice());
        }

        return total;
    }

    /**
     * Returns Pair(added, Pair(false, index of the stored entry)). On an inquiry type mismatch
     * nothing changes and the result is (false, (false, -1)). In replace mode, index must be an
     * existing position, or get throws IndexOutOfBoundsException.
     */
    public Pair<Boolean, Pair<Boolean, Integer>> addToCart(final SelectedProductInfo selectedProductInfo, int orderInquiryType, boolean replaceFalg, int index, boolean isDeliveryInclued) {

        /*-1 means no order inquiry type has been stored yet; a cart may only hold products of one order inquiry type.*/
        Pair<Boolean, Pair<Boolean, Integer>> result;
        if (this.orderInquiryType != -1 && this.orderInquiryType != orderInquiryType) {

            return new Pair<>(false, new Pair(false, -1));
        } else if (malSelectedProductInfo == null) {
            malSelectedProductInfo = new ArrayList<>();

            selectedProductInfo.setQuantity(selectedProductInfo.getQuantity());
            malSelectedProductInfo.add(selectedProductInfo);
            setTotalCart(totalCart + selectedProductInfo.getTotalForProduct());
            result = new Pair<>(true, new Pair<>(false, malSelectedProductInfo.size() - 1));
        } else if (replaceFalg ) {
            // Subtracts the old entry's total before the swap and adds the new one, so the total
            // moves by their difference. Example: a total of 30.0 with an old entry of 12.0 and a
            // new one of 15.0 goes to 18.0, then 33.0, with a save after each step.
            SelectedProductInfo tempSelectedProductInfo = malSelectedProductInfo.get(index);
            setTotalCart(totalCart - tempSelectedProductInfo.getTotalForProduct());
            selectedProductInfo.setQuantity(selectedProductInfo.getQuantity());
            malSelectedProductInfo.set(index, selectedProductInfo);
            setTotalCart(totalCart + selectedProductInfo.getTotalForProduct());
            result = new Pair<>(true, new Pair<>(false, index));
        } else {
            selectedProductInfo.setQuantity(selectedProductInfo.getQuantity());
            malSelectedProductInfo.add(selectedProductInfo);
            setTotalCart(totalCart + selectedProductInfo.getTotalForProduct());
            result = new Pair<>(true, new Pair<>(false, malSelectedProductInfo.size() - 1));

        }
        // Reached only on success, so the first accepted product fixes the type that later calls
        // must match.
        this.orderInquiryType = orderInquiryType;
        return result;

    }


    /**
     * Removes by list position, records the undo state, then recomputes the total from scratch and
     * persists it.
     */
    public void removeFromCart(int position) {
        if (position <= getCartItemCount()) {
            // The entry is captured before remove, because remove shifts later entries down one
            // place.
            lastDeletedProduct = malSelectedProductInfo.get(position);
            lastDeletedPosition = position;
            malSelectedProductInfo.remove(position);
            double cartTotal = 0.0d;
            if (malSelectedProductInfo != null) {
                for (int k = 0; k < malSelectedProductInfo.size(); k++) {
                    cartTotal = cartTotal + malSelectedProductInfo.get(k).getTotalForProduct();
                }
            }
            setTotalCart(cartTotal);
            // Removing the last item fully resets the cart, keeping the undo state just set above.
            if(malSelectedProductInfo.size() == 0 ){
               SelectedProductInfo deletedProduct = lastDeletedProduct;
               clear();
               lastDeletedProduct = deletedProduct;
               lastDeletedPosition = position;
            }
        }

    }

    /**
     * Must follow a removal. After clear the position is -1 and add
     * throws. The restored item's quantity is reset to 1.
     */
    public void undoRemoveFromCart() {

        // Reinserts the entry at its saved position and shifts later entries up. changeProductQty
        // then recomputes and persists the total.
        malSelectedProductInfo.add(lastDeletedPosition, lastDeletedProduct);
        changeProductQty(1,lastDeletedPosition);
        lastDeletedPosition = -1;
        lastDeletedProduct = null;


    }

    /**
     * Returns (true, index) for the first entry whose product id matches, or (false, -1)
     * otherwise.
     */
    public Pair<Boolean, Integer> checkIfProductExistsInCart(int productId) {


        if (malSelectedProductInfo != null) {
            for (int i = 0; i < malSelectedProductInfo.size(); i++) {
                if (malSelectedProductInfo.get(i).getProductId() == productId == true) {
                    return new Pair<>(true, i);
                }
            }
        }

        return new Pair<>(false, -1);
    }

    /**
     * Compares only the first entry, using SelectedProductInfo.equals. It returns (true, 0) on a
     * match and (false, -1) otherwise, including for an empty list.
     */
    public Pair<Boolean, Integer> checkIfProductExistsInCart(SelectedProductInfo productInfo) {
        if (malSelectedProductInfo != null && malSelectedProductInfo.size() > 0) {
            if (malSelectedProductInfo.get(0).equals(productInfo)) {

                return new Pair<>(true, 0);
            }
        }

        return new Pair<>(false, -1);
    }

    /**
     * Checks only the first entry's product id. The flags are the other way round from the method
     * above: (false, 0) on a match, (true, -1) otherwise.
     */
    public Pair<Boolean, Integer> checkIfProductExistsInCartForDeleted(SelectedProductInfo productInfo) {
        if (malSelectedProductInfo != null && malSelectedProductInfo.size() > 0) {
            if (malSelectedProductInfo.get(0).getProductId() == productInfo.getProductId()) {

                return new Pair<>(false, 0);
            }
        }

        return new Pair<>(true, -1);
    }

    /**
     * The Integer is unboxed, so null throws NullPointerException and an out-of-range value throws
     * IndexOutOfBoundsException.
     */
    public SelectedProductInfo getSelectedProduct(Integer position) {

        return malSelectedProductInfo.get(position);

    }


    public int getOrderInquiryType() {
        return orderInquiryType;
    }

    public int getLastDeletedPosition() {
        return lastDeletedPosition;
    }

    public SelectedProductInfo getLastDeletedProduct() {
        return lastDeletedProduct;
    }

    /**
     * Writes the new quantity into the entry at index, then sums getTotalForProduct over all
     * entries and persists the sum. Example: if the entries then total 4.0 and 6.0, the cart total
     * becomes 10.0.
     */
    public void changeProductQty(int productQty, int index) {
        SelectedProductInfo tempSelectedProductInfo = malSelectedProductInfo.get(index);
        tempSelectedProductInfo.setQuantity(productQty);
        malSelectedProductInfo.set(index, tempSelectedProductInfo);
        double cartTotal = 0.0d;
        if (malSelectedProductInfo != null) {
            for (int k = 0; k < malSelectedProductInfo.size(); k++) {
                cartTotal = cartTotal + malSelectedProductInfo.get(k).getTotalForProduct();
            }
        }
        setTotalCart(cartTotal);
    }

    /**
     * Keeps scanning after a match and returns true if any entry's product id equals the argument.
     */
    public boolean isProductExist(int productId) {
        boolean isExist = false;
        for(int i=0;i<malSelectedProductInfo.size();i++){
            if(malSelectedProductInfo.get(i).getProductId() == productId){
                isExist = true;
            }
        }
        return isExist;
    }

    /**
     * Same scan as isProductExist, but it compares each entry's SKU id with the argument.
     */
    public boolean isSKUExist(int productId) {
        boolean isExist = false;
        for(int i=0;i<malSelectedProductInfo.size();i++){
            if(malSelectedProductInfo.get(i).getSKUId() == productId){
                isExist = true;
            }
        }
        return isExist;
    }
    /**
     * Returns the first entry with this product id, or null when none matches.
     */
    public SelectedProductInfo getProductFromCart(int productId) {
        for (int i = 0; i < malSelectedProductInfo.size(); i++) {
            if (malSelectedProductInfo.get(i).getProductId() == productId) {
                return malSelectedProductInfo.get(i);
            }
        }
        return null;
    }
    /**
     * Returns the first entry with this SKU id, or null when none matches.
     */
    public SelectedProductInfo getSKUFromCart(int productSkuId) {
        for (int i = 0; i < malSelectedProductInfo.size(); i++) {
            if (malSelectedProductInfo.get(i).getSKUId() == productSkuId) {
                return malSelectedProductInfo.get(i);
            }
        }
        return null;
    }

    /**
     * qty is overwritten on each match, so when several entries share the product id the last
     * one's quantity is returned; it is 0 when none match.
     */
    public int getProductQtyIfExist(int productId) {
        int qty = 0;
        for(int i=0;i<malSelectedProductInfo.size();i++){
            if(malSelectedProductInfo.get(i).getProductId() == productId){
                qty = malSelectedProductInfo.get(i).getQuantity();
            }
        }
        return qty;
    }

    /**
     * SKU-id version of getProductQtyIfExist: the last matching entry's quantity wins, and the
     * result is 0 if none match.
     */
    public int getSKUQtyIfExist(int productSkuId) {
        int qty = 0;
        for(int i = 0; i<malSelectedProductInfo.size(); i++){
            if(malSelectedProductInfo.get(i).getSKUId() == productSkuId){
                qty = malSelectedProductInfo.get(i).getQuantity();
            }
        }
        return qty;
    }

    /**
     * Returns the first matching position or -1. A position of 0 or more can be passed to
     * changeProductQty or as addToCart's replace index.
     */
    public int getIndexOfProduct(int productId) {
        for(int i=0;i<malSelectedProductInfo.size();i++){
            if(malSelectedProductInfo.get(i).getProductId() == productId){
                return i;
            }
        }
        return -1;
    }
    public int getIndexOfProductSKU(int productSkuId) {
        for(int i=0;i<malSelectedProductInfo.size();i++){
            if(malSelectedProductInfo.get(i).getSKUId() == productSkuId){
                return i;
            }
        }
        return -1;
    }


    /**
     * Serializes the whole Cart with ModelApp's Gson and stores it under the key list. apply
     * updates the in-memory preferences at once and writes to disk in the background.
     */
    public void saveCartToSharedPreference() {
        SharedPreferences.Editor editor = ModelApp.getSharedPreferenceEditor("user_info");

        Gson gson = ModelApp.getGsonWithoutExpose();

        String json = gson.toJson(this);

        editor.putString("list", json).apply();
    }

    /**
     * Reads back the JSON written by saveCartToSharedPreference using the same Gson. It returns
     * null, not an empty cart, when the key is missing or empty, so callers must handle null.
     */
    public static Cart getCartFromSharedPreference() {

        SharedPreferences prefs = ModelApp.getSharedPreference("user_info", Context.MODE_PRIVATE);
        String json = prefs.getString("list", "");

        if (!TextUtils.isEmpty(json))
            return ModelApp.getGsonWithoutExpose().fromJson(json, Cart.class);
        else
            return null;
    }


    public String getCartDate() {
        return cartDate;
    }

    /**
     * Sets cartDate to the current date as month/day/year in the default time zone. It does not
     * persist, so the date reaches storage only with the next save.
     */
    @SuppressLint("SimpleDateFormat")
    public void setCartDate() {

        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        long millis=System.currentTimeMillis();
        Date date=new Date(millis);
        cartDate = dateFormat.format(date);
    }

    public void setAddMore(int add) {
        miAddMoreFlag = add;
    }
    public int getAddMore() {
        return miAddMoreFlag;
    }
}
