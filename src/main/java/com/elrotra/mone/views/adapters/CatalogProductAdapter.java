/*
 * Shows a catalog's products in one of two layouts, and for each product picks the SKU whose image
 * and price are displayed. setViewType stores the wanted layout, getItemViewType turns it into one
 * of the two view types, and onCreateViewHolder inflates the matching layout from that type.
 * Binding puts the row's position in the row's tag, and the shared onClick reads it back to tell
 * the listener which product was tapped.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrotra.model.entities.Product;
import com.elrotra.model.entities.SKUList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;

import java.util.ArrayList;

/**
 * Products of one branch catalog (CatalogProductListFragment), as a list (view type 1) or as
 * two-column grid tiles (view type 0): image, name and price of the selected SKU. A tap reports the
 * row to the listener, which opens the product.
 */
public class CatalogProductAdapter extends RecyclerView.Adapter<CatalogProductAdapter.ViewHolder>
        implements View.OnClickListener {

    public static final int VIEW_TYPE_GRID = 0;
    public static final int VIEW_TYPE_LIST = 1;

    private final ArrayList<Product> malProduct;
    private final Activity mActivity;
    private final OnRecyclerItemClickListener mListener;
    /**
     * Rows start as list rows until setViewType is called.
     */
    private int miViewType = VIEW_TYPE_LIST;

    public CatalogProductAdapter(ArrayList<Product> products, Activity activity, OnRecyclerItemClickListener listener) {
        this.malProduct = products;
        this.mActivity = activity;
        this.mListener = listener;
    }

    /**
     * 1 shows list rows, any other value grid tiles; takes effect with the next notifyDataSetChanged.
     */
    public void setViewType(int viewType) {
        this.miViewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, and any stored value other than 1 becomes 0, so
        // onCreateViewHolder only ever sees the two known layouts.
        return miViewType == VIEW_TYPE_LIST ? VIEW_TYPE_LIST : VIEW_TYPE_GRID;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_TYPE_LIST ? R.layout.item_catalog_product_list : R.layout.item_catalog_product_grid;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = malProduct.get(position);
        holder.tvName.setText(product.getProductName());

        SKUList sku = null;
        if (product.getSKUList() != null && product.getSKUList().size() > 0) {
            int selected = product.getSelectedSku();
            // An out-of-range selected index falls back to the first SKU: with two SKUs, a
            // selected value of 3 or of -1 both read index 0.
            sku = product.getSKUList().get(selected >= 0 && selected < product.getSKUList().size() ? selected : 0);
        }

        String image = null;
        if (sku != null && sku.getOriginalImage() != null && sku.getOriginalImage().size() > 0) {
            image = sku.getOriginalImage().get(0);
        }
        // With no image path the request gets an empty string instead of the base URL alone, so a
        // product without a picture never asks for the bare base URL; the same placeholder covers
        // loading and error.
        Glide.with(mActivity).load(image == null ? "" : MoneApp.getBaseImageUrl() + image)
                .placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder)
                .dontAnimate().into(holder.ivProduct);

        if (sku == null) {
            // A product without SKUs has no price to show.
            holder.tvPrice.setVisibility(View.INVISIBLE);
            holder.tvOldPrice.setVisibility(View.GONE);
        } else {
            // Price, old price and discount come from the chosen SKU, while the currency comes
            // from the product.
            Utility.showPrice(holder.tvPrice, holder.tvOldPrice, CurrencyConverter.convert(product.getCurrency()),
                    sku.getPrice(), sku.isDiscountApplied(), sku.getDiscountedPrice());
        }

        // The tag is rewritten on every bind, so a recycled row always reports the position it was
        // last bound to.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return malProduct.size();
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer tag set in onBindViewHolder.
        mListener.onItemClick((int) view.getTag());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivProduct;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvOldPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivProduct = (ImageView) itemView.findViewById(R.id.icpIvProduct);
            tvName = (TextView) itemView.findViewById(R.id.icpTvName);
            tvPrice = (TextView) itemView.findViewById(R.id.icpTvPrice);
            tvOldPrice = (TextView) itemView.findViewById(R.id.icpTvOldPrice);
        }
    }
}
