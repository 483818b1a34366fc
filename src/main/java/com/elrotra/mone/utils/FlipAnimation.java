package com.elrotra.mone.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a card over around its vertical axis: the view the animation runs on rotates by 180
 * degrees, and half way, when it is edge-on, the front view is hidden (GONE) and the back view
 * shown. reverse() flips the other way, from the back to the front. The two views are usually
 * children of the animated view.
 */
public class FlipAnimation extends Animation {

    private static final long DURATION = 500;

    private final Camera mCamera = new Camera();
    private View mFromView;
    private View mToView;
    private float mCenterX;
    private float mCenterY;
    private boolean mForward = true;
    private boolean mSwapped;

    public FlipAnimation(View fromView, View toView) {
        mFromView = fromView;
        mToView = toView;
        setDuration(DURATION);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Swaps the roles of the two views and the turning direction; call it before the animation
     * starts.
     */
    public void reverse() {
        mForward = false;
        View swap = mToView;
        mToView = mFromView;
        mFromView = swap;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCenterX = width / 2f;
        mCenterY = height / 2f;
        mSwapped = false;
    }

    /**
     * The first half turns the front from 0 to 90 degrees; the second half turns the back from
     * -90 to 0 degrees, so neither side is ever drawn mirrored.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = 180f * interpolatedTime;

        if (interpolatedTime >= 0.5f) {
            degrees -= 180.f;
            if (!mSwapped) {
                mSwapped = true;
                mFromView.setVisibility(View.GONE);
                mToView.setVisibility(View.VISIBLE);
            }
        }
        if (!mForward) {
            degrees = -degrees;
        }

        Matrix matrix = t.getMatrix();
        mCamera.save();
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
