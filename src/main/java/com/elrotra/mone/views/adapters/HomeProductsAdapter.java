/*
 * Shows the products of one home-screen section as tiles and opens a product screen when one is
 * tapped. The display type is fixed in the constructor and only changes the tile width when a tile
 * is created; binding fills image, name and price and stores the position in the row's tag.
 * onClick reads that tag back, picks the target screen from whether the product has SKUs, and
 * starts it with the store and branch ids read from the app at tap time.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrotra.model.entities.SingleItemModel;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.activities.ProductSKUActivity;

import java.util.ArrayList;

/**
 * Product tiles of one product section of the home template (RecyclerViewDataAdapter, entity type
 * 2): image, name and price. displayType 1 is a single horizontal row of fixed-width tiles, 2 a
 * two-column grid. A tap opens the product (RefId) of the current store and branch, on the SKU
 * screen when the product has SKUs.
 */
public class HomeProductsAdapter extends RecyclerView.Adapter<HomeProductsAdapter.ViewHolder>
        implements View.OnClickListener {

    private static final int DISPLAY_TYPE_ROW = 1;

    private final ArrayList<SingleItemModel> malProduct;
    private final Context mContext;
    /**
     * Only the value 1 is checked; any other value keeps the tile width from the layout.
     */
    private final int displayType;
    /**
     * Currency shared by every tile in the section, passed through CurrencyConverter when a tile
     * is bound.
     */
    private final String currency;

    public HomeProductsAdapter(ArrayList<SingleItemModel> products, Context context, int displayType, int entityType, String currency) {
        this.malProduct = products;
        this.mContext = context;
        // entityType is always 2 (products) here.
        this.displayType = displayType;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_section_product, parent, false);
        if (displayType == DISPLAY_TYPE_ROW) {
            // In the horizontal row two and a half tiles fit across the screen.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Integer math multiplies before dividing, so a screen 1080 pixels wide gives tiles
            // 432 pixels wide, two fifths of the screen.
            params.width = Utility.getScreenWidth() * 2 / 5;
            view.setLayoutParams(params);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SingleItemModel product = malProduct.get(position);
        holder.tvName.setText(product.getName());
        // The product's image path is appended to the base image URL as it is.
        Glide.with(mContext).load(MoneApp.getBaseImageUrl() + product.getImageUrl())
                .placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder)
                .dontAnimate().into(holder.ivProduct);

        Utility.showPrice(holder.tvPrice, holder.tvOldPrice, CurrencyConverter.convert(currency),
                product.getPrice(), product.isDiscountApplied(), product.getDiscountedPrice());

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return malProduct.size();
    }

    @Override
    public void onClick(View view) {
        // The position comes from the tag written in onBindViewHolder.
        SingleItemModel product = malProduct.get((int) view.getTag());
        Intent intent;
        // Products with SKUs open the SKU screen, which also gets the product name; all others
        // open the attribute screen without it.
        if (product.isHaveSKU()) {
            intent = new Intent(mContext, ProductSKUActivity.class);
            intent.putExtra("productName", product.getName());
        } else {
            intent = new Intent(mContext, ProductAttributeActivity.class);
        }
        // Store and branch come from the app's current static values at the moment of the tap, not
        // from the product.
        intent.putExtra("StoreId", MoneApp.getStaticStoreId());
        intent.putExtra("BranchId", MoneApp.getStaticBranchId());
        intent.putExtra("productId", product.getRefId());
        // Both target screens receive the same productId and add_more extras.
        intent.putExtra("add_more", 2);
        mContext.startActivity(intent);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivProduct;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvOldPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivProduct = (ImageView) itemView.findViewById(R.id.ihspIvProduct);
            tvName = (TextView) itemView.findViewById(R.id.ihspTvName);
            tvPrice = (TextView) itemView.findViewById(R.id.ihspTvPrice);
            tvOldPrice = (TextView) itemView.findViewById(R.id.ihspTvOldPrice);
        }
    }
}
