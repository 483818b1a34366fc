package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drag handle placed beside a RecyclerView (in the same parent, along its right edge). The handle
 * runs down the right edge of this view and follows the list's scroll position; dragging it
 * jumps the list to the same fraction of its items. While dragging, a bubble left of the handle
 * shows the section title of that item when the list's adapter is a SectionTitleProvider.
 */
public class FastScroller extends View {

    private static final int HANDLE_WIDTH_DP = 6;
    private static final int HANDLE_HEIGHT_DP = 48;
    private static final int BUBBLE_SIZE_DP = 48;

    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mHandleRect = new RectF();
    private RecyclerView mRecyclerView;
    private float mHandleWidth;
    private float mHandleHeight;
    private float mBubbleSize;
    /**
     * Handle position as a fraction of the track, 0 at the top and 1 at the bottom.
     */
    private float mProportion;
    private boolean mDragging;
    private String mBubbleText;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!mDragging) {
                updateFromRecyclerView();
            }
        }
    };

    public FastScroller(Context context) {
        super(context);
        init();
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mHandleWidth = HANDLE_WIDTH_DP * density;
        mHandleHeight = HANDLE_HEIGHT_DP * density;
        mBubbleSize = BUBBLE_SIZE_DP * density;
        mHandlePaint.setColor(Color.GRAY);
        mBubblePaint.setColor(Color.DKGRAY);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(mBubbleSize / 2);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Follows the scrolling of this list from now on; the adapter is read at drag time, so it may
     * be set or replaced later.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(mScrollListener);
        }
        updateFromRecyclerView();
    }

    /**
     * wrap_content gives room for the bubble and the handle side by side.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) (mBubbleSize + 2 * mHandleWidth) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private void updateFromRecyclerView() {
        if (mRecyclerView == null) {
            return;
        }
        int range = mRecyclerView.computeVerticalScrollRange() - mRecyclerView.computeVerticalScrollExtent();
        mProportion = range <= 0 ? 0f : mRecyclerView.computeVerticalScrollOffset() / (float) range;
        invalidate();
    }

    /**
     * Only a touch that starts on the handle's column is taken, so the rest of this view lets
     * touches through to the list below it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mRecyclerView == null || event.getX() < getWidth() - getPaddingRight() - 2 * mHandleWidth) {
                    return false;
                }
                mDragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollListTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    scrollListTo(event.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mBubbleText = null;
                    invalidate();
                    return true;
                }
                return false;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Maps the touch height to an item: the top of the track gives the first item and the bottom
     * the last one.
     */
    private void scrollListTo(float y) {
        float track = getHeight() - getPaddingTop() - getPaddingBottom();
        mProportion = track <= 0 ? 0f : Math.max(0f, Math.min(1f, (y - getPaddingTop()) / track));
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        if (itemCount > 0) {
            int position = Math.min(itemCount - 1, (int) (mProportion * itemCount));
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
            } else {
                mRecyclerView.scrollToPosition(position);
            }
            mBubbleText = adapter instanceof SectionTitleProvider
                    ? ((SectionTitleProvider) adapter).getSectionTitle(position) : null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRecyclerView == null) {
            return;
        }
        float top = getPaddingTop();
        float track = getHeight() - getPaddingTop() - getPaddingBottom() - mHandleHeight;
        float handleTop = top + Math.max(0f, track) * mProportion;
        float right = getWidth() - getPaddingRight();
        mHandleRect.set(right - mHandleWidth, handleTop, right, handleTop + mHandleHeight);
        canvas.drawRoundRect(mHandleRect, mHandleWidth / 2, mHandleWidth / 2, mHandlePaint);

        if (mDragging && mBubbleText != null) {
            float cx = right - 2 * mHandleWidth - mBubbleSize / 2;
            float cy = handleTop + mHandleHeight / 2;
            canvas.drawCircle(cx, cy, mBubbleSize / 2, mBubblePaint);
            canvas.drawText(mBubbleText, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        }
    }
}
