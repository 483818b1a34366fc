/*
 * Shows the SKUList entries handed to the constructor as rows. onCreateViewHolder inflates a row
 * and its ViewHolder looks up the image, name and price views once. onBindViewHolder fills those
 * views and stores the row's position as the row's tag. The adapter itself is the click listener
 * for every row: onClick reads that tag back and passes it to the listener.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrotra.model.entities.SKUList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.listners.OnProductListItemClickListener;

import java.util.List;

/**
 * The SKUs of one product (SKU screens): image, SKU name and price of each. A tap reports the SKU's
 * row to the listener through onItemClick.
 */
public class ProductSKUListingAdapter extends RecyclerView.Adapter<ProductSKUListingAdapter.ViewHolder>
        implements View.OnClickListener {

    private final Context mContext;
    /**
     * Kept by reference, not copied, and getItemCount reads its size on each call, so the owner
     * must notify the adapter after changing the list.
     */
    private final List<SKUList> malSKUs;
    private final String msCurrency;
    private final OnProductListItemClickListener mListener;

    public ProductSKUListingAdapter(Context context, List<SKUList> skus, String currency, OnProductListItemClickListener listener) {
        this.mContext = context;
        this.malSKUs = skus;
        this.msCurrency = currency;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_sku_listing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SKUList sku = malSKUs.get(position);
        holder.tvName.setText(sku.getSKUName());
        // Takes the first image name, or null when the SKU's image list is null or empty.
        String image = sku.getImage() != null && sku.getImage().size() > 0 ? sku.getImage().get(0) : null;
        // Relative image names get the app's base image URL in front. With no image, an empty path
        // is loaded instead of the bare base URL, and the placeholder also serves as the error
        // image.
        Glide.with(mContext).load(image == null ? "" : MoneApp.getBaseImageUrl() + image)
                .placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder)
                .dontAnimate().into(holder.ivSku);

        // The price views and discount data go to Utility.showPrice, together with the currency
        // passed through CurrencyConverter.convert.
        Utility.showPrice(holder.tvPrice, holder.tvOldPrice, CurrencyConverter.convert(msCurrency),
                sku.getPrice(), sku.isDiscountApplied(), sku.getDiscountedPrice());

        // Recycled rows are re-tagged on every bind, so the tag always holds the position of the
        // SKU shown now.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return malSKUs.size();
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer tag set in onBindViewHolder, so this only works for views bound by
        // this adapter.
        mListener.onItemClick((int) view.getTag());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivSku;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvOldPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivSku = (ImageView) itemView.findViewById(R.id.ipslIvSku);
            tvName = (TextView) itemView.findViewById(R.id.ipslTvName);
            tvPrice = (TextView) itemView.findViewById(R.id.ipslTvPrice);
            tvOldPrice = (TextView) itemView.findViewById(R.id.ipslTvOldPrice);
        }
    }
}
