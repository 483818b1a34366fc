package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows offset rows above and below the selected row, and when the user
 * stops scrolling it settles on the nearest row and reports it. Indexes the wheel reports and
 * takes count the offset blank rows at the top, so with the default offset 1 the first item has
 * selected index 1; setSeletion takes the item's own position (0 for the first item).
 */
public class WheelView extends ScrollView {

    public static final int OFF_SET_DEFAULT = 1;
    private static final int ITEM_HEIGHT_DP = 40;
    private static final int SCROLL_CHECK_DELAY = 50;
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");

    private LinearLayout mContainer;
    private final List<String> mItems = new ArrayList<>();
    private int mOffset = OFF_SET_DEFAULT;
    /**
     * Selected row, counting the offset blank rows at the top.
     */
    private int mSelectedIndex = OFF_SET_DEFAULT;
    private int mItemHeight;
    private int mLastScrollY;
    private boolean mScrollToSelectionOnLayout;
    private OnWheelViewListener mListener;

    /**
     * Polls the scroll position until it stops changing (the fling is over), then settles on the
     * nearest row.
     */
    private final Runnable mScrollerTask = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            if (scrollY != mLastScrollY) {
                mLastScrollY = scrollY;
                postDelayed(this, SCROLL_CHECK_DELAY);
                return;
            }
            if (mItems.isEmpty()) {
                return;
            }
            int position = Math.max(0, Math.min(mItems.size() - 1, Math.round(scrollY / (float) mItemHeight)));
            if (scrollY != position * mItemHeight) {
                smoothScrollTo(0, position * mItemHeight);
            }
            mSelectedIndex = position + mOffset;
            refreshItemColors(position);
            if (mListener != null) {
                mListener.onSelected(mSelectedIndex, mItems.get(position));
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mItemHeight = (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Number of rows shown above and below the selected one; the wheel is 2 * offset + 1 rows
     * tall. The selected item stays the same.
     */
    public void setOffset(int offset) {
        int position = mSelectedIndex - mOffset;
        mOffset = Math.max(0, offset);
        mSelectedIndex = position + mOffset;
        rebuildRows();
        requestLayout();
    }

    /**
     * Replaces the items and selects the first one.
     */
    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mSelectedIndex = mOffset;
        rebuildRows();
        scrollToSelection();
    }

    /**
     * Selects the item at this position of the list given to setItems (0 is the first item)
     * without telling the listener.
     */
    public void setSeletion(int position) {
        if (mItems.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(mItems.size() - 1, position));
        mSelectedIndex = position + mOffset;
        scrollToSelection();
    }

    /**
     * The selected item, or null when the wheel has no items.
     */
    public String getSeletedItem() {
        int position = mSelectedIndex - mOffset;
        if (position < 0 || position >= mItems.size()) {
            return null;
        }
        return mItems.get(position);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    /**
     * The offset blank rows at the top and bottom let the first and last items reach the middle.
     */
    private void rebuildRows() {
        mContainer.removeAllViews();
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createRow(""));
        }
        for (String item : mItems) {
            mContainer.addView(createRow(item));
        }
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(createRow(""));
        }
        refreshItemColors(mSelectedIndex - mOffset);
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        row.setGravity(Gravity.CENTER);
        row.setSingleLine(true);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        row.setText(text);
        return row;
    }

    private void refreshItemColors(int selectedPosition) {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            ((TextView) mContainer.getChildAt(i)).setTextColor(
                    i == selectedPosition + mOffset ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * Scrolling is clamped to the laid-out content, so before the first layout the scroll is
     * done again once the rows have their size.
     */
    private void scrollToSelection() {
        removeCallbacks(mScrollerTask);
        refreshItemColors(mSelectedIndex - mOffset);
        scrollTo(0, (mSelectedIndex - mOffset) * mItemHeight);
        mScrollToSelectionOnLayout = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mItemHeight * (2 * mOffset + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrollToSelectionOnLayout) {
            mScrollToSelectionOnLayout = false;
            scrollTo(0, (mSelectedIndex - mOffset) * mItemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mItemHeight > 0) {
            refreshItemColors(Math.round(t / (float) mItemHeight));
        }
    }

    /**
     * Lifting the finger starts watching for the end of the scroll.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = getScrollY();
            removeCallbacks(mScrollerTask);
            postDelayed(mScrollerTask, SCROLL_CHECK_DELAY);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Told the selected index (counting the offset rows) and item when the wheel settles after
     * the user scrolled it.
     */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
