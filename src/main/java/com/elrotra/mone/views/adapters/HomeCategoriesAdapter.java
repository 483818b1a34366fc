/*
 * Shows category tiles in a RecyclerView, each tile being a Glide-loaded image plus the category
 * name, with the image and its container sized to the width and height given at construction.
 * Image paths are joined onto MoneApp's base image URL, and a placeholder drawable shows while
 * loading and on error. A tap passes the tile's SingleItemModel to the
 * OnHomeCategoryClickListener, which is the Context itself.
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
import com.elrotra.model.entities.SingleItemModel;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.OnHomeCategoryClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int entityType;
    int displayType;
    private List<SingleItemModel> malProduct;
    private final Context mContext;
    private final OnHomeCategoryClickListener onRecyclerItemClickListener;
    int width;
    int height;

    // *** BannerHolder

    public class BannerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ibBanner)
        ImageView ibBanner;

        @BindView(R.id.llCatelog)
        LinearLayout llCatelog;

        @BindView(R.id.ibTxtCategoryName)
        TextView ibTxtCategoryName;

        public BannerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // *** Constructor

    public HomeCategoriesAdapter(ArrayList<SingleItemModel> malProduct, Context context, int displayType, int entityType, int width, int height) {
        this.malProduct = malProduct;
        this.mContext = context;
        // The context is cast to the click listener, so it must implement
        // OnHomeCategoryClickListener or construction throws ClassCastException.
        this.onRecyclerItemClickListener = (OnHomeCategoryClickListener) context;
        this.width = width;
        this.height = height;
        this.displayType = displayType;
        this.entityType = entityType;
    }

    // *** onCreateViewHolder

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homecategory, parent, false);
        // Every row uses BannerHolder whatever the viewType.
        return new BannerHolder(mView);
    }

    // *** onBindViewHolder

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerHolder) {
            BannerHolder bannerHolder = (BannerHolder) holder;
            final SingleItemModel productItem = malProduct.get(position);
            // Tile size comes from the constructor, not the layout: with width 300 and height 200,
            // the image view and llCatelog are both set to 300 by 200.
            ViewGroup.LayoutParams params = bannerHolder.ibBanner.getLayoutParams();
            params.width = width;
            params.height = height;

            // override makes Glide load the image at width by height to match the view, and
            // dontAnimate stops a fade between the placeholder and the image.
            Glide.with(mContext).load(MoneApp.getBaseImageUrl() + productItem.getImageUrl())
                    .placeholder(R.drawable.ic_place_holder).dontAnimate().override(width, height)
                    .error(R.drawable.ic_place_holder).into(bannerHolder.ibBanner);
            bannerHolder.ibBanner.setLayoutParams(params);

            bannerHolder.ibTxtCategoryName.setText(productItem.getName());
            ViewGroup.LayoutParams catelogParams = bannerHolder.llCatelog.getLayoutParams();
            catelogParams.width = width;
            catelogParams.height = height;

            bannerHolder.llCatelog.setLayoutParams(catelogParams);
            bannerHolder.ibTxtCategoryName.setText(productItem.getName());

            // productItem is final, so the listener reports the item bound at bind time; rebinding
            // the holder replaces the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onRecyclerItemClickListener.onHomeCategoryClick(productItem);
                }
            });
        }
    }

    // *** getItemCount

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, which is held by reference rather
        // than copied.
        return malProduct.size();
    }
}
