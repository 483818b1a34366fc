/*
 * Shows the detail screen for one product. The presenter loads the product by id, taken either
 * from intent extras or from a deep link's data parameter, and hands it to showProductDetails,
 * which fills in price, images, attribute tabs, stock, ratings and the order/inquiry buttons from
 * the first SKU. The chosen quantity lives in productInfo and is kept in step by the quantity text
 * watcher, the plus/minus buttons and setUIForQuantity. Adding to the cart runs onClick, then
 * addProductInCart, requiredAttributeSelected, createMyCart and addProductToCart, which saves the
 * shared cart and opens the order list. Most handlers read productInfo, so they rely on
 * showProductDetails having run first.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.ProductGroup;
import com.elrotra.model.entities.ProductGroupAttr;
import com.elrotra.model.entities.RatingInfo;
import com.elrotra.model.entities.SKUList;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.ProductAttributePresenter;
import com.elrotra.mone.mvp.views.ProductAttributeView;
import com.elrotra.mone.utils.CurrencyConverter;
import com.elrotra.mone.utils.FlipAnimation;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.CommentListAdapter;
import com.elrotra.mone.views.adapters.ImagePagerAdapter;
import com.elrotra.mone.views.adapters.ProductAttributePagerAdapter;
import com.elrotra.mone.views.adapters.SkuDetailsPager;
import com.elrotra.mone.views.fragments.ProductAttributeMultiSelectionFragment;
import com.elrotra.mone.views.fragments.ShareIntentFragment;
import com.elrotra.mone.views.listners.OnShareIntentClickListener;
import com.elrotra.mone.views.widgets.CirclePageIndicator;
import com.elrotra.mone.views.widgets.CustomViewPager;
import com.elrotra.mone.views.widgets.EditTextImeBackListener;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.transformer.ParallaxViewTransformer;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the presenter's view and as the listener for attribute fragments, the share sheet,
 * keyboard back presses and the error view's retry button. It also overrides onClick and is passed
 * to setOnClickListener, so it handles clicks for its own buttons.
 */
public class ProductAttributeActivity extends BaseScreen
        implements ProductAttributeView, ProductAttributeMultiSelectionFragment.ProductAttributeSelectionListener, OnShareIntentClickListener, EditTextImeBackListener, ErrorView.RetryListener {

    //region Variable Declaration
    private static final String TAG = ProductAttributeActivity.class.getSimpleName();


    /**
     * Created in onCreate right after setContentView. Every view access goes through this holder,
     * so no view code may run before that point.
     */
    private ProductAttributeViewHolder mViewHolder;
    /**
     * Holds the last state id passed to setViewFor. onRetry reads it and acts only for 1, 2, 9 and 20.
     */
    private int miCurrentView;
    private ProductAttributePresenter mProductAttributePresenter;
    /**
     * The shared cart from MoneApp. onResume and showProductDetails reload it if it is null, and
     * the store-switch dialog clears it in place.
     */
    private Cart myCart;
    private UserInfo info;
    /**
     * Set to (false, -1) in showProductDetails when the product's store differs from the one
     * stored in preferences.
     */
    private Pair<Boolean, Integer> resultPair;
    private boolean userLoggedIn;
    private CallbackManager callbackManager;
    private LoginManager manager;
    /**
     * Filled by shareProduct when the presenter delivers a link, and handed to the share sheet. It
     * stays null until then.
     */
    public String shareLink;
    private ShareIntentFragment shareFragment;
    /**
     * True when this screen edits an existing cart line rather than adding a new one. In that case
     * updateProductPosition is the index of that line in the cart list.
     */
    private boolean isFromOrderList;
    /**
     * Index into myCart.getMalSelectedProductInfo() of the line being edited. After a successful
     * add it is overwritten with the position returned by the cart.
     */
    private int updateProductPosition;
    /**
     * Copied from productInfo in showProductDetails. The attribute pager adapter receives this
     * field when the view holder is built, before that copy, so it gets the field's default value
     * of false.
     */
    private boolean isProductQuantifiable;
    /**
     * Comes from the "isQRCodeScanned" extra, or from a deep link, where it is true only when the
     * link carries no branchId.
     */
    private boolean isQrScanned;
    /**
     * The store of the items already in the cart, read from the "user_info" preferences.
     * Add-to-order and add-to-inquiry compare it with miStoreId to detect a cart that belongs to
     * another store.
     */
    private int storedStoreId;
    /**
     * Comes from the "add_more" extra, defaulting to -1. getProductDetail forces it to 2, and
     * addProductToCart passes it to MoneApp.setAddMore.
     */
    private int miAddMoreFlag;
    /**
     * Set to 0 by the Add to Order button and to 1 by Add to Inquiry. It is passed to the cart and
     * picks which store-closed message to show.
     */
    private int orderType;
    private int productQty;
    private boolean isFromDeeplink;
    private GetProductInfoResponse productInfo;
    /**
     * Makes getCustomPagerSize apply a height only on its first call, unless a caller forces it.
     */
    private boolean isset=false;

    /**
     * miCustomerId is 0 when no auto-login details are stored. addToWishList treats a customer id
     * of 0 on the presenter as not logged in.
     */
    private int miStoreId, miCustomerId, miProductId;
    private String msStoreName;

    /**
     * Shared by reference with CommentListAdapter. setRatingView clears and refills this same list
     * in place, so the adapter keeps seeing the current data.
     */
    private final ArrayList<RatingInfo> malRatingInfo = new ArrayList<>();

    //endregion


    @Override
    public void OnShareIntentClick(ResolveInfo info) {
        // shareFragment is only assigned in the share menu handler, so this callback assumes that
        // sheet was opened. The presenter is then asked for a deep link for the chosen target app.
        hideProgressbar();
        shareFragment.dismiss();
        mProductAttributePresenter.getBranchIODeeplink(info);
    }

    @Override
    public void onImeBack() {
        // Shows the order/inquiry bar again 300 ms after the keyboard is closed with back, except
        // in catalog-only mode where the bar stays hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!MoneApp.isCatalogOnly()) {
                    mViewHolder.apiaLLOrderInquiry.setVisibility(View.VISIBLE);
                }
            }
        }, 300);
    }

    /**
     * Binds the layout's views and owns the image, original-image and product-group lists together
     * with their adapters. Those lists are filled in place later by showProductDetails, followed
     * by a notify call, so the adapters keep the same list references.
     */
    class ProductAttributeViewHolder {
        /**
         * Filled from the first SKU's images and passed to ProductInfoActivity. The cast to
         * ArrayList there holds because the list is created as an ArrayList here.
         */
        List<String> malProductImages = new ArrayList<>();
        /**
         * The list SkuDetailsPager shows on vpProductImages. It is filled only when the first SKU
         * has original images.
         */
        List<String> malOriginalProductImages = new ArrayList<>();
        List<ProductGroup> malProductGroup = new ArrayList<>();
        SkuDetailsPager adapter;
        ImagePagerAdapter productImageAdapter ;
        ImagePagerAdapter productImageAdapter1 ;
        /**
         * One tab per ProductGroup. requiredAttributeSelected reads its registeredFragments to
         * validate selections.
         */
        ProductAttributePagerAdapter productAttributePagerAdapter ;
        private final CommentListAdapter mCommentListAdapter;

        //region Butter Knife Binding
        @BindView(R.id.llMainDetail)
        LinearLayout llMainDetail;

        @BindView(R.id.apiaVpProductImages)
        ViewPager vpProductImages;

        @BindView(R.id.apiaErrorView)
        ErrorView errorView;

        @BindView(R.id.apiaVpProductAttributes)
        CustomViewPager vpProductAttributes;

        @BindView(R.id.apiaTlProductAttributes)
        TabLayout tlProductAttributes;

        @BindView(R.id.apiaTvProductName)
        TextView tvProductName;

        @BindView(R.id.apiaTvProductNewAmount)
        TextView tvProductNewAmount;

        @BindView(R.id.apiaTvProductOldAmount)
        TextView tvProductOldAmount;

        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.apiaBtnAddToInquiry)
        Button btnAddToInquiry;

        @BindView(R.id.apiaBtnAddToOrder)
        Button btnAddToOrder;

        /**
         * The bottom bar holding the order and inquiry buttons. It is hidden while an attribute
         * edit text has focus and shown again after delays from several callbacks, except in
         * catalog-only mode.
         */
        @BindView(R.id.apiaLLOrderInquiry)
        LinearLayout apiaLLOrderInquiry;

        /**
         * Bound to R.id.llQuantity. It holds the quantity controls and is hidden in catalog-only
         * mode, for "not for sale" products and for blocked out-of-stock products.
         */
        @BindView(R.id.llQuantity)
        RelativeLayout apiaLLqnty;

        @BindView(R.id.apiaBtnRemoveQuantity)
        ImageButton apiaBtnRemoveQuantity;

        /**
         * Bounded to 1..9999 by InputFilterMinMax in showProductDetails. Its watcher writes every
         * change back into productInfo.
         */
        @BindView(R.id.apiaTxtShowQuantity)
        EditText apiaTxtShowQuantity;

        @BindView(R.id.apiaBtnAddQuantity)
        ImageButton apiaBtnAddQuantity;

        @BindView(R.id.llProductDetailHolder)
        LinearLayout llProductDetailHolder;

        @BindView(R.id.apiaWithAttributes)
        LinearLayout apiaWithAttributes;

        @BindView(R.id.apiaPRoductImg)
        RelativeLayout apiaPRoductImg;

        @BindView(R.id.rlApicParent)
        LinearLayout rlApicParent;

        @BindView(R.id.apiTvProductInfo)
        TextView apiTvProductInfo;

        @BindView(R.id.wvProductInfo)
        WebView wvProductInfo;

        @BindView(R.id.btnWishlist)
        Button btnWishlist;

        @BindView(R.id.ivProductOutOfStockView)
        RelativeLayout ivProductOutOfStockView;

        @BindView(R.id.stockLabel)
        TextView stockLabel;

        @BindView(R.id.stockHeader)
        TextView stockHeader;

        /**
         * While this is visible, onPrepareOptionsMenu disables menu group 0.
         */
        @BindView(R.id.list_progress)
        ProgressBar list_progress;

        @BindView(R.id.rvComments)
        RecyclerView rvComment;

        /**
         * pbRating1 to pbRating5 take their progress from ratingCount entries 0 to 4 in
         * setRatingView.
         */
        @BindView(R.id.pbRating1)
        ProgressBar pbRating1;

        @BindView(R.id.pbRating2)
        ProgressBar pbRating2;

        @BindView(R.id.pbRating3)
        ProgressBar pbRating3;

        @BindView(R.id.pbRating4)
        ProgressBar pbRating4;

        @BindView(R.id.pbRating5)
        ProgressBar pbRating5;

        @BindView(R.id.tvTotalRating)
        TextView tvTotalRating;

        @BindView(R.id.tvAverageRating)
        TextView tvAverageRating;

        @BindView(R.id.tvTotalReview)
        TextView tvTotalReview;

        @BindView(R.id.tvRateReview)
        TextView tvRateReview;

        @BindView(R.id.tvViewAllReview)
        TextView tvViewallReview;

        @BindView(R.id.llRatingView)
        LinearLayout llRatingDetail;


