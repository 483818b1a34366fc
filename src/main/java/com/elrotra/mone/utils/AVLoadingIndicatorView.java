package com.elrotra.mone.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small "loading" animation: three balls at the corners of a triangle that chase each other
 * round it, one lap per CYCLE_MS. Screens show it with show() and hide it with hide(). The
 * animation is drawn frame by frame only while the view is visible and attached.
 */
public class AVLoadingIndicatorView extends View {

    private static final long CYCLE_MS = 1000;
    private static final int DEFAULT_SIZE_DP = 40;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mCornerX = new float[3];
    private final float[] mCornerY = new float[3];

    public AVLoadingIndicatorView(Context context) {
        super(context);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(Color.GRAY);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Names the animation style. The only caller asks for "BallTrianglePathIndicator", which is
     * the one style drawn here, so the name does not change the drawing.
     */
    public void setIndicator(String indicatorName) {
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Each ball sits on a corner (top, bottom right, bottom left) and moves toward the next one;
     * the lap fraction comes from the clock, so no animator is kept running.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 10f;
        if (radius <= 0) {
            return;
        }
        float left = getPaddingLeft() + radius;
        float top = getPaddingTop() + radius;
        float right = getPaddingLeft() + width - radius;
        float bottom = getPaddingTop() + height - radius;
        mCornerX[0] = (left + right) / 2f;
        mCornerY[0] = top;
        mCornerX[1] = right;
        mCornerY[1] = bottom;
        mCornerX[2] = left;
        mCornerY[2] = bottom;

        float lap = (SystemClock.uptimeMillis() % CYCLE_MS) / (float) CYCLE_MS * 3f;
        int step = (int) lap;
        float fraction = lap - step;
        for (int i = 0; i < 3; i++) {
            int from = (i + step) % 3;
            int to = (from + 1) % 3;
            float x = mCornerX[from] + (mCornerX[to] - mCornerX[from]) * fraction;
            float y = mCornerY[from] + (mCornerY[to] - mCornerY[from]) * fraction;
            canvas.drawCircle(x, y, radius, mPaint);
        }
        if (getVisibility() == VISIBLE && getWindowToken() != null) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
