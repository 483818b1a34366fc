package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal bar with two thumbs that select a sub-range [selected min, selected max] of an
 * absolute range [absolute min, absolute max]. Values keep the number type of the absolute
 * range (for example Integer when setRangeValues got ints), whatever type the selected values
 * were set with. The listener hears about changes the user makes by dragging, once the thumb is
 * released; values set from code are not reported.
 *
 * @param <T> number type of the range
 */
public class RangeSeekBar<T extends Number> extends View {

    private static final int THUMB_RADIUS_DP = 10;
    private static final int LINE_HEIGHT_DP = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mThumbRadius;
    private float mLineHeight;

    private T mAbsoluteMinValue;
    private T mAbsoluteMaxValue;
    /**
     * Selected values as fractions of the absolute range, 0 for the minimum and 1 for the maximum.
     */
    private double mNormalizedMinValue = 0d;
    private double mNormalizedMaxValue = 1d;
    /**
     * The thumb being dragged: 0 none, 1 min, 2 max.
     */
    private int mPressedThumb;
    private OnRangeSeekBarChangeListener<T> mListener;

    public RangeSeekBar(Context context) {
        super(context);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Until setRangeValues is called the range is the integers 0 to 100.
     */
    @SuppressWarnings("unchecked")
    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = THUMB_RADIUS_DP * density;
        mLineHeight = LINE_HEIGHT_DP * density;
        mAbsoluteMinValue = (T) Integer.valueOf(0);
        mAbsoluteMaxValue = (T) Integer.valueOf(100);
    }

    /**
     * Sets the absolute range and selects all of it.
     */
    public void setRangeValues(T minValue, T maxValue) {
        mAbsoluteMinValue = minValue;
        mAbsoluteMaxValue = maxValue;
        mNormalizedMinValue = 0d;
        mNormalizedMaxValue = 1d;
        invalidate();
    }

    public T getAbsoluteMinValue() {
        return mAbsoluteMinValue;
    }

    public T getAbsoluteMaxValue() {
        return mAbsoluteMaxValue;
    }

    public T getSelectedMinValue() {
        return normalizedToValue(mNormalizedMinValue);
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(mNormalizedMaxValue);
    }

    /**
     * Clamped into the absolute range and never above the selected maximum.
     */
    public void setSelectedMinValue(T value) {
        mNormalizedMinValue = Math.min(valueToNormalized(value), mNormalizedMaxValue);
        invalidate();
    }

    /**
     * Clamped into the absolute range and never below the selected minimum.
     */
    public void setSelectedMaxValue(T value) {
        mNormalizedMaxValue = Math.max(valueToNormalized(value), mNormalizedMinValue);
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        mListener = listener;
    }

    /**
     * An empty range (min equal to max) maps every value to 0.
     */
    private double valueToNormalized(T value) {
        double min = mAbsoluteMinValue.doubleValue();
        double max = mAbsoluteMaxValue.doubleValue();
        if (value == null || max == min) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (value.doubleValue() - min) / (max - min)));
    }

    /**
     * Whole-number types are rounded to the nearest whole value.
     */
    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        double min = mAbsoluteMinValue.doubleValue();
        double max = mAbsoluteMaxValue.doubleValue();
        double value = min + normalized * (max - min);
        if (mAbsoluteMinValue instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(value));
        } else if (mAbsoluteMinValue instanceof Long) {
            return (T) Long.valueOf(Math.round(value));
        } else if (mAbsoluteMinValue instanceof Float) {
            return (T) Float.valueOf((float) value);
        } else if (mAbsoluteMinValue instanceof Short) {
            return (T) Short.valueOf((short) Math.round(value));
        } else if (mAbsoluteMinValue instanceof Byte) {
            return (T) Byte.valueOf((byte) Math.round(value));
        }
        return (T) Double.valueOf(value);
    }

    private float normalizedToScreen(double normalized) {
        float left = getPaddingLeft() + mThumbRadius;
        float width = getWidth() - getPaddingRight() - mThumbRadius - left;
        return (float) (left + normalized * Math.max(0f, width));
    }

    private double screenToNormalized(float x) {
        float left = getPaddingLeft() + mThumbRadius;
        float width = getWidth() - getPaddingRight() - mThumbRadius - left;
        if (width <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (x - left) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) (2 * mThumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = normalizedToScreen(mNormalizedMinValue);
        float maxX = normalizedToScreen(mNormalizedMaxValue);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawRect(normalizedToScreen(0d), cy - mLineHeight / 2, normalizedToScreen(1d), cy + mLineHeight / 2, mPaint);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawRect(minX, cy - mLineHeight / 2, maxX, cy + mLineHeight / 2, mPaint);

        canvas.drawCircle(minX, cy, mThumbRadius, mPaint);
        canvas.drawCircle(maxX, cy, mThumbRadius, mPaint);
    }

    /**
     * A touch grabs the nearer thumb (when both sit on the same spot, the max thumb for a touch
     * on its right and the min thumb for one on its left) and moves it without passing the
     * other one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float minX = normalizedToScreen(mNormalizedMinValue);
                float maxX = normalizedToScreen(mNormalizedMaxValue);
                float x = event.getX();
                if (minX == maxX) {
                    mPressedThumb = x >= maxX ? 2 : 1;
                } else {
                    mPressedThumb = Math.abs(x - minX) <= Math.abs(x - maxX) ? 1 : 2;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                trackTouch(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPressedThumb != 0) {
                    trackTouch(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mPressedThumb != 0) {
                    trackTouch(event.getX());
                    mPressedThumb = 0;
                    if (mListener != null) {
                        mListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mPressedThumb != 0) {
                    mPressedThumb = 0;
                    if (mListener != null) {
                        mListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(float x) {
        double normalized = screenToNormalized(x);
        if (mPressedThumb == 1) {
            mNormalizedMinValue = Math.min(normalized, mNormalizedMaxValue);
        } else if (mPressedThumb == 2) {
            mNormalizedMaxValue = Math.max(normalized, mNormalizedMinValue);
        }
        invalidate();
    }

    /**
     * Told the selected values after the user releases a thumb.
     */
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}