//endregion

        public ProductAttributeViewHolder(Activity activity) {
            // Must run before any bound field below is used. Otherwise every view field would
            // still be null.
            ButterKnife.bind(this, activity);
            // Passes the activity's malRatingInfo list itself, which setRatingView later refills.
            mCommentListAdapter = new CommentListAdapter(malRatingInfo, ProductAttributeActivity.this);
            rvComment.setLayoutManager(new LinearLayoutManager(ProductAttributeActivity.this));
            rvComment.setAdapter(mCommentListAdapter);
            // Turning off child clipping, setting a page margin and keeping 3 offscreen pages on
            // each side lets neighbouring image pages stay built and draw outside the pager's
            // bounds.
            vpProductImages.setClipChildren(false);
            vpProductImages.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_control));
            vpProductImages.setOffscreenPageLimit(3);
            adapter = new SkuDetailsPager(ProductAttributeActivity.this, malOriginalProductImages,1);
            vpProductImages.setAdapter(adapter);
            productImageAdapter = new ImagePagerAdapter(getViewActivity(), malProductImages, malOriginalProductImages);
            productImageAdapter1 = new ImagePagerAdapter(getViewActivity(), malProductImages, malOriginalProductImages);

            // isProductQuantifiable is still false here, because showProductDetails has not run
            // yet.
            productAttributePagerAdapter = new ProductAttributePagerAdapter(getViewActivity().getSupportFragmentManager(), malProductGroup, isProductQuantifiable, ProductAttributeActivity.this);
            vpProductAttributes.setAdapter(productAttributePagerAdapter);
            // Makes the tabs follow the attribute pager's pages and titles.
            tlProductAttributes.setupWithViewPager(vpProductAttributes);
            errorView.setOnRetryListener(ProductAttributeActivity.this);
            apiaTxtShowQuantity.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    AppLog.e("before", "apiaTxtShowQuantity");
                    // Removes the watcher before the setText calls below, which would otherwise
                    // call afterTextChanged again. It is re-added on the last line.
                    apiaTxtShowQuantity.removeTextChangedListener(this);
                    AppLog.e("after", "apiaTxtShowQuantity");
                    String value = s.toString().trim();
                    // An empty field becomes quantity 1, and a parsed value of 0 or less is also
                    // replaced by 1. For example, clearing the field rewrites it to "1" and
                    // disables the minus button.
                    if (!value.equalsIgnoreCase("")) {
                        // parseInt depends on the input filter having let only numbers through.
                        int qnty = Integer.parseInt(value);
                        if (qnty > 0) {
                            productInfo.setQuantity(qnty);
                        } else productInfo.setQuantity(1);
                        mViewHolder.apiaTxtShowQuantity.setText(productInfo.getQuantity() + "");
                        setUIForQuantity(productInfo.getQuantity(), mViewHolder.apiaBtnAddQuantity, mViewHolder.apiaBtnRemoveQuantity);

                    } else {
                        mViewHolder.apiaTxtShowQuantity.setText(String.valueOf(1));
                        productInfo.setQuantity(1);
                        mViewHolder.apiaTxtShowQuantity.setText(productInfo.getQuantity() + "");
                        setUIForQuantity(productInfo.getQuantity(), mViewHolder.apiaBtnAddQuantity, mViewHolder.apiaBtnRemoveQuantity);

                    }
                    // Moves the cursor to the end, since setText would otherwise leave it at the
                    // start.
                    mViewHolder.apiaTxtShowQuantity.setSelection(mViewHolder.apiaTxtShowQuantity.getText().length());
                    apiaTxtShowQuantity.addTextChangedListener(this);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });


        }

    }


    //region Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Passing 0, 0 switches off the default activity transition. The window's own enter/exit
        // animation is set on the next line instead.
        overridePendingTransition(0, 0);
        Utility.doEnterExtiAnimation(getWindow());

        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_product_info_attr);
        AppLog.d(TAG, "onCreate()");

        // Needs the inflated layout, because ButterKnife looks up the views in it.
        mViewHolder = new ProductAttributeViewHolder(this);

        miStoreId = getIntent().getIntExtra("StoreId", 0);
        miProductId = getIntent().getIntExtra("productId", 0);
        // Falls back to customer id 0 when no auto-login details are stored.
        miCustomerId = Utility.getAutoLoginDetailFromPref() != null ?
                Utility.getAutoLoginDetailFromPref().getCustomerId() : 0;

        mViewHolder.toolbar.setTitle("");
        setSupportActionBar(mViewHolder.toolbar);
        // The support action bar is non-null here because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.mProductAttributePresenter = new ProductAttributePresenter(this);

        // The wishlist button goes through onClick at first. showProductDetails later replaces
        // this listener for products without attribute groups.
        mViewHolder.btnWishlist.setOnClickListener(this);
        mViewHolder.tvViewallReview.setOnClickListener(this);
        mViewHolder.tvRateReview.setOnClickListener(this);
        mViewHolder.apiTvProductInfo.setOnClickListener(this);

        this.myCart = MoneApp.getMyCart();
        this.isFromOrderList = getIntent().getBooleanExtra("Is_From_Attribute", false);
        this.updateProductPosition = getIntent().getIntExtra("updateProductPosition", 0);
        this.isQrScanned = getIntent().getBooleanExtra("isQRCodeScanned", false);
        this.miAddMoreFlag = getIntent().getIntExtra("add_more", -1);
        this.userLoggedIn = getIntent().getBooleanExtra("UserLoggedIn", false);
        this.storedStoreId = MoneApp.getSharedPreference("user_info", MODE_PRIVATE).
                getInt("storeId", 0);

        // A deep link takes priority, then a nonzero productId extra. For example, an intent with
        // no data and a productId of 0 just finishes the activity.
        Uri mLinkData = getIntent().getData();
        //Received deeplink url
        if (mLinkData != null) {

            processDeepLink(mLinkData);

        } else if (miProductId != 0) {

            // The presenter must receive the store, branch, customer and QR flag before
            // getProduct, because they belong to the same request.
            this.mProductAttributePresenter.setStoreId(miStoreId);
            this.mProductAttributePresenter.setBranchId(getIntent().getIntExtra("BranchId", 0));
            this.mProductAttributePresenter.setCustomerId(miCustomerId);
            this.mProductAttributePresenter.setIsQRCodeScanned(isQrScanned);
            this.mProductAttributePresenter.getProduct(miProductId);

        } else {

            finish();

        }

    }

    /**
     * Reads the link's "data" query parameter as key/value pairs. productId and storeId must both
     * be present and numeric, since Integer.parseInt throws on null or on non-numeric text.
     */
    private void processDeepLink(Uri mLinkData) {

        // A stored orderRef means an order is still in progress. In that case the link is refused
        // with a dialog whose OK button finishes the screen.
        String orderRef = MoneApp.getSharedPreference("user_info", MODE_PRIVATE)
                .getString("orderRef", null);

        HashMap<String, String> deepLinkParams = Utility
                .parseKeyValueForDeepLink(mLinkData.getQueryParameter("data"));

        miProductId = Integer.parseInt(deepLinkParams.get("productId"));
        miStoreId = Integer.parseInt(deepLinkParams.get("storeId"));

        // A link without branchId is treated as a QR scan.
        if (deepLinkParams.get("branchId") != null)
            isQrScanned = false;
        else isQrScanned = true;

        if (orderRef == null) {
            info = Utility.getAutoLoginDetailFromPref();

            // The appId comparison ignores case. A mismatch shows the "Invalid Store" state 8 with
            // the message "Store id is not matched".
            if (!"FOOT009".equalsIgnoreCase(
                    deepLinkParams.get("appId"))) {
                setViewFor(8, 0, "Store id is not matched", "");

            } else {
                isFromDeeplink = true;
                this.mProductAttributePresenter.setStoreId(miStoreId);
                this.mProductAttributePresenter.setBranchId(deepLinkParams.get("branchId") != null ?
                        Integer.parseInt(deepLinkParams.get("branchId")) : 0);
                this.mProductAttributePresenter.setCustomerId(miCustomerId);
                this.mProductAttributePresenter.setIsQRCodeScanned(isQrScanned);
                getProductDetail();
            }
        } else {
            Utility.showDialogWithHandleButtonClick(ProductAttributeActivity.this,
                    getString(R.string.app_name_mone), getString(R.string.complete_order_first),
                    getString(R.string.btn_ok), 132, new MyOnClick() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        }
    }

    /**
     * Used by the deep link path and after a successful rating. It forces miAddMoreFlag to 2 and
     * reloads the product. With an id of 0 it calls setViewFor(7), which has no branch, so only
     * miCurrentView changes.
     */
    private void getProductDetail() {
        miAddMoreFlag = 2;

        if (miProductId != 0) {
            this.mProductAttributePresenter.getProduct(miProductId);

        } else {
            setViewFor(7, 0, "", "");
        }

    }

    /**
     * Indicator sizes scale with screen density. For example, at density 2.0 the dot radius is 8
     * px and the stroke is 2 px. Selecting a page shows the bottom bar again after 400 ms.
     */
    private void setUpViewPager(CirclePageIndicator circlePageIndicator, ViewPager vpProductImages, PagerAdapter adapter) {
        final float density = Utility.getDensity(this);

        circlePageIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        circlePageIndicator.setRadius(4 * density);
        circlePageIndicator.setPageColor(getResources().getColor(android.R.color.transparent));
        circlePageIndicator.setFillColor(getResources().getColor(R.color.white));
        circlePageIndicator.setStrokeColor(getResources().getColor(android.R.color.white));
        circlePageIndicator.setStrokeWidth(1 * density);
        vpProductImages.setAdapter(adapter);
        vpProductImages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!MoneApp.isCatalogOnly()) {
                            mViewHolder.apiaLLOrderInquiry.setVisibility(View.VISIBLE);
                        }
                    }
                }, 400);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The parallax transformer acts on the child with id ivStoreImage, and true reverses the
        // pages' drawing order.
        vpProductImages.setPageTransformer(true, new ParallaxViewTransformer(R.id.ivStoreImage));

        circlePageIndicator.setViewPager(vpProductImages);

        // Returning false leaves every touch for the pager itself to handle.
        vpProductImages.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Called only at the end of showProductDetails, so the cart and quantity buttons cannot fire
     * before productInfo exists.
     */
    private void setListeners() {
        mViewHolder.btnAddToInquiry.setOnClickListener(this);
        mViewHolder.btnAddToOrder.setOnClickListener(this);
        mViewHolder.apiaBtnAddQuantity.setOnClickListener(this);
        mViewHolder.apiaBtnRemoveQuantity.setOnClickListener(this);
    }

    @Override
    public void showProductDetails(GetProductInfoResponse productInfo) {
        // Stored first, because setRatingView and every later handler read this field.
        this.productInfo = productInfo;
        setRatingView();
        // Quantities outside 1..9999 cannot be typed. For example, with "9999" in the field,
        // typing "1" is rejected.
        mViewHolder.apiaTxtShowQuantity.setFilters(new InputFilter[]{ new InputFilterMinMax("1", "9999")});
        mViewHolder.toolbar.setTitle(this.productInfo.getProductName());

        // A product with no attribute groups that is already in the cart is edited in place. For
        // example, if it sits at cart index 2, then updateProductPosition becomes 2 and
        // isFromOrderList becomes true.
        if (myCart.isProductExist(miProductId) && !isFromOrderList && productInfo.getProductGroup().size() <= 0) {
            updateProductPosition = myCart.getIndexOfProduct(miProductId);
            isFromOrderList = true;
        }
        isProductQuantifiable = productInfo.isQuantifiable();
        // Outside catalog-only mode the quantity starts at 1 with its controls shown. In
        // catalog-only mode it is 0 and the controls are hidden. Both setText calls also run the
        // quantity watcher set up in the view holder.
        if (!MoneApp.isCatalogOnly()) {
            mViewHolder.apiaTxtShowQuantity.setHint(String.valueOf(1));
            mViewHolder.apiaLLqnty.setVisibility(View.VISIBLE);
            this.productInfo.setQuantity(1);
            setUIForQuantity(productInfo.getQuantity(),
                    mViewHolder.apiaBtnAddQuantity, mViewHolder.apiaBtnRemoveQuantity);
            mViewHolder.apiaTxtShowQuantity.setText(String.valueOf(1));

        } else {
            mViewHolder.apiaTxtShowQuantity.setHint(String.valueOf(0));
            mViewHolder.apiaLLqnty.setVisibility(View.GONE);
            this.productInfo.setQuantity(0);
            mViewHolder.apiaTxtShowQuantity.setText(String.valueOf(0));
        }
        // An inactive product gets error state 9 instead of the detail views.
        if (this.productInfo.isActive()) {

            mViewHolder.llProductDetailHolder.setVisibility(View.VISIBLE);

            if (myCart == null)
                myCart = MoneApp.getMyCart();

            msStoreName = productInfo.getStoreName();

            // Replaces the product-name title set a few lines earlier with the app name.
            mViewHolder.toolbar.setTitle(R.string.app_name_mone);

            if (miStoreId != storedStoreId) {

                this.resultPair = new Pair<>(false, -1);
            }

            if (productInfo != null) {
                mViewHolder.tvProductName.setText(productInfo.getProductName());

                // Products with attribute groups get the tab strip and pager. The rest get only
                // the image area and the wishlist button.
                if (productInfo.getProductGroup() != null && !productInfo.getProductGroup().isEmpty()) {

                    mViewHolder.tlProductAttributes.setVisibility(View.VISIBLE);
                    mViewHolder.vpProductAttributes.setVisibility(View.VISIBLE);

                    // When editing a cart line, the saved quantity is restored, and each saved
                    // attribute is re-checked by matching group id and attribute id. For example,
                    // a saved pair (group 5, attribute 12, quantity 2) checks attribute 12 of
                    // group 5 with quantity 2.
                    if (isFromOrderList) {
                        // Assumes updateProductPosition is a valid index into the cart list.
                        SelectedProductInfo selectedProductInfo = myCart.getMalSelectedProductInfo()
                                .get(updateProductPosition);
                        mViewHolder.apiaTxtShowQuantity.setText(selectedProductInfo.getQuantity() + "");

                        productInfo.setQuantity(selectedProductInfo.getQuantity());
                        if (selectedProductInfo.getMalSelectedProductGroupAttrs() != null) {
                            for (SelectedProductInfo.SelectedProductGroupAttr selectedProductGroupAttr :
                                    selectedProductInfo.getMalSelectedProductGroupAttrs()) {
                                for (ProductGroup productGroup : productInfo.getProductGroup()) {
                                    if (productGroup.getProductGroupId() == selectedProductGroupAttr.getProductGroupId()) {
                                        for (ProductGroupAttr productGroupAttr : productGroup.getObjProductGroupAttr()) {
                                            if (productGroupAttr.getProductGroupAttrId()
                                                    == selectedProductGroupAttr.getProductGroupAttrId()) {
                                                productGroupAttr.setChecked(true);
                                                productGroupAttr.setQuantity(selectedProductGroupAttr.getQuantity());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The group objects added here are the same ones just re-checked. The
                    // fragments therefore show the restored selections, and createMyCart later
                    // reads isChecked from them.
                    mViewHolder.malProductGroup.clear();
                    mViewHolder.malProductGroup.addAll(productInfo.getProductGroup());
                    mViewHolder.productAttributePagerAdapter.setCurrency(productInfo.getCurrency());
                    mViewHolder.productAttributePagerAdapter.notifyDataSetChanged();


                    // A limit of groups minus one keeps every tab's fragment alive, so
                    // requiredAttributeSelected can find them all. For example, 3 groups give a
                    // limit of 2. ViewPager raises values below 1 to 1.
                    mViewHolder.vpProductAttributes.setOffscreenPageLimit(productInfo.getProductGroup().size() - 1);
                    mViewHolder.tlProductAttributes.setTabsFromPagerAdapter(mViewHolder.productAttributePagerAdapter);

                    mViewHolder.apiaPRoductImg.setVisibility(View.VISIBLE);
                    mViewHolder.apiaWithAttributes.setVisibility(View.VISIBLE);
                    mViewHolder.btnWishlist.setVisibility(View.VISIBLE);

                } else {
                    mViewHolder.apiaPRoductImg.setVisibility(View.VISIBLE);
                    mViewHolder.apiaWithAttributes.setVisibility(View.GONE);
                    mViewHolder.btnWishlist.setVisibility(View.VISIBLE);

                    if (isFromOrderList) {
                        SelectedProductInfo selectedProductInfo = myCart.getMalSelectedProductInfo()
                                .get(updateProductPosition);
                        mViewHolder.apiaTxtShowQuantity.setText(selectedProductInfo.getQuantity() + "");
                        productInfo.setQuantity(selectedProductInfo.getQuantity());

                    }

                    // Products without groups get a direct listener that calls the opposite of the
                    // current wishlist state. It replaces the onClick routing and is swapped again
                    // in onAddRemoveToWishlist.
                    if (productInfo.getSKUList().get(0).isWishlistProduct()) {

                        mViewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_on));
                        mViewHolder.btnWishlist.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                removeFromWishList(0, 0);
                            }
                        });
                    } else {
                        mViewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_off));
                        mViewHolder.btnWishlist.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addToWishList(0, 0);
                            }
                        });
                    }
                }

                // With a discount, the struck-through old price shows the SKU price and the main
                // label shows the discounted price. For example, price 100 and discounted price 80
                // show the currency, a space and 100 struck through, then 80. A price of 0 leaves
                // the old label as it was, and a discounted price of 0 hides the new label.
                if (productInfo.getSKUList().get(0).isDiscountApplied()) {
                    if (productInfo.getSKUList().get(0).getPrice() > 0) {
                        mViewHolder.tvProductOldAmount.setVisibility(View.VISIBLE);
                        mViewHolder.tvProductOldAmount.setText(
                                String.format("%s%s%s", CurrencyConverter.convert(productInfo.getCurrency()), " ",
                                        Utility.stringToStringDecimalFormat(String.valueOf(productInfo.getSKUList().get(0).getPrice()))));
                        mViewHolder.tvProductOldAmount.setPaintFlags(mViewHolder.tvProductOldAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    if (productInfo.getSKUList().get(0).getDiscountedPrice() > 0) {
                        mViewHolder.tvProductNewAmount
                                .setText(String.format("%s%s%s",
                                        CurrencyConverter.convert(productInfo.getCurrency()), " ",
                                        Utility.stringToStringDecimalFormat(String.valueOf(productInfo.getSKUList().get(0).getDiscountedPrice()))));
                    } else {
                        mViewHolder.tvProductNewAmount
                                .setVisibility(View.GONE);
                    }
                } else {
                    // The raw price is written first and then replaced with the formatted one when
                    // the price is positive. When the price is 0, the label is hidden.
                    mViewHolder.tvProductNewAmount
                            .setText(String.valueOf(productInfo.getSKUList().get(0).getPrice()));
                    mViewHolder.tvProductOldAmount.setVisibility(View.GONE);

                    if (productInfo.getSKUList().get(0).getPrice() > 0) {
                        mViewHolder.tvProductNewAmount
                                .setText(String.format("%s%s%s",
                                        CurrencyConverter.convert(productInfo.getCurrency()), " ",
                                        Utility.stringToStringDecimalFormat(String.valueOf(productInfo.getSKUList().get(0).getPrice()))));
                    } else {
                        mViewHolder.tvProductNewAmount
                                .setVisibility(View.GONE);
                    }

                }

                // Images are added only when the first SKU has any. Original images are added only
                // if present, and they are what the SkuDetailsPager adapter displays.
                if (productInfo.getSKUList().get(0).getImage() != null &&
                        !productInfo.getSKUList().get(0).getImage().isEmpty()) {

                    mViewHolder.malProductImages.clear();
                    mViewHolder.malOriginalProductImages.clear();
                    mViewHolder.malProductImages.addAll(productInfo.getSKUList().get(0).getImage());

                    if (productInfo.getSKUList().get(0).getOriginalImage() != null &&
                            !productInfo.getSKUList().get(0).getOriginalImage().isEmpty()) {

                        mViewHolder.malOriginalProductImages.addAll(productInfo.getSKUList().get(0).getOriginalImage());
                    }

                    mViewHolder.adapter.notifyDataSetChanged();
                }

                mViewHolder.apiaLLOrderInquiry.setVisibility(View.VISIBLE);
                if (!MoneApp.isCatalogOnly()) {
                    // The switch reads purchaseAction 0 as order only, 1 as inquiry only, 2 as
                    // both and 3 as not for sale. Any other value leaves the buttons as they are.
                    switch (this.productInfo.getPurchaseAction()) {
                        //Order
                        case 0:
                            mViewHolder.btnAddToInquiry.setVisibility(View.GONE);
                            mViewHolder.btnAddToOrder.setVisibility(View.VISIBLE);
                            mViewHolder.btnAddToOrder.setEnabled(true);
                            break;

                        //Inquiry
                        case 1:
                            mViewHolder.btnAddToInquiry.setVisibility(View.VISIBLE);
                            mViewHolder.btnAddToOrder.setVisibility(View.GONE);
                            break;

                        //Order + Inquiry
                        case 2:
                            mViewHolder.btnAddToInquiry.setVisibility(View.VISIBLE);
                            mViewHolder.btnAddToOrder.setVisibility(View.VISIBLE);
                            mViewHolder.btnAddToOrder.setEnabled(true);
                            break;

                        //Not For Sale
                        case 3:
                            mViewHolder.btnAddToInquiry.setVisibility(View.GONE);
                            mViewHolder.btnAddToOrder.setVisibility(View.VISIBLE);
                            mViewHolder.btnAddToOrder.setText(R.string.label_notfor_sale);
                            mViewHolder.btnAddToOrder.setEnabled(false);
                            mViewHolder.apiaLLqnty.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                } else {
                    mViewHolder.apiaLLOrderInquiry.setVisibility(View.GONE);
                }
                // Runs after the purchase-action switch so stock and edit states override it. An
                // out-of-stock SKU replaces the buttons, and setBottomButtons then relabels them
                // for editing. setListeners comes last.
                setUIForStock(productInfo.getSKUList().get(0));
                setBottomButtons();
                setListeners();
            }
            // The description is shown as HTML in the WebView.
            mViewHolder.wvProductInfo.loadDataWithBaseURL(null, this.productInfo.getDescription(), "text/html", "UTF-8", null);
            mViewHolder.wvProductInfo.setHorizontalScrollBarEnabled(false);

            mViewHolder.rlApicParent.setVisibility(View.VISIBLE);
            mViewHolder.llMainDetail.setVisibility(View.VISIBLE);


        } else {

            setViewFor(9, 0,
                    getString(R.string.msg_product_validity_date_not_valid), "");
        }

        // Refreshes the plus/minus buttons with the final quantity, which may have come from the
        // cart line being edited.
        setUIForQuantity(productInfo.getQuantity(),
                mViewHolder.apiaBtnAddQuantity,
                mViewHolder.apiaBtnRemoveQuantity);
    }

    /**
     * Hides the rating block when there are no reviews and no ratings. Otherwise every bar's
     * maximum is the total rating count and each bar's progress is one entry of ratingCount, so at
     * least 5 entries are needed. For example, total 10 with counts [1,2,3,0,4] fills the bars
     * 1/10, 2/10, 3/10, 0/10 and 4/10.
     */
    private void setRatingView() {
        if (productInfo.getTotalNumberOfReviews() <= 0 && productInfo.getTotalNumberofRating() <= 0) {
            mViewHolder.llRatingDetail.setVisibility(View.GONE);
            mViewHolder.rvComment.setVisibility(View.GONE);
            mViewHolder.tvViewallReview.setVisibility(View.GONE);
            mViewHolder.tvRateReview.setBackgroundResource(R.color.transparent);
        } else {
            mViewHolder.tvRateReview.setBackgroundResource(R.drawable.border_rectangle_corner);
            mViewHolder.llRatingDetail.setVisibility(View.VISIBLE);
            malRatingInfo.clear();
            malRatingInfo.addAll(productInfo.getRatingInfo());
            mViewHolder.rvComment.setVisibility(View.VISIBLE);
            mViewHolder.mCommentListAdapter.notifyDataSetChange();
            mViewHolder.pbRating1.setMax(productInfo.getTotalNumberofRating());
            mViewHolder.pbRating2.setMax(productInfo.getTotalNumberofRating());
            mViewHolder.pbRating3.setMax(productInfo.getTotalNumberofRating());
            mViewHolder.pbRating4.setMax(productInfo.getTotalNumberofRating());
            mViewHolder.pbRating5.setMax(productInfo.getTotalNumberofRating());
            mViewHolder.pbRating1.setProgress(productInfo.getRatingCount().get(0).getTotalRating());
            mViewHolder.pbRating2.setProgress(productInfo.getRatingCount().get(1).getTotalRating());
            mViewHolder.pbRating3.setProgress(productInfo.getRatingCount().get(2).getTotalRating());
            mViewHolder.pbRating4.setProgress(productInfo.getRatingCount().get(3).getTotalRating());
            mViewHolder.pbRating5.setProgress(productInfo.getRatingCount().get(4).getTotalRating());

            mViewHolder.tvTotalRating.setText(productInfo.getTotalNumberofRating() + " ratings and");
            mViewHolder.tvAverageRating.setText(String.valueOf(productInfo.getAverageRating()));
            mViewHolder.tvTotalReview.setText(productInfo.getTotalNumberOfReviews() + " reviews");

            // "View all" is shown only for more than 3 reviews.
            if (productInfo.getTotalNumberOfReviews() <= 3)
                mViewHolder.tvViewallReview.setVisibility(View.GONE);
            else
                mViewHolder.tvViewallReview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the new wishlist flag on the first SKU, then swaps the icon and the click action, so
     * the next tap does the opposite.
     */
    @Override
    public void onAddRemoveToWishlist(AddRemoveWishlistResponse response) {
        productInfo.getSKUList().get(0).setWishlistProduct(response.isAdded());
        if (response.isAdded()) {
            mViewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_on));
            mViewHolder.btnWishlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeFromWishList(0, 0);
                }
            });

        } else {
            mViewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_off));
            mViewHolder.btnWishlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addToWishList(0, 0);

                }
            });
        }
    }

    /**
     * Both parameters are ignored and the first SKU's id is used. With customer id 0, the login
     * screen opens with request code 20, and onActivityResult then adds to the wishlist on
     * RESULT_OK.
     */
    @Override
    public void addToWishList(int productGroupAttrId, int productGroupId) {
        int skuId = productInfo.getSKUList().get(0).getSKUId();

        if (mProductAttributePresenter.customerId == 0) {
            MoneApp.setPreviousActivity(ProductAttributeActivity.this);
            Intent mIntent = new Intent(ProductAttributeActivity.this, LoginRegisterActivity.class);
            startActivityForResult(mIntent, 20);
        } else {
            this.mProductAttributePresenter.addRemoveWishlist(skuId, true);
        }
    }


    /**
     * With customer id 0, the login screen opens with request code 22, and onActivityResult then
     * removes from the wishlist on RESULT_OK.
     */
    @Override
    public void removeFromWishList(int productGroupAttrId, int productGroupI) {
        int skuId = productInfo.getSKUList().get(0).getSKUId();

        if (mProductAttributePresenter.customerId == 0) {
            MoneApp.setPreviousActivity(ProductAttributeActivity.this);
            Intent mIntent = new Intent(ProductAttributeActivity.this, LoginRegisterActivity.class);
            startActivityForResult(mIntent, 22);
        } else {
            this.mProductAttributePresenter.addRemoveWishlist(skuId, false);
        }
    }

    @Override
    public void showDefaultProgressbar() {
        Utility.showProgressDialog(this, "");
    }

    @Override
    public void hideDefaultProgressbar() {
        Utility.hideProgressDialog();
    }

    //endregion

    private void setUIForStock(SKUList skuList) {
        // A SKU with no stock that does not allow out-of-stock orders gets a single disabled,
        // recoloured out-of-stock button and no quantity controls. For example, stock 0 with
        // allowOutOfStock false disables ordering, while stock 0 with allowOutOfStock true keeps
        // the buttons.
        if (!skuList.isAllowOutOfStock() && skuList.getStock() <= 0) {
            mViewHolder.btnAddToInquiry.setVisibility(View.GONE);
            mViewHolder.btnAddToOrder.setVisibility(View.VISIBLE);
            mViewHolder.btnAddToOrder.setText(R.string.label_outofstock);
            mViewHolder.btnAddToOrder.setBackgroundColor(ContextCompat.getColor(this, R.color.sold_out_color));
            mViewHolder.apiaLLOrderInquiry.setBackgroundColor(ContextCompat.getColor(this, R.color.sold_out_color));
            mViewHolder.btnAddToOrder.setEnabled(false);
            mViewHolder.apiaLLqnty.setVisibility(View.GONE);
            mViewHolder.apiaLLqnty.setVisibility(View.GONE);
        }
        // Stock of 0 or less makes the stock views INVISIBLE, so they keep their layout space.
        // Positive stock shows the text from Utility.getStockInString.
        if (skuList.getStock() <= 0) {
            mViewHolder.ivProductOutOfStockView.setVisibility(View.INVISIBLE);
            mViewHolder.stockLabel.setVisibility(View.INVISIBLE);
            mViewHolder.stockHeader.setVisibility(View.INVISIBLE);
        } else {
            mViewHolder.ivProductOutOfStockView.setVisibility(View.VISIBLE);
            mViewHolder.stockLabel.setVisibility(View.VISIBLE);
            mViewHolder.stockHeader.setVisibility(View.VISIBLE);
            mViewHolder.stockLabel.setText(String.valueOf(Utility.getStockInString(skuList.getStock())));
        }

    }

    /**
     * Only acts when editing a cart line. The button matching the cart's orderInquiryType (1 for
     * inquiry, 0 for order) is relabelled as save, and the other is hidden. Other types change
     * nothing.
     */
    private void setBottomButtons() {
        if (isFromOrderList) {
            if (myCart.getOrderInquiryType() == 1) {
                mViewHolder.btnAddToInquiry.setText(R.string.lbl_btn_save);
                mViewHolder.btnAddToOrder.setVisibility(View.GONE);
            } else if (myCart.getOrderInquiryType() == 0) {
                mViewHolder.btnAddToOrder.setText(R.string.lbl_btn_save);
                mViewHolder.btnAddToInquiry.setVisibility(View.GONE);
            }

        }

    }

    //region Interface Methods
    @Override
    public void showProgressbar() {

        // Invalidating the menu makes onPrepareOptionsMenu disable menu group 0 while loading.
        // hideProgressbar enables it again the same way.
        mViewHolder.list_progress.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();


    }

    @Override
    public void hideProgressbar() {

        mViewHolder.list_progress.setVisibility(View.GONE);
        invalidateOptionsMenu();


    }

    @Override
    public void addRating() {

    }

    @Override
    public void shareProduct(String shareLink) {
        // Only stores the link. The share menu item reads it later.
        this.shareLink = shareLink;

    }

    @Override
    public void saveProductInCart() {

    }

    @Override
    public void showInternetConnectionError() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showErrorDialog(int code, String message) {

    }

    /**
     * States 9 and 20 react to retry by going to the favourite list, and states 1 and 2 reload the
     * product. Every other state ignores it.
     */
    @Override
    public void onRetry() {
        switch (miCurrentView) {

            case 1:
            case 2:
                mViewHolder.errorView.setVisibility(View.GONE);
                this.mProductAttributePresenter.getProduct(miProductId);
                break;

            case 20:
            case 9:
                redirectToFavoriteList();
                break;

        }
    }

    /**
     * Each case configures and shows the shared ErrorView, except case 6, which opens login with
     * request code 153. miCurrentView is always updated, even for ids without a case.
     */
    @Override
    public void setViewFor(int iView, int code, String errorMessage, String blankMessage) {

        switch (iView) {
            case 1:
                mViewHolder.errorView.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_no_internet)
                        .build());
                mViewHolder.errorView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // An empty message is replaced by the HTTP message for the given code.
                if (TextUtils.isEmpty(errorMessage))
                    errorMessage = HttpUtility.getHttpErrorMessage(getViewActivity(), code);
                mViewHolder.errorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(errorMessage)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true)
                        .image(R.drawable.ic_something_wrong)
                        .build());

                mViewHolder.errorView.setVisibility(View.VISIBLE);

                break;
            case 3:
                // Code 143 shows the message and then sends the user to the market place
                if (code == 143) {
                    mViewHolder.errorView.setConfig(ErrorView.Config.create()
                            .title(errorMessage)
                            .subTitleVisible(false)
                            .retryVisible(false)
                            .image(R.drawable.ic_something_wrong)
                            .build());
                    mViewHolder.errorView.setVisibility(View.VISIBLE);
                    // Leaves the title on screen for 1500 ms before redirecting.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            redirectUserToMarketPlace();
                        }
                    }, 1500);
                } else {
                    if (TextUtils.isEmpty(errorMessage))
                        errorMessage = getString(R.string.msg_server_error_message1);
                    mViewHolder.errorView.setConfig(ErrorView.Config.create()
                            .title(getResources().getString(R.string.msg_http_title))
                            .subtitle(errorMessage)
                            .retryVisible(false)
                            .image(R.drawable.ic_something_wrong)
                            .build());
                    mViewHolder.errorView.setVisibility(View.VISIBLE);
                }
                break;
            case 20:
                if (TextUtils.isEmpty(errorMessage))
                    errorMessage = getString(R.string.msg_server_error_message1);

                mViewHolder.errorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_title_oops))
                        .subtitle(errorMessage)
                        .retryText(getString(R.string.add_new_store))
                        .retryVisible(false)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                mViewHolder.errorView.setVisibility(View.VISIBLE);
                break;

            case 6:
                MoneApp.setPreviousActivity(ProductAttributeActivity.this);
                Intent mIntent = new Intent(ProductAttributeActivity.this, LoginRegisterActivity.class);
                // onActivityResult handles 153: RESULT_OK reloads the product, and anything else
                // finishes the screen.
                startActivityForResult(mIntent, 153);
                break;


            case 8:
                if (TextUtils.isEmpty(errorMessage))
                    errorMessage = HttpUtility.getHttpErrorMessage(getViewActivity(), code);

                mViewHolder.errorView.setConfig(ErrorView.Config.create()
                        .title("Invalid Store")
                        .subtitle(errorMessage)
                        .retryVisible(false)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                mViewHolder.errorView.setVisibility(View.VISIBLE);
                break;
            case 9:
                if (TextUtils.isEmpty(errorMessage))
                    errorMessage = getString(R.string.msg_server_error_message1);

                mViewHolder.errorView.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_title_oops))
                        .subtitle(errorMessage)
                        .retryVisible(false)
                        .image(R.drawable.ic_something_wrong)
                        .build());
                mViewHolder.errorView.setVisibility(View.VISIBLE);
                break;
        }

        miCurrentView = iView;


    }

    @Override
    public AppCompatActivity getViewActivity() {
        return this;
    }

    @Override
    public void openOrderList() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Picks add or remove from the first SKU's current wishlist flag.
            case R.id.btnWishlist:
                if (productInfo.getSKUList().get(0).isWishlistProduct())
                    removeFromWishList(0, 0);
                else
                    addToWishList(0, 0);

                break;


            case R.id.apiaBtnAddToInquiry:

                // orderType always ends up as 1 for this button.
                orderType = -1;

                if (orderType == -1) {
                    orderType = 1;
                }

                if (productInfo.isActive()) {
                    // An empty cart takes this product's store and adds. A non-empty cart from a
                    // different known store asks first. For example, storedStoreId 4 and miStoreId
                    // 7 show the dialog, while storedStoreId 0 adds directly.
                    if (MoneApp.getCartCount() == 0) {
                        storedStoreId = miStoreId;
                        addProductInCart(orderType);
                    } else {
                        if (storedStoreId != 0 && storedStoreId != (miStoreId)) {
                            Utility.showDialogWithTwoHandleButtonClick(this, getString(R.string.app_name_mone),
                                    getString(R.string.msg_multiple_store), getString(R.string.btn_continue)
                                    , getString(R.string.btn_cancel), 102, new MyOnClick() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            super.onClick(dialog, which);
                                            dialog.dismiss();
                                            // Continuing resets the QR, currency, delivery-charge
                                            // and order-reference preferences and empties the cart
                                            // before adopting the new store. Invalidating the menu
                                            // refreshes the cart badge.
                                            Utility.resetQrgCodePref();
                                            Utility.resetCurrencyPref();
                                            Utility.resetDeliveryCharge();
                                            Utility.resetOrderRefNumber();
                                            myCart.clear();
                                            MoneApp.clearMyCart();
                                            storedStoreId = miStoreId;
                                            invalidateOptionsMenu();
                                            addProductInCart(orderType);
                                        }
                                    }, new MyOnClick() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            super.onClick(dialog, which);
                                            dialog.dismiss();
                                        }
                                    });

                        } else {
                            storedStoreId = miStoreId;
                            addProductInCart(orderType);
                        }
                    }
                } else {
                    Utility.showSnackBar(mViewHolder.llProductDetailHolder, getString(R.string.msg_product_validity_date_not_valid), Snackbar.LENGTH_LONG);

                }


                break;

            case R.id.apiaBtnAddToOrder:

                // orderType always ends up as 0 for this button. The rest mirrors the inquiry
                // branch.
                orderType = -1;

                if (orderType == -1) {
                    orderType = 0;
                }

                if (productInfo.isActive()) {
                    if (MoneApp.getCartCount() == 0) {
                        storedStoreId = miStoreId;
                        addProductInCart(orderType);
                    } else {
                        if (storedStoreId != 0 && storedStoreId != (miStoreId)) {
                            Utility.showDialogWithTwoHandleButtonClick(this, getString(R.string.app_name_mone),
                                    getString(R.string.msg_multiple_store), getString(R.string.btn_continue)
                                    , getString(R.string.btn_cancel), 102, new MyOnClick() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            super.onClick(dialog, which);
                                            dialog.dismiss();
                                            Utility.resetQrgCodePref();
                                            Utility.resetCurrencyPref();
                                            Utility.resetDeliveryCharge();
                                            Utility.resetOrderRefNumber();
                                            myCart.clear();
                                            MoneApp.clearMyCart();
                                            storedStoreId = miStoreId;
                                            invalidateOptionsMenu();
                                            addProductInCart(orderType);
                                        }
                                    }, new MyOnClick() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            super.onClick(dialog, which);
                                            dialog.dismiss();
                                        }
                                    });
                        } else {
                            storedStoreId = miStoreId;
                            addProductInCart(orderType);
                        }
                    }
                } else {
                    Utility.showSnackBar(mViewHolder.llProductDetailHolder, getString(R.string.msg_product_validity_date_not_valid), Snackbar.LENGTH_LONG);
                }
                break;

            case R.id.tvRateReview:
                Intent intent = new Intent(this, AddRatingActivity.class);
                intent.putExtra("productId", productInfo.getProductId());
                intent.putExtra("CustomerId", miCustomerId);
                // Request code 32. A RESULT_OK hides the details and reloads the product so the
                // new rating shows.
                startActivityForResult(intent, 32);
                break;

            case R.id.tvViewAllReview:
                intent = new Intent(this, RateReviewActivity.class);
                intent.putExtra("productId", productInfo.getProductId());
                startActivity(intent);
                break;

            case R.id.apiTvProductInfo:
                intent = new Intent(this, ProductDescriptionActivity.class);
                intent.putExtra("productDescription", productInfo.getDescription());
                intent.putExtra("productName", productInfo.getProductName());
                startActivity(intent);
                break;


            case R.id.apiaBtnAddQuantity:

                if (true) {
                    // No upper bound is checked here. setUIForQuantity disables the plus button
                    // once the quantity reaches the maximum. For example, with stock 5, going from
                    // 4 to 5 disables it.
                    productInfo.setQuantity(productInfo.getQuantity() + 1);
                    mViewHolder.apiaTxtShowQuantity.setText(productInfo.getQuantity() + "");
                    setUIForQuantity(productInfo.getQuantity(), mViewHolder.apiaBtnAddQuantity, mViewHolder.apiaBtnRemoveQuantity);
                    mViewHolder.apiaTxtShowQuantity.setSelection(mViewHolder.apiaTxtShowQuantity.getText().length());
                }

                break;

            case R.id.apiaBtnRemoveQuantity:
                if (true) {
                    // setUIForQuantity disables this minus button at quantity 1, which stops
                    // normal taps from going lower.
                    productInfo.setQuantity(productInfo.getQuantity() - 1);
                    mViewHolder.apiaTxtShowQuantity.setText(productInfo.getQuantity() + "");
                    setUIForQuantity(productInfo.getQuantity(), mViewHolder.apiaBtnAddQuantity, mViewHolder.apiaBtnRemoveQuantity);
                    mViewHolder.apiaTxtShowQuantity.setSelection(mViewHolder.apiaTxtShowQuantity.getText().length());
                }

                break;

            default:
                break;
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Group 0 of the menu is disabled while the list progress bar is visible.
        if (mViewHolder.list_progress.getVisibility() == View.VISIBLE) {
            menu.setGroupEnabled(0, false);
        } else {
            menu.setGroupEnabled(0, true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    //endregion


    //region Private Methods

    private void flipCard(View front_Layout, View back_Layout, View ll_product) {

        // Plays the flip in reverse when the front view is already gone, and runs it on the
        // container.
        FlipAnimation flipAnimation = new FlipAnimation(front_Layout, back_Layout);

        if (front_Layout.getVisibility() == View.GONE) {
            flipAnimation.reverse();
        }

        ll_product.startAnimation(flipAnimation);
    }

    /**
     * The maximum is the SKU stock, or 9999 when stock is 0 or less or out-of-stock orders are
     * allowed. Between 1 and the maximum both buttons are on. At or above the maximum, plus is
     * off. At 1, minus is off. For example, with stock 3: quantity 1 turns minus off, 2 turns both
     * on, and 3 or more turns plus off. Values below 1 leave the buttons unchanged.
     */
    public void setUIForQuantity(int currentQty, ImageButton imgAdd, ImageButton imgRemove) {
        int maxQty = productInfo.getSKUList().get(0).getStock();
        if (maxQty <= 0 || productInfo.getSKUList().get(0).isAllowOutOfStock())
            maxQty = 9999;

        if (currentQty > 1 && currentQty < maxQty) {
            imgAdd.setEnabled(true);
            imgAdd.setBackgroundResource(R.drawable.product_qnty_back);
            imgRemove.setEnabled(true);
            imgRemove.setBackgroundResource(R.drawable.product_qnty_back);
        } else if (currentQty >= maxQty) {
            if (currentQty == 1) {
                imgRemove.setEnabled(false);
                imgRemove.setBackgroundResource(R.drawable.product_qnty_diable_back);

            } else {
                imgRemove.setEnabled(true);
                imgRemove.setBackgroundResource(R.drawable.product_qnty_back);
            }
            imgAdd.setEnabled(false);
            imgAdd.setBackgroundResource(R.drawable.product_qnty_diable_back);
        } else if (currentQty == 1) {
            imgAdd.setEnabled(true);
            imgAdd.setBackgroundResource(R.drawable.product_qnty_back);
            imgRemove.setEnabled(false);
            imgRemove.setBackgroundResource(R.drawable.product_qnty_diable_back);
        }
    }

    private boolean manageQuantity(SelectedProductInfo selectedProductInfo,
                                   int qnty) {
        // Writes the quantity and reports whether it is positive.
        selectedProductInfo.setQuantity(qnty);
        return qnty > 0;
    }

    /**
     * A closed store shows the closed text for orders when orderType is 0, and for inquiries
     * otherwise. Otherwise a missing required attribute moves the pager to the first failing tab
     * and shows the bottom bar again after 200 ms.
     */
    private void addProductInCart(int orderType) {
        if (productInfo.getIsStoreOpened()) {
            if (productInfo.getIsStoreOpened()) {

                Pair<Boolean, Integer> requiredAttributePair = requiredAttributeSelected();

                if (requiredAttributePair.first) {
                    createMyCart(orderType);
                } else {
                    mViewHolder.vpProductAttributes.setCurrentItem(requiredAttributePair.second);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!MoneApp.isCatalogOnly()) {
                                mViewHolder.apiaLLOrderInquiry.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 200);
                }
            }
        } else {
            if (orderType == 0)
                Utility.showSnackBar(mViewHolder.llProductDetailHolder, productInfo.getStoreCloseTextForOrder(), Snackbar.LENGTH_LONG);
            else
                Utility.showSnackBar(mViewHolder.llProductDetailHolder, productInfo.getStoreCloseTextForInquiry(), Snackbar.LENGTH_LONG);
        }
    }

    /**
     * The Go to Cart button finishes this screen and opens the order list on top of the task with
     * CLEAR_TOP, or shows the empty-cart dialog if the cart is empty.
     */
    private void showCartPopup(final SelectedProductInfo selectedProductInfo) {
        //cartPopup
        Utility.showDialogWithTwoHandleButtonClick(this, getString(R.string.app_name_mone),
                "Product already exists in cart.", "Go to Cart"
                , "Ok", 102, new MyOnClick() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        super.onClick(dialog, which);
                        dialog.dismiss();
                        if (MoneApp.getCartCount() > 0) {
                            finish();
                            Intent mIntent = new Intent(ProductAttributeActivity.this, OrderListActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mIntent);
                        } else {
                            Utility.showDialogWithHandleButtonClick(ProductAttributeActivity.this, getString(R.string.app_name_mone),
                                    getString(R.string.empty_cart), getString(R.string.btn_ok), 130, new MyOnClick() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }
                }, new MyOnClick() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        super.onClick(dialog, which);
                        dialog.dismiss();
                    }
                });
    }

    private void createMyCart(int orderType) {

        // The unit price is the discounted price when a discount applies, otherwise the plain
        // price. A first SKU without images passes no image.
        SelectedProductInfo selectedProductInfo = new SelectedProductInfo(
                productInfo.getCurrency(),
                productInfo.getSKUList().get(0).isDiscountApplied() ?
                        productInfo.getSKUList().get(0).getDiscountedPrice() :
                        productInfo.getSKUList().get(0).getPrice(),
                productInfo.getProductId(),
                productInfo.getProductName(), 1,
                productInfo.getSKUList().get(0).getImage() != null && !productInfo.getSKUList().get(0).getImage().isEmpty() ?
                        productInfo.getSKUList().get(0).getImage().get(0) : null);
        // The quantity of 1 passed to the constructor is replaced by the chosen quantity.
        selectedProductInfo.setQuantity(productInfo.getQuantity());
        selectedProductInfo.setHaveSKU(productInfo.isHaveSKU());
        selectedProductInfo.setSKUName(productInfo.getSKUList().get(0).getSKUName());
        selectedProductInfo.setSKUId(productInfo.getSKUList().get(0).getSKUId());
        selectedProductInfo.setStock(productInfo.getSKUList().get(0).getStock());
        selectedProductInfo.setAllowOutOfStock(productInfo.getSKUList().get(0).isAllowOutOfStock());
        selectedProductInfo.setTax(productInfo.getTax());

        //Add attributes from product Group
        if (productInfo.getProductGroup() != null) {
            for (int i = 0; i < productInfo.getProductGroup().size(); i++) {
                for (int j = 0; j < productInfo.getProductGroup().get(i).getObjProductGroupAttr().size(); j++) {
                    ProductGroupAttr productGroupAttr = productInfo.getProductGroup().get(i).getObjProductGroupAttr().get(j);
                    // Each checked attribute gets the product quantity through
                    // handleQuantityForAttributes before it is copied into the cart entry.
                    if (productGroupAttr.isChecked()) {
                        handleQuantityForAttributes(isProductQuantifiable, productInfo.getProductGroup().get(i).isQuantifiable(),
                                productGroupAttr);

                        SelectedProductInfo.SelectedProductGroupAttr selectedProductGroupAttr =
                                Objects.requireNonNull(selectedProductInfo).new SelectedProductGroupAttr
                                        (productInfo.getProductGroup().get(i).getIsMultiSelect(),
                                                productInfo.getProductGroup().get(i).getProductGroupId(),
                                                productInfo.getProductGroup().get(i).getProductGroupName(),
                                                productGroupAttr.getAttributeName(), productGroupAttr.getPrice(),
                                                productGroupAttr.getProductGroupAttrId(), productGroupAttr.getQuantity());
                        selectedProductInfo.getMalSelectedProductGroupAttrs().add(selectedProductGroupAttr);
                    }
                }
            }
        }

        // Entries without attributes, and edits of an existing line, go straight to the cart. A
        // new entry equal to one already in the cart opens the "already exists" popup instead.
        if (selectedProductInfo.getMalSelectedProductGroupAttrs().size() <= 0)
            addProductToCart(selectedProductInfo);
        else if (isFromOrderList)
            addProductToCart(selectedProductInfo);
        else if (isProductExist(selectedProductInfo)) {
            showCartPopup(selectedProductInfo);
        } else {
            addProductToCart(selectedProductInfo);
        }

    }

    public void addProductToCart(SelectedProductInfo mSelectedProductInfo) {
        // The cart returns success as first and, in second, a pair of a toast flag and the line's
        // position.
        Pair<Boolean, Pair<Boolean, Integer>> resultFlagPair = myCart.addToCart(mSelectedProductInfo, orderType, isFromOrderList, updateProductPosition, isProductQuantifiable);

        // On success, the cart date and add-more flag are recorded, the cart is persisted and set
        // on the app, and the store id and currency are stored. The order list then opens in cart
        // mode 1. A failure shows error_msg_inquiry_order_merge.
        if (resultFlagPair.first) {
            MoneApp.setCartDate();
            MoneApp.setAddMore(miAddMoreFlag);
            myCart.saveCartToSharedPreference();
            MoneApp.setCart(myCart);
            storeScannedProductStoreIdAndCurrency();
            // The position is an untyped Pair value cast to int, so it must be an Integer.
            updateProductPosition = (int) resultFlagPair.second.second;
            Intent mIntent = new Intent(getViewActivity(), OrderListActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.putExtra("CartMode", 1);
            mIntent.putExtra("showToast", (Serializable) resultFlagPair.second.first);
            finish();
            startActivity(mIntent);

        } else {
            Utility.showSnackBar(mViewHolder.llProductDetailHolder,
                    getString(R.string.error_msg_inquiry_order_merge), Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Scans the cart with SelectedProductInfo.equals and returns true at the first match.
     */
    public boolean isProductExist(SelectedProductInfo selectedProductInfo) {
        ArrayList<SelectedProductInfo> malSelectedProductInfo = myCart.getMalSelectedProductInfo();
        for (int i = 0; i < malSelectedProductInfo.size(); i++) {
            if (malSelectedProductInfo.get(i).equals(selectedProductInfo)) {
                return true;
            }
        }
        return false;
    }

    public int isProductPositionIfExist(SelectedProductInfo selectedProductInfo) {
        ArrayList<SelectedProductInfo> malSelectedProductInfo = myCart.getMalSelectedProductInfo();
        for (int i = 0; i < malSelectedProductInfo.size(); i++) {
            if (malSelectedProductInfo.get(i).equals(selectedProductInfo)) {
                if (malSelectedProductInfo.get(i).equals(selectedProductInfo)) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public void handleQuantityForAttributes(boolean isProductQuantifiable, boolean isGroupQuantifiable,
                                            ProductGroupAttr productGroupAttr) {
        // Both flags are ignored. Every checked attribute simply gets the product quantity, so a
        // quantity of 3 gives each checked attribute a quantity of 3.
        productGroupAttr.setQuantity(productInfo.getQuantity());
    }

    private void storeScannedProductStoreIdAndCurrency() {
        // Store id, name and contact are saved only for a nonzero store id, and the currency only
        // when it is non-null. Both writes use apply.
        if (miStoreId != 0)
            MoneApp.getSharedPreferenceEditor("user_info", MODE_PRIVATE).
                    putInt("storeId", miStoreId).
                    putString("storeName", msStoreName).
                    putString("branchContact", productInfo.getContactNumber()).
                    apply();

        if (productInfo.getCurrency() != null)
            MoneApp.getSharedPreferenceEditor("user_info", MODE_PRIVATE).
                    putString("currency", productInfo.getCurrency()).apply();
    }

    public boolean isAllGroupMultiSelect(ArrayList<ProductGroup> malProductGroup) {

        // Returns true only when every group is multi-select, so an empty list also gives true.
        boolean isMultiSelect = true;

        for (int i = 0; i < malProductGroup.size(); i++) {
            if (!malProductGroup.get(i).getIsMultiSelect()) {
                isMultiSelect = false;
            }
        }

        AppLog.e("isMultiSelect", "" + isMultiSelect);
        return isMultiSelect;
    }

    /**
     * Fragments not yet created count as satisfied. The first failing tab shows a snackbar and
     * returns (false, index), and all passing returns (true, 0). For example, with 3 tabs where
     * tab 1 fails, the result is (false, 1).
     */
    private Pair<Boolean, Integer> requiredAttributeSelected() {
        for (int i = 0; i < this.mViewHolder.productAttributePagerAdapter.getCount(); i++) {
            Fragment fragment = this.mViewHolder.productAttributePagerAdapter.registeredFragments.get(i);

            if (fragment == null || ((ProductAttributeMultiSelectionFragment) fragment).checkMinMaxAttributesSelection()) {

            } else {
                Utility.showSnackBar(mViewHolder.llProductDetailHolder, getString(R.string.msg_error_select_required_attribute),
                        Snackbar.LENGTH_LONG);
                return new Pair<>(false, i);
            }
        }
        return new Pair<>(true,0);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registers on the presenter's bus here and unregisters in onStop, before super.onStop, so
        // events only arrive while the screen is visible.
        this.mProductAttributePresenter.registerBus();
    }

    @Override
    protected void onStop() {
        this.mProductAttributePresenter.unRegisterBus();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.e("onResume", "onResume");
        invalidateOptionsMenu();

        // Reloads the shared cart if it is null.
        if (myCart == null)
            myCart = MoneApp.getMyCart();


    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first. If BannerListActivity is not in the task, the user is
        // then sent to it.
        super.onBackPressed();

        if (!isActivityExist(this, BannerListActivity.class.getName())) {
            redirectToBannerListActivity();
        }
    }

    @Override
    public void setViewPagerSwipe(boolean isSwipe) {
        mViewHolder.vpProductAttributes.setSwipeEnabled(isSwipe);
        AppLog.i(TAG, String.valueOf(isSwipe));
    }

    @Override
    public void onEditTextFocus(boolean isFocus) {
        // Hides the bottom bar while an attribute field has focus and shows it again when focus is
        // lost.
        if (isFocus) {
            mViewHolder.apiaLLOrderInquiry.setVisibility(View.GONE);
        } else {
            mViewHolder.apiaLLOrderInquiry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getCustomPagerSize(int height, boolean isForced) {
        // The height is applied on the first call, or whenever forced, and the input height is
        // always returned. For example, a first call with 600 sets the pager to 600 px, and a
        // later unforced call with 800 changes nothing but still returns 800.
        if (isForced || !isset) {
            isset = true;
            LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pagerParams.height = height;
            mViewHolder.vpProductAttributes.setLayoutParams(pagerParams);
        }


        return height;
    }

    //region Menu Action

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_info_attr, menu);

        MenuItem menucart = menu.findItem(R.id.action_cart);
        MenuItem menuCall = menu.findItem(R.id.action_call);
        // The cart action view gets an inflated badge layout. The call item is always hidden, and
        // the cart item is hidden in catalog-only mode.
        FrameLayout cartIconCount = (FrameLayout) menu.findItem(R.id.action_cart).getActionView();
        View badgeLayout = getLayoutInflater().inflate(R.layout.cart_counter_menuitem_layout, null);
        Utility.setBadgeView(cartIconCount, badgeLayout, this);
        menuCall.setVisible(false);
        if (MoneApp.isCatalogOnly()) {
            menucart.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_call:
                // Dials only when a non-empty contact number exists.
                if (productInfo.getContactNumber() != null && !TextUtils.isEmpty(productInfo.getContactNumber())) {
                    Utility.phoneCallIntent(getViewActivity(), productInfo.getContactNumber());
                }
                return true;

            case R.id.action_cart:
                // Opens the order list only when the cart has items. Otherwise the empty-cart
                // dialog is shown.
                if (MoneApp.getCartCount() > 0) {
                    finish();
                    Intent mIntent = new Intent(ProductAttributeActivity.this, OrderListActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                } else {
                    Utility.showDialogWithHandleButtonClick(this,
                            getString(R.string.app_name_mone), getString(R.string.empty_cart),
                            getString(R.string.btn_ok), 130, new MyOnClick() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                return true;

            case R.id.action_product_info:
                Intent mIntent = new Intent(this, ProductInfoActivity.class);
                mIntent.putStringArrayListExtra("PRODUCT_IMAGE",
                        (ArrayList<String>) mViewHolder.malProductImages);
                mIntent.putStringArrayListExtra("PRODUCT_ORIGINAL_IMAGES",
                        (ArrayList<String>) mViewHolder.malOriginalProductImages);
                mIntent.putExtra("productDescription", productInfo.getDescription());
                mIntent.putExtra("productName", productInfo.getProductName());
                // Request code 23. Returning from it shows the bottom bar again.
                startActivityForResult(mIntent, 23);
                return true;

            case R.id.action_share_product:
                // Needs at least one original image and one image on the first SKU. shareLink is
                // null until shareProduct has run.
                this.mProductAttributePresenter.setIDsForFB(productInfo.getProductName(), productInfo.getDescription(),
                        MoneApp.getBaseImageUrl() + productInfo.getSKUList().get(0).getOriginalImage().get(0),
                        shareLink, false, productInfo.getProductId(), productInfo.getSKUList().get(0).getSKUId());
                this.shareFragment = new ShareIntentFragment();
                Bundle bundle = new Bundle();
                bundle.putString("share_message", shareLink);
                bundle.putString("url", productInfo.getSKUList().get(0).getImage().get(0));

                shareFragment.setArguments(bundle);
                shareFragment.show(getSupportFragmentManager(), "");

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 153 is login from state 6, 21 marks an edit, 23 is product info, 20 and
        // 22 are a wishlist add and removal after login, and 32 is rating.
        if (requestCode == 153) {
            if (resultCode == Activity.RESULT_OK) {
                MoneApp.setPreviousActivity(null);
                UserInfo loginInfo = Utility.getAutoLoginDetailFromPref();
                if (loginInfo != null)
                    miCustomerId = loginInfo.getCustomerId();
                this.mProductAttributePresenter.setStoreId(miStoreId);
                this.mProductAttributePresenter.setCustomerId(miCustomerId);
                this.mProductAttributePresenter.setIsQRCodeScanned(isQrScanned);
                this.mProductAttributePresenter.getProduct(miProductId);
            } else {
                finish();
            }

        } else if (requestCode == 21) {
            isFromOrderList = true;
            setBottomButtons();
        } else if (requestCode == 23) {
            if (!MoneApp.isCatalogOnly()) {
                mViewHolder.apiaLLOrderInquiry.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 22) {
            if (resultCode == Activity.RESULT_OK) {
                setUpPresenterAfterLogin();
                this.mProductAttributePresenter.addRemoveWishlist(productInfo.getSKUList().get(0).getSKUId(), false);
            }
        } else if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {
                // Builds a new presenter before making the wishlist call.
                setUpPresenterAfterLogin();
                this.mProductAttributePresenter.addRemoveWishlist(productInfo.getSKUList().get(0).getSKUId(), true);
            }
        } else if (requestCode == 32) {
            if (resultCode == Activity.RESULT_OK) {
                mViewHolder.llMainDetail.setVisibility(View.GONE);
                getProductDetail();
            }
        }

    }

    private void setUpPresenterAfterLogin() {
        int branchId = mProductAttributePresenter.branchId;
        this.mProductAttributePresenter.unRegisterBus();
        mProductAttributePresenter = new ProductAttributePresenter(this);
        this.mProductAttributePresenter.setBranchId(branchId);
        UserInfo loginInfo = Utility.getAutoLoginDetailFromPref();
        if (loginInfo != null)
            miCustomerId = loginInfo.getCustomerId();
        this.mProductAttributePresenter.registerBus();
        this.mProductAttributePresenter.setStoreId(miStoreId);
        this.mProductAttributePresenter.setCustomerId(miCustomerId);
        this.mProductAttributePresenter.setIsQRCodeScanned(isQrScanned);
    }

    //endregion

    class InputFilterMinMax implements InputFilter {

        /**
         * Limits set in either order act the same, because isInRange sorts them out.
         */
        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The candidate is the old text with the range dstart..dend replaced by the new
                // input. For example, with "99" in the field, typing "9" at the end gives 999, which
                // is accepted. Empty or non-numeric results throw, so the edit is rejected by
                // returning an empty string.
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString());
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) { }
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Checks the range in either direction, so (1, 9999) and (9999, 1) accept the same
            // values.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }
}
