package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.elrotra.mone.R;

/**
 * Static screen showing the terms-and-conditions layout; the BaseScreen view callbacks are
 * intentionally no-ops since it loads nothing.
 */
public class TermsAndConditionActivity extends BaseScreen {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

    }

    /**
     * Show error.
     *
     * @param sErrorMessage the s error message
     */
    @Override
    public void showError(String sErrorMessage) {

    }

    /**
     * Show progressbar.
     */
    @Override
    public void showProgressbar() {

    }

    /**
     * Hide progressbar.
     */
    @Override
    public void hideProgressbar() {

    }

    /**
     * On click.
     *
     * @param view the view
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Gets view activity.
     *
     * @return the view activity
     */
    @Override
    public Activity getViewActivity() {
        // The activity itself serves as the view's context.
        return this;
    }

    @Override
    public void setViewFor(int iViewFor, int errCode, String sMessage, String description) {

    }
}
