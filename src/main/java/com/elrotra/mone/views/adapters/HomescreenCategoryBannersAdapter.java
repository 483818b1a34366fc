/*
 * Pages through the home-screen banners, one inflated image page per banner. instantiateItem
 * builds a page, adds it to the container and returns the page itself as the pager's key, which is
 * why isViewFromObject compares by identity and destroyItem casts the key back to a View to remove
 * it.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elrotra.model.entities.SingleItemModel;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.views.listners.OnHomeCategoryClickListener;

import java.util.ArrayList;

/**
 * Banner pager of the home template (RecyclerViewDataAdapter, entity type 1): one image per page.
 * A tap hands the banner to the context when it implements OnHomeCategoryClickListener (the home
 * screen), which opens what the banner points to.
 */
public class HomescreenCategoryBannersAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<SingleItemModel> malBanners;

    public HomescreenCategoryBannersAdapter(Context context, ArrayList<SingleItemModel> banners) {
        this.mContext = context;
        this.malBanners = banners;
    }

    @Override
    public int getCount() {
        return malBanners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(mContext).inflate(R.layout.item_home_category_banner, container, false);
        ImageView ivBanner = (ImageView) page.findViewById(R.id.ihcbIvBanner);
        // Final so that each page's click listener keeps the banner it was built for.
        final SingleItemModel banner = malBanners.get(position);
        Glide.with(mContext).load(MoneApp.getBaseImageUrl() + banner.getImageUrl())
                .placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder)
                .dontAnimate().into(ivBanner);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap; a context that does not implement the listener leaves taps
                // doing nothing.
                if (mContext instanceof OnHomeCategoryClickListener) {
                    ((OnHomeCategoryClickListener) mContext).onHomeCategoryClick(banner);
                }
            }
        });
        // The page is inflated without attaching, so it has to be added to the container here
        // before it is returned.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
