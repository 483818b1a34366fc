/*
 * Keeps a cart as a list of products stored as JSON strings. Each product is decoded with
 * ModelApp's Gson whenever it is read and re-encoded after a change. addToCart ties the whole cart
 * to one order type. removeFromCart saves the removed entry so undoRemoveFromCart can put it back
 * at the same index. clear resets the list, total, type and undo state together.
 */
package com.elrotra.model.entities;

import android.support.v4.util.Pair;

import com.elrotra.model.ModelApp;

import java.io.Serializable;
import java.util.ArrayList;

public class TestCart implements Serializable
{
    /**
     * Null until the first addToCart. getCartItemCount and getSelectedProducts treat null as
     * empty, but getSelectedProduct and changeProductQty index into it directly.
     */
    private ArrayList<String> malSelectedProductJson;
    private double totalCart;
    /**
     * -1 means no order type is fixed yet. The first successful add sets it, and only clear resets
     * it.
     */
    private int orderInquiryType = -1;
    /**
     * Position and JSON of the most recent removal, kept for one undo. The values -1 and null mean
     * nothing is saved.
     */
    private int lastDeletedPosition = -1;
    private String lastDeletedProduct;

    public ArrayList<String> getSelectedProductJsons() {
        return malSelectedProductJson;
    }

    /**
     * Decodes every stored string into a new object on each call, so editing a returned product
     * does not change the cart; changeProductQty is the way to persist a quantity change.
     */
    public ArrayList<GetProductInfoResponse> getSelectedProducts()
    {
        ArrayList<GetProductInfoResponse> selectedProducts = new ArrayList<>();

        if(malSelectedProductJson != null)
        {
            for (String json:malSelectedProductJson)
            {
                GetProductInfoResponse response = ModelApp.getGsonWithoutExpose().fromJson(json, GetProductInfoResponse.class);
                selectedProducts.add(response);
            }
        }
        return selectedProducts;
    }

    public double getTotalCart() {
        return totalCart;
    }

    public void setTotalCart(double totalCart) {
        this.totalCart = totalCart;
    }

    /**
     * If the list was never created, nothing is reset here. In that case the type and undo fields
     * still hold their initial values, because only addToCart sets the type and it creates the
     * list first.
     */
    public void clear()
    {
        if(malSelectedProductJson != null)
        {
            malSelectedProductJson.clear();
            setTotalCart(0);
            orderInquiryType = -1;
            lastDeletedProduct = null;
            lastDeletedPosition = -1;
        }
    }

    /**
     * Returns false without changing anything if the cart already holds a different order type.
     * For example, once type 1 is set, an add with type 2 is refused while another add with type 1
     * succeeds.
     */
    public boolean addToCart(GetProductInfoResponse response, int orderType)
    {
        if(this.orderInquiryType != -1 && (this.orderInquiryType != orderType))
        {
            return false;
        }

        // The first add creates the list and stores the product with quantity 1.
        if(malSelectedProductJson == null)
        {
            malSelectedProductJson = new ArrayList<>();
            response.setQuantity(1);
            malSelectedProductJson.add(ModelApp.getGsonWithoutExpose().toJson(response));
        }
        else
        {
            // Finding the product id decodes the whole list, so each repeat add costs one full
            // decode.
            Pair<Boolean,Integer> status = checkIfProductExistsInCart(response.getProductId());

            if(status.first)
            {
                GetProductInfoResponse oldResponse = ModelApp.getGsonWithoutExpose().fromJson(malSelectedProductJson.get(status.second), GetProductInfoResponse.class);
                // Keeps the quantity already in the cart and replaces the rest of the stored data
                // with the new response. Adding an existing product again therefore does not raise
                // its quantity.
                response.setQuantity(oldResponse.getQuantity());
                malSelectedProductJson.set(status.second, ModelApp.getGsonWithoutExpose().toJson(response));
            }
            else
            {
                response.setQuantity(1);
                malSelectedProductJson.add(ModelApp.getGsonWithoutExpose().toJson(response));
            }
        }
        // Assigned after every successful add, so the first product fixes the type for the cart.
        this.orderInquiryType = orderType;
        return true;
    }

    public void removeFromCart(int position)
    {
        // When the list is null the count is 0, so no removal happens on a cart that was never
        // filled.
        if(position < getCartItemCount())
        {
            // Overwrites any earlier saved removal, so only the latest delete can be restored.
            lastDeletedProduct = malSelectedProductJson.get(position);
            lastDeletedPosition = position;
            malSelectedProductJson.remove(position);
        }
    }

    public void undoRemoveFromCart()
    {
        // Re-inserts at the saved index, shifting later items back up. For example, removing index
        // 1 of [A,B,C] gives [A,C], and undoing gives [A,B,C] again. The saved removal is then
        // cleared.
        if(lastDeletedPosition == -1)
        {
            return;
        }
        malSelectedProductJson.add(lastDeletedPosition, lastDeletedProduct);
        lastDeletedPosition = -1;
        lastDeletedProduct = null;
    }

    public int getCartItemCount()
    {
        return (malSelectedProductJson == null) ? 0 : malSelectedProductJson.size();
    }

    public int getOrderInquiryType()
    {
        return orderInquiryType;
    }

    /**
     * Returns (true, index) for the first entry with a matching product id, or (false, -1). The
     * index matches the raw JSON list because both keep the same order.
     */
    public Pair<Boolean,Integer> checkIfProductExistsInCart(int productId)
    {
        ArrayList<GetProductInfoResponse> selectedProducts = getSelectedProducts();

        for (int i = 0; i < selectedProducts.size(); i++)
        {
            if(selectedProducts.get(i).getProductId() == productId)
            {
                return new Pair<>(true, i);
            }
        }
        return new Pair<>(false,-1);
    }

    public GetProductInfoResponse getSelectedProduct(Integer position)
    {
        return ModelApp.getGsonWithoutExpose().fromJson(malSelectedProductJson.get(position), GetProductInfoResponse.class);
    }

    /**
     * Decodes the entry, sets its quantity and re-encodes it at the same index. totalCart is not
     * recalculated here.
     */
    public void changeProductQty(int productQuantity, int position)
    {
        GetProductInfoResponse productResponse = ModelApp.getGsonWithoutExpose().fromJson(malSelectedProductJson.get(position), GetProductInfoResponse.class);
        productResponse.setQuantity(productQuantity);
        malSelectedProductJson.set(position, ModelApp.getGsonWithoutExpose().toJson(productResponse));
    }
}
