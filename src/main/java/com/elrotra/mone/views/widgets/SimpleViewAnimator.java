package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

/**
 * LinearLayout that fades in when it is made visible. Hiding takes effect at once, and the
 * visibility itself always changes immediately, so callers can read it back right away.
 */
public class SimpleViewAnimator extends LinearLayout {

    private static final long FADE_DURATION = 250;

    public SimpleViewAnimator(Context context) {
        super(context);
    }

    public SimpleViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleViewAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only a change from hidden to VISIBLE on an attached view is animated; setting the same
     * visibility again does nothing extra.
     */
    @Override
    public void setVisibility(int visibility) {
        boolean appearing = visibility == VISIBLE && getVisibility() != VISIBLE;
        super.setVisibility(visibility);
        if (appearing && getWindowToken() != null) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(FADE_DURATION);
            startAnimation(fadeIn);
        } else if (visibility != VISIBLE) {
            clearAnimation();
        }
    }
}
