/*
 * Pages through images in a ViewPager, one inflated item per position. The page count comes from
 * the first URL list, but each page loads its picture with Glide from the base image URL plus the
 * entry at the same position in the second list, so the second list must be at least as long as
 * the first. A progress bar shows until the load either succeeds or fails. Only a successful load
 * makes the page clickable, and a click opens the full-screen gallery with the whole second list.
 * The adapter adds and removes the page views in the container itself.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.views.activities.FullScreenImagesActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    LayoutInflater inflater;
    Context mContext;
    /**
     * malImageUrl only sets how many pages exist; malOriginalImageUrl supplies the URLs actually
     * loaded and the list passed to the gallery.
     */
    List<String> malImageUrl, malOriginalImageUrl;

    public ImagePagerAdapter(Context context, List<String> listImageUrl, List<String> listImageOrgUrl) {
        this.mContext = context;
        this.malImageUrl = listImageUrl;
        this.malOriginalImageUrl = listImageOrgUrl;
    }

    @Override
    public int getCount() {
        return malImageUrl.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the view returned by instantiateItem, so the root of adapter_store_image
        // must be a LinearLayout or this cast throws.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching to the container, so it is added by hand further down.
        View itemView = inflater.inflate(R.layout.adapter_store_image, container,
                false);

        final View itemViewFinal = itemView;

        ViewHolder viewHolder = new ViewHolder(itemViewFinal);

        final ViewHolder viewHolderFinal = viewHolder;
        // Shown before the request starts; each of the two listener callbacks below hides it
        // again.
        viewHolder.asiImageProgressbar.setVisibility(View.VISIBLE);
        Log.e("image url:", MoneApp.getBaseImageUrl() + malOriginalImageUrl.get(position));

        Glide.with(mContext)
                .load(MoneApp.getBaseImageUrl() + malOriginalImageUrl.get(position))
                .error(R.drawable.ic_place_holder)
                .fitCenter()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model,
                                               Target<GlideDrawable> target, boolean isFirstResource) {
                        viewHolderFinal.asiImageProgressbar.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its own failure handling, which
                        // shows the error drawable set above.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model,
                                                   Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        viewHolderFinal.asiImageProgressbar.setVisibility(View.GONE);

                        // The click listener is set only here, so a page whose image failed to
                        // load never opens the gallery.
                        itemViewFinal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppLog.e("position", position + "");
                                // Open the full screen image gallery
                                Intent intent = new Intent(mContext, FullScreenImagesActivity.class);
                                // The cast requires the second list given to the constructor to be
                                // an ArrayList; any other List type throws at click time, not at
                                // construction.
                                intent.putStringArrayListExtra("images_list", (ArrayList<String>) malOriginalImageUrl);
                                mContext.startActivity(intent);
                            }
                        });
                        return false;
                    }
                })
                .into(viewHolder.ivPromoStore);

        ((ViewPager) container).addView(itemViewFinal);

        // This same view is what isViewFromObject compares against and what destroyItem later
        // removes.
        return itemView;
    }

    /**
     * Removes the page view added in instantiateItem, with the same LinearLayout cast as
     * isViewFromObject.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }

    /**
     * Its fields are filled through ButterKnife, which fails at construction if either id is
     * missing from the inflated layout.
     */
    static class ViewHolder {
        @BindView(R.id.ivStoreImage)
        ImageView ivPromoStore;
        @BindView(R.id.asiImageProgressbar)
        ProgressBar asiImageProgressbar;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
