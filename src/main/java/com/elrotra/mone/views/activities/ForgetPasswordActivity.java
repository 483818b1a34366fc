/*
 * Drives a three-step password reset screen: the user enters an email, then a verification code,
 * then a new password twice, and each step is one of three LinearLayouts toggled by setView. The
 * toolbar submit action reads miCurrentView to pick which ForgetPasswordPresenter call to make.
 * Later calls resend the values typed in earlier steps. The presenter answers through the
 * ForgetPasswordView callbacks below, which hide the progress dialog and then advance the step
 * (email to OTP to PASSWORD), mark a field with an error, or show a snackbar. The presenter's bus
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.ForgetPasswordPresenter;
import com.elrotra.mone.mvp.views.ForgetPasswordView;
import com.elrotra.mone.utils.Utility;

public class ForgetPasswordActivity extends BaseScreen implements View.OnClickListener, MyOnClick.MyOnClickListener, ForgetPasswordView {


    private MyOnClick myOnClickListener = new MyOnClick();
    private String TAG = getClass().getSimpleName();
    private ForgotPasswordViewHolder viewHolder;
    private ForgetPasswordPresenter mForgetPasswordPresenter;
    /**
     * Step currently shown, set only by setView; it decides which presenter call the submit action
     * makes.
     */
    private int miCurrentView;
    /**
     * Step ids, only compared for equality in setView and onOptionsItemSelected.
     */
    private static final int EMAIL = 1, OTP = 2, PASSWORD = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fotgetpassword);

        // All later view access goes through viewHolder, so this binding must run after
        // setContentView and before setView or any callback touches a field.
        viewHolder = new ForgotPasswordViewHolder(findViewById(R.id.afpMainLayout));
		if (MoneApp.isMisBrandVisible())
			viewHolder.mIvBranding.setVisibility(View.VISIBLE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.forgot_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        if (toolbar != null) {
            // The toolbar up arrow goes through onBackPressed, so it behaves like the back key,
            // including its log line.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        // The presenter receives this activity as its ForgetPasswordView. Registering its bus lets
        // results come back through the callbacks below, and unRegisterBus in onDestroy undoes it.
        mForgetPasswordPresenter = new ForgetPasswordPresenter(this);
        mForgetPasswordPresenter.registerBus();

        // The flow always starts on the email step.
        setView(EMAIL);
    }

    /**
     * Shows exactly one of the three step layouts and stores the step. A value other than EMAIL,
     * OTP or PASSWORD changes no visibility but is still stored, and submit would then match no
     * case.
     */
    private void setView(int view) {
        switch (view) {
            case EMAIL:
                viewHolder.llEnterEmail.setVisibility(View.VISIBLE);
                viewHolder.llEnterOTP.setVisibility(View.GONE);
                viewHolder.llEnterPassword.setVisibility(View.GONE);
                break;
            case OTP:
                viewHolder.llEnterEmail.setVisibility(View.GONE);
                viewHolder.llEnterOTP.setVisibility(View.VISIBLE);
                viewHolder.llEnterPassword.setVisibility(View.GONE);
                break;
            case PASSWORD:
                viewHolder.llEnterEmail.setVisibility(View.GONE);
                viewHolder.llEnterOTP.setVisibility(View.GONE);
                viewHolder.llEnterPassword.setVisibility(View.VISIBLE);
                break;
        }
        miCurrentView = view;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_forgetpassword, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Submit is dispatched by the current step. The email from step one is sent again with
            // every later call, and the code from step two is sent with the reset, so these hidden
            // EditTexts are the only place the earlier input is kept and must not be cleared
            // between steps.
            case R.id.action_submit:
                switch (miCurrentView) {
                    case EMAIL:
                        mForgetPasswordPresenter.doValidationEmailId(viewHolder.mEdtEmail.getText().toString());
                        return true;
                    case OTP:
                        mForgetPasswordPresenter.doVerifyOtp(viewHolder.mEdtEmail.getText().toString(), viewHolder.mEdtEnterOTP.getText().toString());
                        return true;
                    case PASSWORD:
                        mForgetPasswordPresenter.doResetPassword(viewHolder.mEdtEmail.getText().toString(), viewHolder.mEdtEnterOTP.getText().toString(), viewHolder.mEdtNewPassword.getText().toString(), viewHolder.mEdtConfirmPassword.getText().toString());
                        return true;
                }
                // Reached only when miCurrentView matches no step; the item then falls through to
                // the superclass.
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the views of all three steps; its fields are filled by ButterKnife when it is
     * constructed.
     */
    class ForgotPasswordViewHolder {

        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;

		@BindView(R.id.ivBrand)
		ImageView mIvBranding;
        @BindView(R.id.afpLLEnterEmail)
        LinearLayout llEnterEmail;

        @BindView(R.id.afpTILEmail)
        TextInputLayout mTILEmail;

        @BindView(R.id.afpEdtEmail)
        EditText mEdtEmail;

        @BindView(R.id.afpLLEnterOTP)
        LinearLayout llEnterOTP;

        @BindView(R.id.afpTILEnterOtp)
        TextInputLayout mTILEnterOtp;

        @BindView(R.id.afpEdtEnterOTP)
        EditText mEdtEnterOTP;

        @BindView(R.id.afpLLEnterPassword)
        LinearLayout llEnterPassword;

        @BindView(R.id.afpTILNewPassword)
        TextInputLayout mTILNewPassword;

        @BindView(R.id.afpEDTNewPassword)
        EditText mEdtNewPassword;

        @BindView(R.id.afpTILConfirmPassword)
        TextInputLayout mTILConfirmPassword;

        @BindView(R.id.afpEdtConfirmPassword)
        EditText mEdtConfirmPassword;

        public ForgotPasswordViewHolder(View view) {
            // Fills the annotated fields from views under the given root. A required view that is
            // missing or of the wrong type makes this call throw.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        AppLog.i(TAG, "onBackPressed()");
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.i(TAG, "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.i(TAG, "onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerBus call made in onCreate.
        mForgetPasswordPresenter.unRegisterBus();

    }

    @Override
    public void setViewFor(int nType, int alertDialogId, String tag, String message) {

    }

    @Override
    public void alertDialogButtonClick(int nType) {

    }

    @Override
    public void showError(String message) {
        // Each presenter result first hides the progress dialog, since the pending request has
        // ended.
        hideProgressbar();
        Utility.hideKeyboard(ForgetPasswordActivity.this);
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, message, 0);
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    @Override
    public void onSuccessForgetPassword() {
        hideProgressbar();
        // A successful request moves the screen to the code-entry step.
        showVerificationCodeDialog();
    }

    @Override
    public void onVerifyToken() {
        hideProgressbar();
        // A verified code opens the password step. The code stays in its hidden field for
        // doResetPassword.
        setView(PASSWORD);
    }

    @Override
    public void onSuccessResetPassword() {
        hideProgressbar();
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.password_reset_successfully), 0);
        // Closes the screen once the reset succeeds, which ends the flow.
        finish();
    }

    @Override
    public void invalidEmail(String errorMsg) {
        hideProgressbar();
        // The error text goes on the EditText, while focus goes to its TextInputLayout wrapper.
        // The other invalid... callbacks follow the same pattern.
        viewHolder.mEdtEmail.setError(errorMsg);
        requestFocus(viewHolder.mTILEmail);
    }

    @Override
    public void showInternetConnectionError() {
        hideProgressbar();
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.msg_no_internet_message), 0);
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(ForgetPasswordActivity.this, "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void invalidVerificationCode(String errorMsg) {
        hideProgressbar();
        viewHolder.mEdtEnterOTP.setError(errorMsg);
        requestFocus(viewHolder.mTILEnterOtp);
    }

    @Override
    public void invalidNewPassword(String errorMsg) {
        hideProgressbar();
        viewHolder.mEdtNewPassword.setError(errorMsg);
        requestFocus(viewHolder.mTILNewPassword);
    }

    @Override
    public void invalidConfirmPassword(String errorMsg) {
        hideProgressbar();
        viewHolder.mEdtConfirmPassword.setError(errorMsg);
        requestFocus(viewHolder.mTILConfirmPassword);
    }

    @Override
    public void showDialogForMessage(int nType, String message) {
        AppLog.i(TAG, "showDialogForMessage()");
        // Shows the message as a snackbar whatever nType is, and leaves the progress dialog as it
        // is.
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, message, 0);
    }

    private void requestFocus(View view) {
        // The soft keyboard is forced visible for this window only when the view actually takes
        // focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void showVerificationCodeDialog() {
        // Shows no dialog; it only switches the layout to the OTP step.
        setView(OTP);
    }
}
