package com.elrotra.mone.utils;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Carousel look for a pager that shows its neighbouring pages: the centred page is full size and
 * raised, and pages shrink and fade as they move away from the centre, down to MIN_SCALE and
 * MIN_ALPHA one page away.
 */
public class CarouselEffectTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;
    private static final int MAX_ELEVATION_DP = 8;

    private final float mMaxElevation;

    public CarouselEffectTransformer(Context context) {
        mMaxElevation = MAX_ELEVATION_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * position is the page's distance from the centre in page widths (0 for the centred page).
     * Pages the pager places by scrollX are seen through their left edge, so the pager must have
     * clipChildren off (as the SKU details screen sets) for the neighbours to show.
     */
    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
        ViewCompat.setElevation(page, mMaxElevation * (1f - distance));
    }
}
