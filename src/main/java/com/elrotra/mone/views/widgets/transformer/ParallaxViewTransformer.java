package com.elrotra.mone.views.widgets.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer for image pagers: while a page slides, the view with the given id inside it
 * moves at half the page's speed, so the image seems to lag behind its frame. Pages without
 * such a view are left as they are.
 */
public class ParallaxViewTransformer implements ViewPager.PageTransformer {

    private static final float PARALLAX_FACTOR = 0.5f;

    private final int mViewId;

    public ParallaxViewTransformer(int viewId) {
        mViewId = viewId;
    }

    /**
     * position is -1 for the page just left of the screen, 0 for the centred page and 1 for the
     * page just right of it; pages further away are reset.
     */
    @Override
    public void transformPage(View page, float position) {
        View parallaxView = page.findViewById(mViewId);
        if (parallaxView == null) {
            return;
        }
        if (position > -1 && position < 1) {
            parallaxView.setTranslationX(-position * page.getWidth() * PARALLAX_FACTOR);
        } else {
            parallaxView.setTranslationX(0);
        }
    }
}
