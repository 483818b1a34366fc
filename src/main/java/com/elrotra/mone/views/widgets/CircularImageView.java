/*
 * Clips the canvas to a circular path, rebuilt on each draw from the current size and paddings,
 * and lets the image view draw inside that clip.
 */
package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that shows its image inside the largest circle centred in the view (between the
 * paddings); everything outside the circle is left undrawn.
 */
public class CircularImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Paddings that leave no room skip drawing entirely, image included.
        if (width <= 0 || height <= 0) {
            return;
        }
        mClipPath.reset();
        // A 100×80 view without padding gets centre (50, 40) and radius 40, so the left and right
        // edges are cut off.
        mClipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, Path.Direction.CW);
        // Saving here and restoring to this count keeps the circular clip limited to the image
        // drawn by super.onDraw.
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
