/*
 * Shows a details screen for a product's SKUs: a header sized to the screen, a circular image
 * placed over it, a paged carousel and a list of SKUs. onCreate reads the SKU list as JSON and the
 * currency from the intent, and feeds both to a ProductSKUListingAdapter. It then sizes the header
 * and image from the display height and finally calls init to set up the ViewPager.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.SKUList;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CarouselEffectTransformer;
import com.elrotra.mone.views.adapters.ProductSKUListingAdapter;
import com.elrotra.mone.views.listners.OnProductListItemClickListener;
import com.elrotra.mone.views.widgets.CircularImageView;
import com.elrotra.mone.views.widgets.DiagonalLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SKUDetailsActivity extends AppCompatActivity implements OnProductListItemClickListener{

    private ViewPager viewpagerTop;

    private int[] listItems = {
            R.mipmap.img1,
            R.mipmap.img2,
            R.mipmap.img3,
            R.mipmap.img4,
            R.mipmap.img5,
            R.mipmap.img6,
            R.mipmap.img7,
            R.mipmap.img8,
            R.mipmap.img9,
            R.mipmap.img10,
    };

    public static final int ADAPTER_TYPE_TOP = 1;

    public static final int ADAPTER_TYPE_BOTTOM = 2;

    CircularImageView imageView;

    public ProductSKUListingAdapter mProductSKUListingAdapter;

    Toolbar toolbar;
    DiagonalLayout diagonalLayout;
    private DisplayMetrics metrics;
    RecyclerView recyclerViewlist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sku_details);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerViewlist = (RecyclerView)findViewById(R.id.rvSearchProducts);
        // The product's SKUs and currency, as ProductSKUActivity's "All SKUs" hands them on.
        List<SKUList> skus = ModelApp.getGsonWithExpose().fromJson(getIntent().getStringExtra("productsku_list"),
                new TypeToken<ArrayList<SKUList>>() {
                }.getType());
        // The activity is passed both first and last, and it implements
        // OnProductListItemClickListener, whose callbacks follow at the end of this class.
        mProductSKUListingAdapter = new ProductSKUListingAdapter(this, skus, getIntent().getStringExtra("productsku_currency"), this);
        recyclerViewlist.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewlist.setAdapter(mProductSKUListingAdapter);

        diagonalLayout = (DiagonalLayout)findViewById(R.id.card_view);

        metrics = getResources().getDisplayMetrics();
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) diagonalLayout.getLayoutParams();
        // The header takes 60% of the screen height, truncated to an int: on a 1920 px tall
        // display it becomes 1152 px.
        layoutParams.height = (int) (metrics.heightPixels * 0.60);
        diagonalLayout.setLayoutParams(layoutParams);
        imageView = (CircularImageView) findViewById(R.id.ivSkuDetailImage);
        FrameLayout.LayoutParams layoutParamsImage =
                (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // Only the top margin changes, to half the screen height (960 px on a 1920 px display);
        // the other margins keep their layout values.
        layoutParamsImage.setMargins(
                layoutParamsImage.leftMargin,
                (int) (metrics.heightPixels * 0.50),
                layoutParamsImage.rightMargin,
                layoutParamsImage.bottomMargin);
        // Gravity.RIGHT pins the image to the right side of its FrameLayout parent.
        layoutParamsImage.gravity = Gravity.RIGHT;
        imageView.setLayoutParams(layoutParamsImage);
        setSupportActionBar(toolbar);
        // init runs last, after the toolbar and list are set up, and it touches only the
        // ViewPager.
        init();
    }

    private void init() {
        viewpagerTop = (ViewPager) findViewById(R.id.viewpagerTop);
        // Turning off clipping lets child pages draw outside the pager's bounds, so pages moved by
        // CarouselEffectTransformer are not cut off at its edges.
        viewpagerTop.setClipChildren(false);
        viewpagerTop.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_control));
        // Keeps up to three pages on each side of the current one alive, instead of the default of
        // one.
        viewpagerTop.setOffscreenPageLimit(3);
        // Passing false keeps the normal drawing order of pages while the transformer is applied
        // to each page during scrolling.
        viewpagerTop.setPageTransformer(false, new CarouselEffectTransformer(this));
    }

    /**
     * Holds ButterKnife field bindings for views that onCreate also looks up with findViewById.
     */
    static class ViewHolder {

        @BindView(R.id.viewpagerTop)
        ViewPager viewpagerTop;
        @BindView(R.id.card_view)
        CardView diagonalLayout;
        @BindView(R.id.rvSearchProducts)
        RecyclerView rvSearchProducts;
        @BindView(R.id.toolbar)
        Toolbar toolbar;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }


    }

    @Override
    public void onItemClick(int adapterPosition) {

    }

    @Override
    public void addToWishList(int miProductId, int miSKUId) {

    }

    @Override
    public void removeFromWishList(int miProductId, int miSKUId) {

    }

    @Override
    public void onAddtoCart(int miSKUId, float basePrice, float price) {

    }

    @Override
    public void onQuantityChanged(int miCartItemId, int quantity) {

    }

    @Override
    public void onChangeSKU(int miSKUId) {

    }

    @Override
    public void checkOrderType(int orderType) {

    }

    @Override
    public void onBuyNow(int miSKUId) {

    }
}
