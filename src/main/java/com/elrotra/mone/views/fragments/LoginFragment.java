/*
 * Drives the login screen: it binds the email, password, forgot-password and social-login views,
 * sends each user action to a LoginPresenter, and turns the presenter's callbacks into field
 * errors, snackbars, a progress dialog or a success hand-off to the host activity. onCreate
 * creates the presenter and registers it on its bus, and onCreateView builds the Google sign-in
 * client and the Firebase auth listener. onStart and onStop then attach and detach that listener,
 * so they depend on the view having been created first. When Firebase reports a signed-in user,
 * the listener turns the provider data into a social-login request for the presenter. onResume
 * prefills the email, and after a visit to forgot password also the password, from encrypted
 * values in the "login" preferences.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.mvp.presenters.LoginPresenter;
import com.elrotra.mone.mvp.views.LoginSignUpActivityView;
import com.elrotra.mone.mvp.views.LoginView;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.ForgetPasswordActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.List;

/**
 * {@link Fragment} extended class to show login view in {@link com.elrotra.mone.views.activities.LoginRegisterActivity}.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, LoginView,
        GoogleApiClient.OnConnectionFailedListener {
    private static final int ERROR_DIALOG_REQUEST = 1;
    private LoginPresenter mLoginPresenter;
    /**
     * Only forgetPassword sets this, to true, and nothing in this class resets it. Once set,
     * onResume stops refilling the email field for the rest of this instance's life.
     */
    private boolean    isFromForgotPassword = false;
    private                FirebaseAuth.AuthStateListener    mAuthListener;
    /**
     * Static, so one value is shared by every LoginFragment instance and outlives each of them.
     * While it is false, onResume empties the password field; after forgetPassword sets it true,
     * onResume restores the saved password instead. Nothing in this class sets it back to false.
     */
    public static          boolean                           isPasswordVisible;
    private                View                              mLoginView;
    /**
     * Assigned in onCreateView. onStart and onStop dereference it, so they rely on the view having
     * been created before they run.
     */
    private                FirebaseAuth                      mAuth;
    private                CoordinatorLayout                 mCoordinatorLayout;
    /**
     * Built in onCreateView with auto-management tied to the host activity. onDestroyView stops
     * that management and disconnects it. The presenter reaches it through getGoogleClient.
     */
    private                GoogleApiClient                   mGoogleApiClient;
    /**
     * Holds the bound views of the current layout; replaced on every onCreateView, and read by
     * onResume and the validation callbacks.
     */
    private                ViewHolder                        viewHolder;
    private                String                            TAG = LoginFragment.class.getSimpleName();
    private                SharedPreferences                 mSharedPref;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * ButterKnife Development Zone.
     * <p>
     * ButterKnife - Field and method binding for Android views which uses
     * annotation processing to generate boilerplate code for you
     * <p>
     * Eliminate findViewById calls by using @BindView on fields.
     */
    static class ViewHolder {

        @BindView(R.id.edtLoginEmail)
        EditText  medtLoginEmail;

        @BindView(R.id.edtLoginPassword)
        EditText  medtLoginPassword;

        @BindView(R.id.tvForgotPassword)
        TextView  mtvForgotPassword;

        @BindView(R.id.llLoginFacebook)
        LinearLayout  mllLoginFacebook;

        @BindView(R.id.ll_social)
        LinearLayout  ll_social;

        @BindView(R.id.llLoginGooglePlus)
        LinearLayout mllLoginGooglePlus;

        @BindView(R.id.btnLogIn)
        Button       mLogin;

        /**
         * The ButterKnife binding fills every annotated field from the given view. It has to run
         * before any field is read, which onCreateView does before it wires the click listeners.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.i(TAG, "onCreate()");
        // The presenter receives this fragment as its LoginView. Its bus registration here is
        // paired with unRegisterBus in onDestroy, so bus events are received for the whole
        // fragment lifetime, not only while it is visible.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.registerBus();
    }
    @Override
    public void onDestroy() {
        AppLog.i(TAG, "onDestroy()");
        mLoginPresenter.unRegisterBus();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.i(TAG, "onStart()");
        mLoginPresenter.onStart();
        // The listener is attached only while the fragment is started and removed again in onStop.
        // Firebase also calls a newly added listener with the current state, so a user who is
        // already signed in triggers the social-login path on each start.
        mAuth.addAuthStateListener(mAuthListener);
    }

    @Override
    public void onStop() {
        AppLog.i(TAG, "onStart()");
        mLoginPresenter.onStop();
        super.onStop();

        if (mAuthListener != null) {
            mAuth.removeAuthStateListener(mAuthListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.i(TAG, "onResume()");

        // get saved encrypted user name from prefs and decrypt
        mSharedPref = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE);
        final String muserName = mSharedPref.getString("user_name", null);
        AppLog.i(TAG,"userName: "+muserName);
        // Prefill needs a saved name, and it is skipped once the user has gone to forgot password
        // from this fragment.
        if (muserName != null && !isFromForgotPassword) {
            try {
                // Only an email field that is empty after trimming gets filled, so text the user
                // has already typed is kept.
                if (viewHolder.medtLoginEmail.getText().toString().trim().length() < 1) {

                    // The Handler is created on the thread running onResume, which is the main
                    // thread, so the decrypt and setText run there 300 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppLog.i(TAG, "muserName: " + muserName);
                            String suserName = CryptLibUtil.M1Decrypt(muserName);
                            AppLog.i(TAG, "suserName: " + CryptLibUtil.M1Decrypt(suserName));
                            viewHolder.medtLoginEmail.setText(suserName);

                        }
                    }, 300);
                }
            } catch (Throwable e) {
                // On failure the email field is emptied and the login, user_info and order_rate
                // preference files are all cleared. commit writes each one synchronously before
                // onResume continues.
                e.printStackTrace();
                viewHolder.medtLoginEmail.setText("");
                MoneApp.getSharedPreferenceEditor("login", Context.MODE_PRIVATE).clear().commit();
                MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE).clear().commit();
                MoneApp.getSharedPreferenceEditor("order_rate", Context.MODE_PRIVATE).clear().commit();
            }

        }


        final String password = mSharedPref.getString("password", null);
        // While isPasswordVisible is false the field is emptied on every resume. A saved password
        // is decrypted back into the field only after forgot password has set the flag.
        if (!isPasswordVisible) {
            viewHolder.medtLoginPassword.setText("");
        } else {
            if (password != null) {

                try {
                    // decrypt password and set in edittext
                    viewHolder.medtLoginPassword.setText(CryptLibUtil.M1Decrypt(password));
                } catch (Throwable e) {
                    // A password that fails to decrypt wipes the same three preference files as
                    // the email path, but leaves the field's text unchanged.
                    MoneApp.getSharedPreferenceEditor("login", Context.MODE_PRIVATE).clear().commit();
                    MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE).clear().commit();
                    MoneApp.getSharedPreferenceEditor("order_rate", Context.MODE_PRIVATE).clear().commit();
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        // onCreateView bound auto-management to the activity. Stopping it before disconnecting
        // lets a later onCreateView register a new client on the same activity, which would
        // otherwise already be managing one.
        mGoogleApiClient.stopAutoManage(getActivity());
        mGoogleApiClient.disconnect();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent and not attached, so the fragment framework adds the returned
        // view to the container itself.
        mLoginView = inflater.inflate(R.layout.fragment_login, null, false);
        viewHolder = new ViewHolder(mLoginView);
        viewHolder.mLogin.setOnClickListener(this);
        viewHolder.mllLoginFacebook.setOnClickListener(this);
        viewHolder.mllLoginGooglePlus.setOnClickListener(this);
        viewHolder.mtvForgotPassword.setOnClickListener(this);
        // Snackbars are shown in the host activity's coordinatorLayout, not in this fragment's own
        // view.
        mCoordinatorLayout = (CoordinatorLayout) getActivity().findViewById(R.id.coordinatorLayout);
        viewHolder.ll_social.setVisibility(View.VISIBLE);
        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail().build();

        // enableAutoManage ties connecting and disconnecting to the activity lifecycle and reports
        // connection failures to this fragment's onConnectionFailed. The options above ask for an
        // ID token for the web client id and for the email.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .enableAutoManage(getActivity(), this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        mAuth = FirebaseAuth.getInstance();
        // Called on each auth state change. A null user is only logged. A present user has the
        // Google id, name and email from the provider entries copied into the presenter, and a
        // social-login request is then assembled and sent through the presenter.
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                final FirebaseUser user = firebaseAuth.getCurrentUser();
                String photoUrl = "";
                if (user != null) {
                    AppLog.e("name", user.getDisplayName());
                    List<? extends UserInfo> listProvider = user.getProviderData();
                    // User is signed in

                    AppLog.d(TAG, "onAuthStateChanged:signed_in:" + user.getUid());
                    // A google.com entry supplies only the uid, stored as the Google id; every
                    // other entry supplies name and email. photoUrl keeps the value from the last
                    // entry, and String.valueOf turns a missing URL into the text "null".
                    for (UserInfo userInfo : listProvider) {
                        String provider = userInfo.getProviderId();
                        photoUrl    =   String.valueOf(userInfo.getPhotoUrl());
                        if (provider.equalsIgnoreCase("google.com")) {
                            mLoginPresenter.setMsGoogleId(userInfo.getUid());

                        } else {
                            mLoginPresenter.setMsName(userInfo.getDisplayName());
                            mLoginPresenter.setMsGoogleEmail(userInfo.getEmail());
                        }
                    }

                    // The cast requires the host to be a LoginRegisterActivity, which supplies the
                    // device id used twice below.
                    LoginRegisterActivity viewActivity = (LoginRegisterActivity) getViewActivity();

                    mLoginPresenter.setDeviceId(viewActivity.getDeviceIdFromBase());
                    SocialGooglePlusLoginRequest socialGooglePlusLoginRequest = new SocialGooglePlusLoginRequest();
                    socialGooglePlusLoginRequest.setUserName(mLoginPresenter.getMsGoogleEmail());
                    socialGooglePlusLoginRequest.setGoogleId(mLoginPresenter.getMsGoogleId());
                    socialGooglePlusLoginRequest.setName(mLoginPresenter.getMsName());
                    socialGooglePlusLoginRequest.setTimeZone(Utility.getTimeZone());
                    socialGooglePlusLoginRequest.setPlatform("1");
                    socialGooglePlusLoginRequest.setDeviceId(viewActivity.getDeviceIdFromBase());
                    socialGooglePlusLoginRequest.setAppId("FOOT009");
                    socialGooglePlusLoginRequest.setSocialImageUrl(photoUrl);
                    // The presenter is asked to sign out and revoke Google access before the
                    // backend call. The request was filled from the presenter's fields beforehand.
                    mLoginPresenter.signOut();
                    mLoginPresenter.revokeAccess();
                    mLoginPresenter.doGooglePlusLoginCall(socialGooglePlusLoginRequest);

                } else {
                    AppLog.d(TAG, "onAuthStateChanged:signed_out");
                }
            }
        };



        return mLoginView;
    }

    /**
     * This callback is invoked when invalid entry is found so that cursor or focus should shift to that edit text.
     *
     * @param view
     */
    private void requestFocus(View view) {
        // The soft keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * login call on click of login button in {@link LoginFragment}.
     */
    @OnClick(R.id.btnLogIn)
    public void doManualLogin() {

        // The keyboard is hidden first. The raw field text goes to the presenter untrimmed,
        // together with the host's device id and token id, and this method itself does no
        // validation.
        Utility.hideKeyboard(getActivity());
        LoginRegisterActivity viewActivity = (LoginRegisterActivity) getViewActivity();
        mLoginPresenter.doLogin(viewHolder.medtLoginEmail.getText().toString(),
                viewHolder.medtLoginPassword.getText().toString(), viewActivity.getDeviceIdFromBase(), viewActivity.getTokenIdFromBase());
    }

    /**
     * FB integration on LoginScreen {@link LoginFragment}.
     */
    @OnClick(R.id.llLoginFacebook)
    public void doFacebookLogin() {
        // Same host cast as the manual login; the Facebook flow gets only the device id and token
        // id, with no field text.
        Utility.hideKeyboard(getActivity());
        LoginRegisterActivity viewActivity = (LoginRegisterActivity) getViewActivity();
        mLoginPresenter.doFBLogin(viewActivity.getDeviceIdFromBase(), viewActivity.getTokenIdFromBase());
    }

    @Override
    public void showError(String error) {

        AppLog.d(TAG,"showError()");
        // The progress dialog is dismissed and the keyboard hidden before the message appears, so
        // the snackbar is not left behind a spinner or the keyboard.
        hideProgressbar();
        Utility.hideKeyboard(getViewActivity());
        Utility.showSnackBar(mCoordinatorLayout, error, Snackbar.LENGTH_LONG);
    }

    @Override
    public void onLoginSuccess() {
        hideProgressbar();
        // Success is passed on only when the host implements LoginSignUpActivityView. Otherwise
        // the only visible effect is that the progress dialog closes.
        if (getViewActivity() instanceof LoginSignUpActivityView) {
            ((LoginSignUpActivityView) getViewActivity()).onSuccessfulLoginOrRegister();
        }
    }

    @Override
    public void setViewFor(int id, int viewID, String successMessage, String cartCount) {

    }

    @Override
    public void invalidEmail(String emailErrorMessage) {
        // Shows the message inline on the email field and moves focus there, which also opens the
        // keyboard on it.
        hideProgressbar();
        viewHolder.medtLoginEmail.setError(emailErrorMessage);
        requestFocus(viewHolder.medtLoginEmail);
    }

    @Override
    public void invalidPassword(String passwordErrorMessage) {
        // Same handling as invalidEmail, applied to the password field.
        hideProgressbar();
        viewHolder.medtLoginPassword.setError(passwordErrorMessage);
        requestFocus(viewHolder.medtLoginPassword);
    }

    @Override
    public void showInternetConnectionError() {
        hideProgressbar();
        Utility.showSnackBar(mCoordinatorLayout, getString(R.string.msg_no_internet_message), Snackbar.LENGTH_LONG);
    }

    @Override
    public void playServiceNotAvailable(int errorCode) {
        hideProgressbar();

    }

    @Override
    public void unableToConnectPlayService() {
        hideProgressbar();
        // Reuses the no-internet message, so this failure looks the same to the user as
        // showInternetConnectionError.
        Utility.showSnackBar(mCoordinatorLayout, getString(R.string.msg_no_internet_message), Snackbar.LENGTH_LONG);
    }

    @Override
    public void showProgressbar() {
        Utility.showProgressDialog(getActivity(), "");
    }

    @Override
    public void hideProgressbar() {
        Utility.hideProgressDialog();
    }

    @Override
    public void showErrorDialog(int errorCode, String errorDescription) {

        AppLog.d(TAG,"showErrorDialog()");
        Utility.hideKeyboard(getActivity());
        // Unlike showError, this does not close the progress dialog.
        Utility.showSnackBar(mCoordinatorLayout, errorDescription, Snackbar.LENGTH_LONG);
    }

    @Override
    public GoogleApiClient getGoogleClient() {
        // Returns null until onCreateView has built the client.
        return mGoogleApiClient;
    }

    @Override
    public FirebaseAuth getFirebaseAuth() {
        // Returns null until onCreateView has run.
        return mAuth;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Both flags are set before ForgetPasswordActivity starts. On return, onResume therefore skips
     * the saved email and restores the saved password. Because isPasswordVisible is static, the
     * password restore carries over to later instances as well.
     */
    public void forgetPassword() {
        Utility.hideKeyboard(getActivity());
        isFromForgotPassword = true;
        isPasswordVisible = true;
        startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
    }

    @Override
    public Activity getViewActivity() {
        return getActivity();
    }

    /**
     * Click entry for the annotation binding; it delegates, so both click paths behave the same.
     */
    @OnClick(R.id.tvForgotPassword)
    public void forgetPwd() {
        forgetPassword();
    }

    @Override
    public void onClick(View view) {
        // Handles the listeners set in onCreateView; ids not listed here do nothing. Google
        // sign-in has no annotated method, so this case is its only entry, and the progress dialog
        // is shown before the presenter's signIn.
        switch (view.getId()) {
            case R.id.llLoginFacebook:
                doFacebookLogin();
                break;
            case R.id.llLoginGooglePlus:
                showProgressbar();
                mLoginPresenter.signIn();
                break;
            case R.id.btnLogIn:
                doManualLogin();
                break;
            case R.id.tvForgotPassword:
                forgetPassword();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.i("LoginFrgm", "onActivityResult()");
        // No request code is checked here; every result goes to the presenter unfiltered.
        mLoginPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
