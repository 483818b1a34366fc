/*
 * Shows one SKU of a product. onCreate reads everything from the launching intent's extras and
 * uses it to fill the toolbar title, an image pager, the price line, the SKU name and an HTML
 * description, then creates a ProductInfoPresenter. Views are reached through the inner
 * ViewHolder, which binds against the layout set just before it is created. Of the ProductInfoView
 * callbacks, only showError and getViewActivity do anything. Leaving through back or the toolbar
 * home arrow returns RESULT_OK with an empty intent.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.model.entities.SKUList;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.ProductInfoPresenter;
import com.elrotra.mone.mvp.views.ProductInfoView;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.ImagePagerAdapter;
import com.elrotra.mone.views.widgets.CirclePageIndicator;
import com.elrotra.mone.views.widgets.transformer.ParallaxViewTransformer;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SKUInfoActivity extends BaseActivity implements View.OnClickListener, ProductInfoView {

    private static final String TAG = SKUInfoActivity.class.getSimpleName();

    /**
     * Set in onCreate. Every view access in this class goes through it, so it is null before
     * onCreate runs.
     */
    ViewHolder holder;

    ProductInfoPresenter presenter;
    /**
     * Holds the JSON of the selected SKU taken from the extra "productsku_name", which is parsed
     * into a SKUList below.
     */
    String msProductSKUNAME;

    /**
     * Currency code that CurrencyConverter.convert turns into the prefix of the price text.
     */
    String msCurrency;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productsku_info);
        // Must come after setContentView, because binding looks the views up in the content just
        // inflated and throws if a required id is absent.
        holder = new ViewHolder(SKUInfoActivity.this);

        // The getSupportActionBar() calls below depend on this toolbar being installed as the
        // action bar.
        setSupportActionBar(holder.toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // A Class literal cannot express ArrayList<SKUList>, so an anonymous TypeToken subclass
        // carries the generic type to Gson.
        List<SKUList> productSKUList = ModelApp.getGsonWithExpose().fromJson(getIntent().getExtras().getString("productsku_list"),
                new TypeToken<ArrayList<SKUList>>() {
                }.getType());

        msProductSKUNAME = getIntent().getExtras().getString("productsku_name");
        // Each extra read here is expected to be present: getExtras() must be non-null, and both
        // skuList and the description are dereferenced below without checks.
        SKUList skuList = ModelApp.getGsonWithoutExpose().fromJson(msProductSKUNAME, SKUList.class);

        getSupportActionBar().setTitle(getIntent().getExtras().getString("productName"));
        msCurrency = getIntent().getExtras().getString("productsku_currency");

        // Display image URLs and original image URLs go to the adapter together. Only this first
        // list decides whether the pager is shown.
        holder.malProductImages = getIntent().getExtras().getStringArrayList("PRODUCT_IMAGE");
        holder.malOriginalProductImages = getIntent().getExtras().getStringArrayList("PRODUCT_ORIGINAL_IMAGES");


        // When the list is null or empty, the pager container and header image are set to GONE, so
        // they take no space.
        if (holder.malProductImages != null && holder.malProductImages.size() > 0) {

            holder.productImageAdapter = new ImagePagerAdapter(getViewActivity(),
                    holder.malProductImages, holder.malOriginalProductImages);
            setUpViewPager(holder.apiCpiProductImages, holder.apiVpProductImages, holder.productImageAdapter);
        } else {
            holder.productImageList.setVisibility(View.GONE);
            holder.header.setVisibility(View.GONE);
        }

        // A price of 0 hides the price and discount views with INVISIBLE, which keeps their space.
        // Otherwise only the new amount is made visible; the other price views keep the visibility
        // the layout gives them.
        if (skuList.getPrice() == 0) {
            holder.mtvProductNewAmount.setVisibility(View.INVISIBLE);
            holder.mtvProductOldAmount.setVisibility(View.INVISIBLE);
            holder.mtvDiscountValue.setVisibility(View.INVISIBLE);
            holder.llDiscountView.setVisibility(View.INVISIBLE);
        } else {
            holder.mtvProductNewAmount.setVisibility(View.VISIBLE);
            // Shows the discounted price when a discount applies, and the regular price otherwise.
            // "%s%s%s" joins the currency prefix, a space and the formatted number. For example,
            // if convert gave "$" and the formatter gave "12.50", the text would be "$ 12.50".
            if (skuList.isDiscountApplied()) {

                holder.mtvProductNewAmount.setText(String.format("%s%s%s",
                        CurrencyConverter.convert(msCurrency), " ",
                        Utility.stringToStringDecimalFormat(String.valueOf(skuList.getDiscountedPrice()))));
            } else {
                holder.mtvProductNewAmount.setText(String.format("%s%s%s",
                        CurrencyConverter.convert(msCurrency),
                        " ",
                        Utility.stringToStringDecimalFormat(String.valueOf(skuList.getPrice()))));
            }
        }
        holder.txtSKUName.setText(skuList.getSKUName());

        // The description is loaded as UTF-8 HTML with no base URL. trim() requires the
        // "productDescription" extra to be present.
        holder.apiTvProductDesc.loadDataWithBaseURL(null, getIntent().getExtras().getString("productDescription").trim(), "text/html; charset=utf-8", "utf-8", null);
        presenter = new ProductInfoPresenter(SKUInfoActivity.this);
    }

    @Override
    public void setViewFor(int requestCode, int resultCode, String key, String value) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home arrow goes through onBackPressed, so it returns the same result as the
        // back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK with an empty intent before finishing, so the caller gets the same result
        // from the back key and from the home arrow.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();

    }

    /**
     * Styles the page indicator, attaches the adapter and a parallax transformer to the pager,
     * then links the indicator to the pager. Sizes are scaled by screen density; for example, at
     * density 2.0 the radius is 8 px and the stroke is 2 px.
     */
    private void setUpViewPager(final CirclePageIndicator mCirclePageIndicator,
                                ViewPager mViewPager,
                                final PagerAdapter adapter) {
        final float density = Utility.getDensity(SKUInfoActivity.this);
        mCirclePageIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mCirclePageIndicator.setRadius(4 * density);

        // Pager
        mCirclePageIndicator.setPageColor(getResources().getColor(android.R.color.transparent));
        mCirclePageIndicator.setFillColor(getResources().getColor(R.color.white));
        mCirclePageIndicator.setStrokeColor(getResources().getColor(android.R.color.white));
        mCirclePageIndicator.setStrokeWidth(1 * density);

        mViewPager.setAdapter(adapter);
        // The first argument (true) makes the pager draw its pages in reverse order. The
        // transformer is given the id R.id.ivStoreImage.
        mViewPager.setPageTransformer(true, new ParallaxViewTransformer(R.id.ivStoreImage));
        // Links the indicator to the holder's pager, which is the same pager the only caller
        // passes in as mViewPager.
        mCirclePageIndicator.setViewPager(holder.apiVpProductImages);

        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves touches unconsumed, so the pager still handles swipes
                // itself.
                return false;
            }
        });
    }

    @Override
    public void setUpProductInfo(GetDetailedBranchInfoResponse getDetailedBranchInfoResponse) {

    }

    @Override
    public void showProgressbar() {

    }

    @Override
    public void hideProgressbar() {

    }

    @Override
    public void showErrorDialog(int code, String message) {

    }

    @Override
    public void showError(String message) {
        // Shows the message in a long Snackbar anchored to the coordinator layout, so it needs the
        // holder bound by onCreate.
        Utility.showSnackBar(holder.apiCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public Activity getViewActivity() {
        // Returns this activity, which onCreate passes to the image adapter.
        return (Activity) SKUInfoActivity.this;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Holds every bound view plus the image URL lists and their adapter. Its constructor binds the
     * annotated fields against the activity's current content.
     */
    class ViewHolder {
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
        @BindView(R.id.skuname)
        TextView txtSKUName;
        // ::-----Multi Currency---------------------
        @BindView(R.id.tvProductOldAmount)
        TextView mtvProductOldAmount;
        @BindView(R.id.tvProductNewAmount)
        TextView mtvProductNewAmount;
        @BindView(R.id.tvDiscountValue)
        TextView mtvDiscountValue;
        @BindView(R.id.llDiscountView)
        LinearLayout llDiscountView;
        @BindView(R.id.tvDiscountCurrencySymbol)
        TextView mtvDiscountCurrencySymbol;
        @BindView(R.id.tvDiscountPercentage)
        TextView mtvDiscountPercentage;
        // ::-------------------------------------------

        // :: Product Image
        ImagePagerAdapter productImageAdapter;
        /**
         * Starts empty, but onCreate replaces it with the intent extra, which can be null.
         */
        List<String> malProductImages = new ArrayList<>();

        List<String> malOriginalProductImages = new ArrayList<>();

        String mProductName;
        String mProductDesc;


        ViewHolder(Activity view) {
            ButterKnife.bind(this, view);
        }

    }
}
