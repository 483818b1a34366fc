/*
 * Pages through images, one per string in listItems, each loaded with Glide from the app's base
 * image URL plus that string. adapterType picks the page layout and loading style: type 1 loads at
 * a fixed size, hides the progress bar when done and, after a successful load, opens the
 * full-screen gallery with the whole list on tap; type 2 loads with a placeholder and no listener.
 * Each page view is itself the key object, which isViewFromObject compares by identity and
 * destroyItem removes.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.FullScreenImagesActivity;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsPager extends PagerAdapter {

    Context context;
    /**
     * Only 1 and 2 choose a layout and a loading style.
     */
    int adapterType;

    List<String> listItems;

    public SkuDetailsPager(Context context, List<String> listItems, int adapterType) {
        this.context = context;
        this.listItems = listItems;
        this.adapterType = adapterType;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = null;
        switch (adapterType) {
            case 1:
                // Inflated with a null root, so the page's layout params come from
                // container.addView.
                itemView = LayoutInflater.from(context).inflate(R.layout.item_sku_detail_top, null);
                break;
            case 2:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_sku_detail_back, null);
                break;
            default:
                break;
        }
        // Any exception while setting up the page is caught and printed, and the page view is then
        // not added to the container.
        try {

            final RelativeLayout linMain = (RelativeLayout) itemView.findViewById(R.id.linMain);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageCover);
            final ProgressBar asiImageProgressbar = (ProgressBar) itemView.findViewById(R.id.asiImageProgressbar);

            linMain.setTag(position);

            switch (adapterType) {

                case 1:
                    // The override size is half by one third of the screen height in pixels; e.g.
                    // height 1920 gives 960 by 640.
                    Glide.with(context).load(MoneApp.getBaseImageUrl() + listItems.get(position).toString()).error(R.drawable.ic_place_holder)
                            .override(Utility.getScreenHeight() / 2, Utility.getScreenHeight() / 3).fitCenter().dontAnimate()
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    asiImageProgressbar.setVisibility(View.GONE);
                                    // Returning false lets Glide go on to show the error drawable.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    asiImageProgressbar.setVisibility(View.GONE);
                                    // The page is shown and made clickable only after the image
                                    // has loaded, so a failed load gives no full-screen tap.
                                    linMain.setVisibility(View.VISIBLE);

                                    linMain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(context, FullScreenImagesActivity.class);
                                            // The cast holds only if listItems is an ArrayList;
                                            // any other List throws on tap.
                                            intent.putStringArrayListExtra("images_list", (ArrayList<String>) listItems);
                                            context.startActivity(intent);
                                        }
                                    });
                                    return false;
                                }
                            }).into(imageView);


                    break;
                case 2:
                    // Resource 0 clears any background the back layout set.
                    linMain.setBackgroundResource(0);
                    Glide.with(context).load(MoneApp.getBaseImageUrl() + listItems.get(position).toString()).placeholder(R.drawable.ic_place_holder).dontAnimate()
                            .error(R.drawable.ic_place_holder).fitCenter().into(imageView);
                    break;
            }

            container.addView(itemView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The returned view is the key that isViewFromObject and destroyItem receive.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return listItems.size();
    }
}
