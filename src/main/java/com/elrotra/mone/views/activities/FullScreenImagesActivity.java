/*
 * Shows a swipeable full-screen gallery of images whose names arrive in the launching Intent under
 * images_list. onCreate binds the branding view, reads the list, finds the pager and page
 * indicator, and then hands the list to ImagePagerAdapter, which builds one page per name. Each
 * page loads its image with Glide from MoneApp's base image URL plus the name, using the same
 * placeholder while loading and on error. The indicator is wired to the pager but kept hidden.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FullScreenImagesActivity extends FragmentActivity {

    private static final String TAG = "FullScreenImagesActivity";

    private ViewPager mViewPager;
    private ImagePagerAdapter mAdapter;
    private CirclePageIndicator mCirclePageIndicator;

    @BindView(R.id.ivBrand)
    ImageView mIvBranding;
    public ArrayList<String> malImagesList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_image);
        ButterKnife.bind(this);
		if (MoneApp.isMisBrandVisible())
			mIvBranding.setVisibility(View.VISIBLE);
        // Must run before initImageAdapterAndPageCirleIndicator, which passes this list to the
        // adapter.
        malImagesList = getIntent().getExtras().getStringArrayList("images_list");
        initView();
        initImageAdapterAndPageCirleIndicator();
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.apiViewPager);
        mCirclePageIndicator = (CirclePageIndicator) findViewById(R.id.apiPageIndicator);
        // The indicator starts hidden but is still attached to the pager below.
        mCirclePageIndicator.setVisibility(View.GONE);
    }

    private void initImageAdapterAndPageCirleIndicator() {
        mAdapter = new ImagePagerAdapter(FullScreenImagesActivity.this, malImagesList);
        // Keeps one page on each side of the current page built; pages further away are removed
        // through destroyItem.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mCirclePageIndicator.setViewPager(mViewPager);
    }

    public class ImagePagerAdapter extends PagerAdapter {
        private List<String> malImagesList;
        private LayoutInflater mInflater;
        Context mContext;

        public ImagePagerAdapter(Activity mActivity, List<String> malImagesList) {
            this.malImagesList = malImagesList;
            this.mContext = mActivity;
            // Uses the enclosing activity's inflater rather than one from mActivity. Both come
            // from this same activity.
            this.mInflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // One page per image name; an empty list gives a pager with no pages.
            return malImagesList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, so the page can be added at index 0 below and returned
            // as its own key.
            View imageLayout = mInflater.inflate(R.layout.item_fullscreen_image, container, false);
            ImageView ivHelp = (ImageView) imageLayout.findViewById(R.id.ivHelp);

            final ProgressBar ifiImageProgressbar = (ProgressBar) imageLayout.findViewById(R.id.ifiImageProgressbar);

            // An exception thrown while starting the load is printed, and the page is still added
            // without an image request.
            try {
                Glide.with(mContext).load(MoneApp.getBaseImageUrl() + malImagesList.get(position)).placeholder(R.drawable.ic_place_holder).dontAnimate().error(R.drawable.ic_place_holder).into(ivHelp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The returned view is the page key: isViewFromObject compares the view against it,
            // and destroyItem removes it from the container.
            container.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * The adapter keeps no state of its own, so restoreState does nothing and saveState
         * returns null.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
