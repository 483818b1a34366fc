package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * Card whose content is cut along a diagonal at the bottom: the bottom edge runs from the full
 * height at the left to ANGLE_FRACTION of the height above it at the right. Used as the header of
 * the SKU details screen (which also binds the same view as a CardView).
 */
public class DiagonalLayout extends CardView {

    /**
     * Part of the height the right end of the bottom edge is raised by.
     */
    private static final float ANGLE_FRACTION = 0.15f;

    private final Path mClipPath = new Path();

    public DiagonalLayout(Context context) {
        super(context);
    }

    public DiagonalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiagonalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        mClipPath.moveTo(0, 0);
        mClipPath.lineTo(w, 0);
        mClipPath.lineTo(w, h - h * ANGLE_FRACTION);
        mClipPath.lineTo(0, h);
        mClipPath.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
