/*
 * Builds a home screen as a vertical list of sections: each TemplateItemList becomes one row, and
 * its entity type picks the holder, which is an auto-advancing banner pager, a product list or a
 * category list. Product and category rows each host an inner RecyclerView. The holder tracks
 * which section it last bound through boundSection and isSet: on a new section it builds a fresh
 * inner adapter, and on a rebind of the same section it only refreshes. Banner rows get a
 * per-holder Timer from pageSwitcher on every bind, which is cancelled when a newer one starts or
 * the holder is recycled. The currency from setCurrency reaches product adapters only when they
 * are created, so it affects sections bound after the call.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.SingleItemModel;
import com.elrotra.model.entities.TemplateItemList;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.widgets.CirclePageIndicator;
import com.google.android.gms.internal.zzagz;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created anew by each adapter constructor; being static, the latest adapter's instance
     * replaces the one an earlier adapter made.
     */
    static ItemOffsetDecoration itemDecoration;
    int currentPage = 0;
    /**
     * Holds the size of the most recently bound banner section and is read only to decide whether
     * to attach the indicator.
     */
    int NUM_PAGES = 0;
    private String currency;
    private ArrayList<TemplateItemList> dataList;
    private Context mContext;
    /**
     * Shared by every product and category row at creation, until its first bind replaces it with
     * a per-section pool.
     */
    private final RecyclerView.RecycledViewPool viewPool;
    private final int width, height;
    private RadioGroup radiogroup;

    public RecyclerViewDataAdapter(Context context, ArrayList<TemplateItemList> dataList) {
        this.dataList = dataList;
        this.mContext = context;
        // Category tiles are half the screen wide and 16:9 tall, using integer math: a 1080 px
        // screen gives 540 by 540*9/16 = 303 (303.75 truncated).
        width = Utility.getScreenWidth() / 2;
        height = (Utility.getScreenWidth() / 2) * 9 / 16;
        itemDecoration = new ItemOffsetDecoration(mContext, R.dimen.padding_standard);
        viewPool = new RecyclerView.RecycledViewPool();
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Advances the banner pager every 4000 ms on the UI thread, starting at once. A new Timer
     * starts on every call and replaces the holder's previous one, which is cancelled.
     */
    public void pageSwitcher(final ArrayList singleSectionItems, final HomeBannerHolder bannerVIewPager, int pagerPosition) {
        // Cancelling the old timer first keeps one live timer per holder, so rebinds don't stack
        // extra advances.
        if (bannerVIewPager.swipeTimer != null) {
            bannerVIewPager.swipeTimer.cancel();
        }
        final Timer swipeTimer = new Timer();
        bannerVIewPager.swipeTimer = swipeTimer;
        swipeTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                zzagz.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Once the hosting activity is finishing, the timer is stopped for good,
                        // so later ticks stop touching its views.
                        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                            swipeTimer.cancel();
                            return;
                        }
                        // Only the banner holder bound at adapter position 0 advances; a banner
                        // bound elsewhere keeps ticking but never moves.
                        if (bannerVIewPager.pagerPosition == 0) {
                            // Wraps once the page reaches size, so only valid indices are
                            // requested.
                            if (bannerVIewPager.currentPromoPage >= singleSectionItems.size()) {
                                bannerVIewPager.currentPromoPage = 0;
                            }
                            // With three banners the pager shows 0, 1, 2, 0, and so on: the
                            // post-increment leaves currentPromoPage one ahead of the shown page,
                            // and the check above resets 3 to 0 on the next tick.
                            if (!((BannerListActivity) mContext).isFinishing())
                                bannerVIewPager.bannerVIewPager.setCurrentItem(bannerVIewPager.currentPromoPage++);
                        }
                    }
                });
            }

        }, 0, 4000);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        final ViewGroup itemView;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // getItemViewType returns only 1, 2 or 3, mapping to banner, product and category rows.
        if(viewType==1){
            itemView = (ViewGroup) inflater.inflate(R.layout.item_home_screen_banners, viewGroup, false);
            return new HomeBannerHolder(itemView);
        }else if(viewType==2){
            itemView = (ViewGroup) inflater.inflate(R.layout.item_home_screen_section, viewGroup, false);
            ProductHolder productHolder= new ProductHolder(itemView);
            // The shared pool lets inner lists of different rows reuse item views until
            // onBindViewHolder installs a per-section pool.
            productHolder.recycler_view_list.setRecycledViewPool(viewPool);
            return productHolder;
        }else if(viewType==3){
            itemView = (ViewGroup) inflater.inflate(R.layout.item_home_screen_section, viewGroup, false);
        }else {
            itemView=null;
        }
        // Category rows, view type 3, are built here after the if chain.
        CategoryHolder categoryHolder= new CategoryHolder(itemView);
        categoryHolder.recycler_view_list.setRecycledViewPool(viewPool);
        return categoryHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {

        // The section is read once per bind, and these locals feed both the holder branches and
        // the banner timer.
        final String sectionName = dataList.get(i).getHeaderTitle();
        final ArrayList<SingleItemModel> singleSectionItems = dataList.get(i).getAllItemsInSection();
        final int displayType = dataList.get(i).getDisplayType();
        final int entityType = dataList.get(i).getEntityType();
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = ((ProductHolder) holder);
            // The inner adapter and its item copy are made whenever the holder is bound to a new
            // section; a rebind of the same section is just refreshed.
            if (productHolder.boundSection != dataList.get(i)) {
                productHolder.boundSection = dataList.get(i);
                productHolder.isSet = false;
                productHolder.singleSectionItems.clear();
                productHolder.singleSectionItems.addAll(dataList.get(i).getAllItemsInSection());
                // A fresh pool per newly bound section keeps up to 20 recycled inner views each
                // for inner view types 1 and 2.
                RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
                viewPool.setMaxRecycledViews(2, 20);
                viewPool.setMaxRecycledViews(1, 20);
                productHolder.recycler_view_list.setRecycledViewPool(viewPool);
                productHolder.itemListDataAdapter = new HomeProductsAdapter(productHolder.singleSectionItems, mContext, displayType, entityType, currency);
            } else {
                productHolder.isSet = true;
            }
            productHolder.itemTitle.setText(sectionName);
            // A new layout manager is built on every bind, but it is installed only on the
            // first-bind path; a refresh keeps the list's existing manager.
            GridLayoutManager itemListLayoutManager = new GridLayoutManager(mContext, 2);
            ViewGroup.MarginLayoutParams layoutParams;
            // A displayType of 2 gives a vertical two-column grid with half-padding side margins,
            // and 1 gives a one-row horizontal strip with no margins; any other value keeps the
            // default vertical two-column manager and leaves margins as they were.
            if (displayType == 2) {
                int margin = (int) mContext.getResources().getDimension(R.dimen.padding_control_half);
                layoutParams = (ViewGroup.MarginLayoutParams) productHolder.recycler_view_list.getLayoutParams();
                layoutParams.setMargins(margin, 0, margin, 0);
                productHolder.recycler_view_list.setLayoutParams(layoutParams);
                itemListLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                itemListLayoutManager.setSpanCount(2);
            } else if (displayType == 1) {

                layoutParams = (ViewGroup.MarginLayoutParams) productHolder.recycler_view_list.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);

                productHolder.recycler_view_list.setLayoutParams(layoutParams);
                itemListLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                itemListLayoutManager.setSpanCount(1);
            }
            // A refresh only notifies the existing inner adapter; a new section also installs the
            // layout manager, adapter and touch handling.
            if (productHolder.isSet) {
                productHolder.itemListDataAdapter.notifyDataSetChanged();
            } else {
                // With nested scrolling off and a fixed size, the inner list leaves vertical
                // scrolling of the page to the outer list.
                productHolder.recycler_view_list.setHasFixedSize(true);
                productHolder.recycler_view_list.setNestedScrollingEnabled(false);
                productHolder.recycler_view_list.setLayoutManager(itemListLayoutManager);
                productHolder.recycler_view_list.setAdapter(productHolder.itemListDataAdapter);
                productHolder.recycler_view_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // On finger down the parent is told not to intercept, so a horizontal
                        // strip gets the whole drag even while the outer list could scroll; finger
                        // up hands interception back.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                break;

                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                        // The event is forwarded by hand and true is returned, so the inner list
                        // scrolls and the touch is consumed here.
                        v.onTouchEvent(event);
                        return true;
                    }
                });

            }
        } else if (holder instanceof HomeBannerHolder) {
            final HomeBannerHolder bannerVIewPager = ((HomeBannerHolder) holder);
            // Records the bind position, which each timer tick compares with 0 to decide whether
            // to advance.
            bannerVIewPager.pagerPosition = i;
            bannerVIewPager.singleSectionItems.clear();
            bannerVIewPager.singleSectionItems.addAll(dataList.get(i).getAllItemsInSection());
            // The pager adapter gets the section's own item list, while the holder keeps a
            // separate copy in its singleSectionItems.
            bannerVIewPager.promoStoreAdapter = new HomescreenCategoryBannersAdapter(mContext, singleSectionItems);
            // currentPromoPage lives on the holder, so a rebound holder starts from the page its
            // timer last reached.
            bannerVIewPager.bannerVIewPager.setCurrentItem(bannerVIewPager.currentPromoPage);
            NUM_PAGES = singleSectionItems.size();
            bannerVIewPager.bannerVIewPager.setAdapter(bannerVIewPager.promoStoreAdapter);
            // A section with exactly one banner gets no indicator; with 0 items or 2 or more, the
            // indicator is tied to the pager.
            if (NUM_PAGES != 1) {
                bannerVIewPager.indicator.setViewPager(bannerVIewPager.bannerVIewPager);
                // All three callbacks are empty, so page changes trigger nothing extra here.
                bannerVIewPager.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                    }


                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
            // Each bind restarts the timer for this holder.
            pageSwitcher(singleSectionItems, bannerVIewPager, i);

        }

        // The three holder types are separate subclasses of ViewHolder, so at most one of these
        // branches runs per bind.
        if (holder instanceof CategoryHolder) {
            CategoryHolder categoryHolder = ((CategoryHolder) holder);

            if (categoryHolder.boundSection != dataList.get(i)) {
                categoryHolder.boundSection = dataList.get(i);
                categoryHolder.isSet = false;
                categoryHolder.singleSectionItems.clear();
                categoryHolder.singleSectionItems.addAll(dataList.get(i).getAllItemsInSection());
                RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
                viewPool.setMaxRecycledViews(2, 20);
                viewPool.setMaxRecycledViews(1, 20);
                categoryHolder.recycler_view_list.setRecycledViewPool(viewPool);
                // The tile width and height computed in the constructor reach the category adapter
                // only when it is created for a new section.
                categoryHolder.itemListDataAdapter = new HomeCategoriesAdapter(categoryHolder.singleSectionItems, mContext, displayType, entityType, width, height);
            } else {
                categoryHolder.isSet = true;
            }
            categoryHolder.itemTitle.setText(sectionName);
            // Category lists always get zero margins, unlike product lists, where displayType 2
            // adds side margins.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) categoryHolder.recycler_view_list.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            categoryHolder.recycler_view_list.setLayoutParams(layoutParams);

            GridLayoutManager itemListLayoutManager = new GridLayoutManager(mContext, 2);
            if (displayType == 2) {
                itemListLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                itemListLayoutManager.setSpanCount(2);
            } else if (displayType == 1) {
                itemListLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                itemListLayoutManager.setSpanCount(1);
            }
            if (categoryHolder.isSet) {
                categoryHolder.itemListDataAdapter.notifyDataSetChanged();
            } else {
                categoryHolder.recycler_view_list.setLayoutManager(itemListLayoutManager);
                categoryHolder.recycler_view_list.setHasFixedSize(true);
                categoryHolder.recycler_view_list.setNestedScrollingEnabled(false);
                categoryHolder.recycler_view_list.setAdapter(categoryHolder.itemListDataAdapter);
                categoryHolder.recycler_view_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                break;

                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                        v.onTouchEvent(event);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Stops a recycled banner's timer so it no longer drives a pager the holder doesn't show; the
     * next bind starts a new one through pageSwitcher.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof HomeBannerHolder && ((HomeBannerHolder) holder).swipeTimer != null) {
            ((HomeBannerHolder) holder).swipeTimer.cancel();
            ((HomeBannerHolder) holder).swipeTimer = null;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Entity types 1 and 3 keep their own number, and every other value, including 2, is shown
        // as a product row.
        switch (dataList.get(position).getEntityType()){
            case 1:
                viewType=1;
                break;
            case 2:
                viewType=2;
                break;
            case 3:
                viewType=3;
                break;
            default:
                viewType=2;
                break;
        }
        return viewType;
    }

    /**
     * Pads every item equally on all four sides; an offset of 12 px puts 24 px between
     * neighbouring items, 12 from each.
     */
    public static class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
            AppLog.e("mItemOffset", "" + mItemOffset);
        }

        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            // Converts the dimension resource to whole pixels before delegating to the pixel
            // constructor.
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
            AppLog.e("mItemOffset", "" + mItemOffset);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            AppLog.e("mItemOffset", "" + mItemOffset);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    /**
     * Spreads spacing over a grid so the gaps between columns are equal. With spanCount 2 and
     * spacing 10 including edges, column 0 gets left 10 and right 5, and column 1 gets left 5 and
     * right 10, so the outer edges get 10 and the gap between columns is 5+5.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // The column is found from the adapter position alone, so this assumes every item
            // takes one span.
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // When edges are included, only the first row gets top spacing, and every row gets
                // bottom spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer columns get 0 on the outside; with spanCount 2 and
                // spacing 10, column 0 gets right 5 and column 1 gets left 5, and rows after the
                // first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * A common base type, so onCreateViewHolder can return any of the three holder kinds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holds the banner pager and its auto-advance state; swipeTimer belongs to this holder and is
     * replaced by pageSwitcher and cancelled in onViewRecycled.
     */
    class HomeBannerHolder extends ViewHolder {
        @BindView(R.id.vppromotedStore)
        ViewPager bannerVIewPager;
        @BindView(R.id.ll_indicator)
        LinearLayout ll_indicator;
        @Nullable
        @BindView(R.id.indicator)
        CirclePageIndicator indicator;
        HomescreenCategoryBannersAdapter promoStoreAdapter;
        Timer swipeTimer;
        int pagerPosition;
        /**
         * The next page the timer will show; it is kept across rebinds and wraps to 0 in
         * pageSwitcher.
         */
        int currentPromoPage = 0;
        ArrayList singleSectionItems = new ArrayList();

        public HomeBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The pager is one spacing_small wider and taller than a 16:9 full-width box; on a
            // 1080 px screen with an 8 px dimension it is 1088 by 607+8 = 615.
            int gapMultiplier = (int) (mContext).getResources().getDimension(R.dimen.spacing_small);
            ViewGroup.LayoutParams layoutParams = bannerVIewPager.getLayoutParams();
            layoutParams.width = Utility.getScreenWidth() + gapMultiplier;
            layoutParams.height = (Utility.getScreenWidth() * 9 / 16) + gapMultiplier;
            bannerVIewPager.setLayoutParams(layoutParams);
            bannerVIewPager.setCurrentItem(currentPromoPage);
        }

    }

    /**
     * Holds a product section's title and inner list, plus the section and inner adapter it was
     * last bound with.
     */
    class ProductHolder extends ViewHolder {
        @BindView(R.id.itemTitle)
        protected TextView itemTitle;
        @BindView(R.id.recycler_view_list)
        protected RecyclerView recycler_view_list;
        HomeProductsAdapter itemListDataAdapter;
        /**
         * Compared by reference identity in onBindViewHolder; an equal but different
         * TemplateItemList object counts as a new section.
         */
        TemplateItemList boundSection;
        ArrayList singleSectionItems = new ArrayList();
        /**
         * True only when the last bind reused the same section, so onBindViewHolder just notifies
         * the existing adapter.
         */
        boolean isSet;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Mirrors ProductHolder, but its inner list is served by a HomeCategoriesAdapter sized with
     * the tile width and height.
     */
    class CategoryHolder extends ViewHolder {


        @BindView(R.id.itemTitle)
        protected TextView itemTitle;
        @BindView(R.id.recycler_view_list)
        protected RecyclerView recycler_view_list;
        HomeCategoriesAdapter itemListDataAdapter;
        TemplateItemList boundSection;
        ArrayList singleSectionItems = new ArrayList();
        boolean isSet;

        public CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
