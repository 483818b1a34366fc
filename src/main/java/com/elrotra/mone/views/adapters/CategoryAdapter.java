/*
 * Shows product categories in a RecyclerView as banner tiles, each with an image loaded through
 * Glide and a name. Every row uses one layout and a BannerHolder whose fields ButterKnife binds.
 * Taps are forwarded as positions to the hosting Context, which must implement
 * OnRecyclerItemClickListener.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.listners.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnRecyclerItemClickListener onRecyclerItemClickListener;
    private List<ProductCatForCategory> malProduct;
    private final Context mContext;

    int width;
    int height;

    public CategoryAdapter(ArrayList<ProductCatForCategory> alProduct, Context context) {
        this.malProduct = alProduct;
        this.mContext = context;
        // The cast throws ClassCastException during construction if the Context does not implement
        // the listener.
        this.onRecyclerItemClickListener = (OnRecyclerItemClickListener) context;

        // Tiles are half the screen wide with a 16:9 shape: a 1080-pixel screen gives a width of
        // 540 and a height of 540 * 9 / 16 = 303 after integer division.
        width = (Utility.getScreenWidth())/2;
        height = (((Utility.getScreenWidth())/2)*9)/16;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
            View v;
            // Only one view type exists, so viewType is ignored.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bannerlist, parent, false);
            viewHolder = new BannerHolder(v);
            return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderBefore, final int position) {
        if (viewHolderBefore instanceof BannerHolder) {
            final BannerHolder viewHolder = (BannerHolder) viewHolderBefore;
            final ProductCatForCategory product = malProduct.get(position);

            ViewGroup.LayoutParams mlParams = viewHolder.ibBanner.getLayoutParams();
            mlParams.width = width;
            mlParams.height = height;

            // override makes Glide decode the image at the tile size, and the placeholder also
            // serves as the error image.
            Glide.with(mContext)
                    .load(MoneApp.getBaseImageUrl() + product.getImage())
                    .placeholder(R.drawable.ic_place_holder)
                    .dontAnimate()
                    .override(width,height)
                    .error(R.drawable.ic_place_holder)
                    .into(viewHolder.ibBanner);

            // Setting the params again after changing them makes the view lay out at the new size.
            viewHolder.ibBanner.setLayoutParams(mlParams);

            viewHolder.ibCategoryName.setText(product.getName());

            // The listener captures position at bind time, so it reports the index the row had
            // when it was last bound.
            viewHolderBefore.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClickListener.onItemClick( position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return malProduct.size();
    }


    public class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ibBanner)
        ImageView ibBanner;

        @BindView(R.id.ibTxtCategoryName)
        TextView ibCategoryName;

        @BindView(R.id.llCatelog)
        LinearLayout llCatelog;

        public BannerHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
