/*
 * Runs the change-password screen. The submit menu action reads the old, new and confirm fields
 * and hands them to a ChangePasswordPresenter. The presenter answers through the view callbacks:
 * field errors show a snackbar and focus the matching field, and other errors show an indefinite
 * snackbar. On success, the new password is stored encrypted in the "login" preferences, a toast
 * is shown and the screen finishes with RESULT_OK. The presenter's bus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.ChangePasswordPresenter;
import com.elrotra.mone.mvp.views.ChangePasswordView;
import com.elrotra.mone.utils.Utility;

public class ChangePasswordActivity extends BaseScreen implements View.OnClickListener,
        MyOnClick.MyOnClickListener, ChangePasswordView {

    @SuppressWarnings("unused")
    private static final String TAG = "ChangePasswordActivity";
    private ChangePasswordPresenter mPresenter;

    private ViewHolder viewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Built after setContentView, because binding searches the inflated content.
        viewHolder = new ViewHolder(this);

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_change_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }


        // Created after the ViewHolder, so presenter callbacks can use its views.
        mPresenter = new ChangePasswordPresenter(this);
        mPresenter.registerBus();
        initView();
    }

    /**
     * Static, as it needs no activity state beyond the views bound from the activity passed in.
     */
    static class ViewHolder {

        @BindView(R.id.edtOldPass)
        EditText medtOldPassword;
        @BindView(R.id.edtNewPass)
        EditText medtNewPassword;
        @BindView(R.id.edtConfirmPass)
        EditText medtConfirmPassword;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            if (MoneApp.isMisBrandVisible())
                mIvBranding.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances registerBus in onCreate.
        mPresenter.unRegisterBus();
    }

    /**
     * Initialize the view by enable/disable required element.
     */

    private void initView() {
        // All three fields get the default typeface and the same clipboard treatment through
        // Utility.
        viewHolder.medtOldPassword.setTypeface(Typeface.DEFAULT);
        viewHolder.medtNewPassword.setTypeface(Typeface.DEFAULT);
        viewHolder.medtConfirmPassword.setTypeface(Typeface.DEFAULT);
        Utility.disableClipBoard(viewHolder.medtOldPassword);
        Utility.disableClipBoard(viewHolder.medtNewPassword);
        Utility.disableClipBoard(viewHolder.medtConfirmPassword);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items of this menu are handled in onOptionsItemSelected, where only R.id.action_submit
        // is acted on.
        getMenuInflater().inflate(R.menu.menu_forgetpassword, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Requests the fields to have focus
     *
     * @param view
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_submit) {
            // The keyboard is hidden first, so snackbars from the result are not covered.
            Utility.hideKeyboard(this);
            String OldPassword = viewHolder.medtOldPassword.getText().toString();
            String NewPassword = viewHolder.medtNewPassword.getText().toString();
            String ConfirmPassword = viewHolder.medtConfirmPassword.getText().toString();
            // Text is passed exactly as typed, including empty strings; checking is left to the
            // presenter.
            mPresenter.doChangePassword(OldPassword, NewPassword, ConfirmPassword);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Activity getViewActivity() {
        return ChangePasswordActivity.this;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setViewFor(int viewType, int errorCode, String message, String from) {

    }

    @Override
    public void alertDialogButtonClick(int id) {
        switch (id) {
            // Id 119 closes the screen; every other id is ignored.
            case 119:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void showProgressbar() {
        // Shows a blocking progress dialog with an empty message, unlike the search screen's
        // toolbar bar.
        Utility.showProgressDialog(this, "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void showInternetConnectionError() {
        // LENGTH_INDEFINITE keeps this message until dismissed, while the field errors below use
        // LENGTH_LONG.
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.msg_no_internet_message),
                Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void showError(String errorMsg) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, errorMsg, Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void onChangePasswordSuccess(String message) {

        // The new password is read again from the field, not from what was submitted, so that
        // field must not change between submit and success. commit writes synchronously before the
        // toast and finish.
        MoneApp.getSharedPreferenceEditor("login", MODE_PRIVATE)
                .putString("password", CryptLibUtil.M1Encrypt(viewHolder.medtNewPassword.getText().toString())).commit();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void oldPassword(String error) {
        // Each field-error callback shows its message and moves focus to the field at fault; the
        // same pattern follows for the new and confirm fields.
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, error, Snackbar.LENGTH_LONG);
        viewHolder.medtOldPassword.requestFocus();

    }

    @Override
    public void newPassword(String error) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, error, Snackbar.LENGTH_LONG);
        viewHolder.medtNewPassword.requestFocus();
    }

    @Override
    public void confirmPassword(String error) {
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, error, Snackbar.LENGTH_LONG);
        viewHolder.medtConfirmPassword.requestFocus();
    }


}
