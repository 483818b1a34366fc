/*
 * Shows one product from the launching intent's extras: its name as the toolbar title, a swipeable
 * image pager with a dot indicator, and an HTML description in a WebView. onCreate inflates the
 * layout and binds the views through ViewHolder. It then fills the toolbar and either sets up the
 * pager or hides the image area, and finally loads the description. Back navigation, from the
 * toolbar home button or the device key, always ends with RESULT_OK and an empty result intent.
 * Errors passed to showError appear as a snackbar in the coordinator layout.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.ProductInfoPresenter;
import com.elrotra.mone.mvp.views.ProductInfoView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.ImagePagerAdapter;
import com.elrotra.mone.views.widgets.CirclePageIndicator;
import com.elrotra.mone.views.widgets.transformer.ParallaxViewTransformer;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoActivity extends BaseActivity implements View.OnClickListener, ProductInfoView{

    private static final String TAG = "ProductInfoActivity";

    /**
     * Bound views and image lists; built in onCreate right after setContentView, so the field is
     * null before that.
     */
    ViewHolder holder;

    ProductInfoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);
        // Must follow setContentView, because ButterKnife looks the views up in the activity's
        // content and a missing required view makes binding fail.
        holder = new ViewHolder(this);
        setSupportActionBar(holder.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The intent must carry extras, because getExtras is dereferenced directly here and again
        // below.
        getSupportActionBar().setTitle(getIntent().getExtras().getString("productName"));

        // getStringArrayList returns null when the key is absent, and that null replaces the empty
        // list the holder starts with. The check below covers this for product images only.
        holder.malProductImages = getIntent().getExtras().getStringArrayList("PRODUCT_IMAGE");
        holder.malOriginalProductImages = getIntent().getExtras().getStringArrayList("PRODUCT_ORIGINAL_IMAGES");

        // The pager is built only when there is at least one image. With a null or empty list,
        // both the image container and the header image are hidden instead.
        if(holder.malProductImages != null && holder.malProductImages.size()>0){
            holder.productImageAdapter = new ImagePagerAdapter(getViewActivity(), holder.malProductImages, holder.malOriginalProductImages);
            setUpViewPager(holder.apiCpiProductImages, holder.apiVpProductImages, holder.productImageAdapter);
        }else{
            holder.productImageList.setVisibility(View.GONE);
            holder.header.setVisibility(View.GONE);
        }


        // The productDescription extra must be present, because trim is called on it directly. The
        // string is rendered as HTML with UTF-8 encoding.
        holder.apiTvProductDesc.loadDataWithBaseURL(null, getIntent().getExtras().getString("productDescription").trim(), "text/html; charset=utf-8", "utf-8", null);
        presenter = new ProductInfoPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back key: it goes through onBackPressed, so
            // it sets the same result.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before finishing, otherwise it is ignored
        Intent resultIntent = new Intent();
        setResult(Activity.RESULT_OK, resultIntent);
        super.onBackPressed();
    }



    /**
     * Styles the indicator, attaches the adapter to the pager and links the indicator to it. Sizes
     * scale with the value from Utility.getDensity: with a value of 2, the dot radius is 8 and the
     * stroke width is 2.
     */
    private void setUpViewPager(final CirclePageIndicator circlePageIndicator, ViewPager viewPager, PagerAdapter pagerAdapter) {
        float density = Utility.getDensity(this);
        circlePageIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        circlePageIndicator.setRadius(4 * density);
        circlePageIndicator.setPageColor(getResources().getColor(android.R.color.transparent));
        circlePageIndicator.setFillColor(getResources().getColor(R.color.white));
        circlePageIndicator.setStrokeColor(getResources().getColor(android.R.color.white));
        circlePageIndicator.setStrokeWidth(1 * density);

        viewPager.setAdapter(pagerAdapter);
        // The true flag asks ViewPager to draw pages in reverse drawing order while the
        // transformer is applied.
        viewPager.setPageTransformer(true, new ParallaxViewTransformer(R.id.ivStoreImage));
        // Links the indicator to the holder's pager rather than to the viewPager argument. The two
        // are the same object for the only call, which is in onCreate.
        circlePageIndicator.setViewPager(holder.apiVpProductImages);

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the pager still handles swipes
                // itself.
                return false;
            }
        });

    }

    @Override
    public void showProgressbar() {

    }

    @Override
    public void hideProgressbar() {

    }

    @Override
    public void showError(String error) {
        Utility.showSnackBar(holder.apiCoordinatorLayout, error, 0);
    }

    @Override
    public void showErrorDialog(int id, String error) {

    }

    @Override
    public void setViewFor(int id, int type, String text, String hint) {

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void setUpProductInfo(GetDetailedBranchInfoResponse getDetailedBranchInfoResponse) {

    }

    /**
     * Holds the views bound by ButterKnife, together with the image adapter and the two image
     * lists read from the intent.
     */
    class ViewHolder{
        @BindView(R.id.apiVpProductImages)
        ViewPager apiVpProductImages;
        @BindView(R.id.apiCpiProductImages)
        CirclePageIndicator apiCpiProductImages;
        @BindView(R.id.apiTvProductDesc)
        WebView apiTvProductDesc;
        @BindView(R.id.apiCollapsingToolbar)
        CollapsingToolbarLayout apiCollapsingToolbar;
        @BindView(R.id.apiAppBar)
        AppBarLayout apiAppBar;
        @BindView(R.id.apiCoordinatorLayout)
        CoordinatorLayout apiCoordinatorLayout;
        @BindView(R.id.mainCatalogLayout)
        LinearLayout mainCatalogLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.productImageList)
        RelativeLayout productImageList;
        @BindView(R.id.header)
        ImageView header;

        ImagePagerAdapter productImageAdapter;


        List<String> malProductImages = new ArrayList<>();
        List<String> malOriginalProductImages = new ArrayList<>();


        ViewHolder(Activity view) {
            ButterKnife.bind(this, view);
        }
    }


}
