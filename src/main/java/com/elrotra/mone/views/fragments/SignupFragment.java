/*
 * Runs a sign-up screen that collects name, email, mobile number, password, country, GST and PAN
 * numbers and up to five document files, then hands them to SignUpPresenter, which answers through
 * the SignUpView callbacks here. Registration takes two steps: the register button sends an OTP
 * request with the form values and five document flags, and the submit button of the
 * VerificationDialogFragment calls back into onClickDialogButton, which runs doRegistration with
 * the PIN and the document Uris. Each document button records its slot in mTvFilename and
 * mImgPreview before a chooser opens, and onActivityResult reads those two fields to decide which
 * flag and which Uri string to fill. A Firebase auth listener is added in onStart and removed in
 * onStop, and it registers a signed-in social user directly. On success the login details are
 * stored in shared preferences, encrypted with CryptLibUtil, before the screen moves on to the
 * banner list.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.SocialGooglePlusLoginRequest;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.AppConfig;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.IDialogButtonListener;
import com.elrotra.mone.listners.IDialogOptionListener;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.SignUpPresenter;
import com.elrotra.mone.mvp.views.LoginSignUpActivityView;
import com.elrotra.mone.mvp.views.SignUpView;
import com.elrotra.mone.provider.db.dao.CountryInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.PermissionManager;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.activities.BaseScreen;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.WebviewActivity;
import com.elrotra.mone.views.adapters.CountrySelectionAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SignupFragment extends Fragment implements
        View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        IDialogButtonListener,
        IDialogOptionListener,
        MyOnClick.MyOnClickListener,
        SignUpView,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Log tag for every AppLog call in this fragment.
     */
    private String TAG = SignupFragment.class.getSimpleName();
    private LayoutInflater mInflator;
    private View mSignupView;
    private ViewHolder viewHolder;
    /**
     * Created once in onCreate. Because the instance is retained, the presenter and its state
     * outlive a configuration change.
     */
    private SignUpPresenter mPresenter;
    /**
     * Parallel to mCountryInfoList: the spinner shows mCountryDisplay.get(i) for
     * mCountryInfoList.get(i), and index 0 is the "Select Country" placeholder. onItemSelected
     * depends on this alignment.
     */
    private ArrayList<String> mCountryDisplay = new ArrayList<>();
    /**
     * A snapshot of the form taken in sendRegistrationOtp and used later by onRegistrationSuccess.
     * msCoutryISDCode is set only by onOptionSelected, and initViews reads it for the country
     * button label.
     */
    private String msMobile, msName, msPass, msEmail, msCoutryISDCode, msGst, msPan;
    private CoordinatorLayout mCoordinatorLayout;
    private CountrySelectionAdapter mCountrySelectionAdapter;
    /**
     * 0 means no country is chosen. The placeholder row also carries id 0, and initViews shows
     * "Select Country" in that case.
     */
    private int miCountryId;
    public String msCountry;
    public String msCountryCode;
    /**
     * The verification dialog currently shown, if any. It is dismissed before a replacement opens
     * and when registration succeeds.
     */
    private VerificationDialogFragment mdfVarification;
    private List<CountryInfo> mCountryInfoList = new ArrayList<>();
    private CountryInfoDAO countryInfoDao;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set only when a PIN is submitted in onClickDialogButton, then handed to the task that stores
     * the login data. It stays null when registration goes through the auth listener.
     */
    private String tokenId;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.i(TAG, "onStart()");
        mAuth.addAuthStateListener(mAuthListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.i(TAG, "onStop()");
        if (mAuthListener != null) {
            mAuth.removeAuthStateListener(mAuthListener);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLog.i(TAG, "setUserVisibleHint(): " + isVisibleToUser);
        if (isVisibleToUser) {
            if (countryInfoDao != null) {
                AppLog.i(TAG, "countryInfoDao.getCountryCount(): " + countryInfoDao.getCountryCount());
            }
            AppLog.i(TAG, "mCountryInfoList.size()         : " + mCountryInfoList.size());
            if (mPresenter != null) {
                mPresenter.registerBus();
            }
            if (countryInfoDao != null && mCountryInfoList.size() <= 1) {
                bindCountryListData();
            }
        } else {
            if (mPresenter != null) {
                mPresenter.unRegisterBus();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.i("LoginFrgm", "onActivityResult()");
        mPresenter.onActivityResult(requestCode, resultCode, data);
        // Reset so the slot-filling block at the end runs only when a branch in this call produced
        // a file.
        mUri = null;

        // A gallery pick is not stored yet. It goes to the crop screen, and the slot is filled
        // when the REQUEST_CROP result arrives.
        if (requestCode == Crop.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            AppLog.d(TAG, "IMAGE");
            AppLog.d(TAG, "mFileUri: " + mFileUri);
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                mUri = mCameraImageUri.getPath();
                setPreviewFile(mImgPreview.getId(), mCameraImageUri.getPath());
            }
        } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            AppLog.d(TAG, "CAPTURE");
            mCameraImageUri = Uri.parse(path);
            AppLog.d(TAG, "mProfileImageUri: " + mCameraImageUri);
            mUri = mCameraImageUri.toString();
            setPreviewFile(mImgPreview.getId(), mCameraImageUri.toString());
        } else if (requestCode == PICK_DOCUMENT_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mFileUri = data.getData();

            if (data != null) {
                Uri uri = data.getData();
                Log.i(TAG, "Uri: " + uri.toString());
                String mimeType = getActivity().getContentResolver().getType(uri);
                // Without a MIME type the display name comes from the file path; otherwise it is
                // read from the provider's DISPLAY_NAME column. Both routes end in filename.
                if (mimeType == null) {
                    String path = StorageClientFragment.getPath(getActivity(), uri);
                    File file = new File(path);
                    filename = file.getName();
                } else {
                    Uri returnUri = data.getData();
                    Cursor returnCursor =
                            getActivity().getContentResolver().query(returnUri, null, null, null, null);
                    /*
                     * Get the column indexes of the data in the Cursor,
                     * move to the first row in the Cursor and read the name.
                     */
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                    returnCursor.moveToFirst();
                    filename = (returnCursor.getString(nameIndex));
                    String size = (Long.toString(returnCursor.getLong(sizeIndex)));
                    returnCursor.close();
                }
                // The copy goes into the app's own external files directory, under the picked
                // display name.
                File cacheDir = getActivity().getExternalFilesDir(null);
                cacheDir = getActivity().getExternalFilesDir(null);
                String path = cacheDir.toString();
                try {
                    // getName drops any directory parts of the display name. The canonical-path
                    // check then rejects names that still resolve outside cacheDir. For example,
                    // the name ".." stays "..", resolves to the parent of cacheDir, fails the
                    // prefix test and throws before any copy.
                    mNewFile = new File(path, new File(filename).getName());
                    if (!mNewFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                        throw new IOException("Invalid file name: " + filename);
                    }

                    copyFileStream(mNewFile, uri, getActivity());

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The slot's Uri string becomes the path of the local copy, not the provider Uri.
                mUri = mNewFile.getPath();
                // Both calls use the same map key, so the preview map keeps the second value, the
                // picked content Uri's string.
                setPreviewFile(mImgPreview.getId(), mNewFile.getPath());
                setPreviewFile(mImgPreview.getId(), mFileUri.toString());
            }
        }

        // Each preview id maps to one document slot. Its flag goes to doRegistrationOTP and its
        // "add" icon changes to the edit drawable. onClick always sets mImgPreview and mTvFilename
        // as a pair, so both chains select the same slot.
        if (mUri != null) {
            mImgPreview.setVisibility(View.VISIBLE);
            if (mImgPreview.getId() == R.id.iv_fssai_preview) {
                FSSAI = true;
                viewHolder.iv_fssai_add.setImageResource(R.drawable.ic_edit_doc);
            } else if (mImgPreview.getId() == R.id.iv_gst_preview) {
                GST = true;
                viewHolder.iv_gst_add.setImageResource(R.drawable.ic_edit_doc);
            } else if (mImgPreview.getId() == R.id.iv_pan_preview) {
                PAN = true;
                viewHolder.iv_pan_add.setImageResource(R.drawable.ic_edit_doc);
            } else if (mImgPreview.getId() == R.id.iv_bank_account_preview) {
                BANK_ACCOUNT = true;
                viewHolder.iv_bank_account_add.setImageResource(R.drawable.ic_edit_doc);
            } else if (mImgPreview.getId() == R.id.iv_partnership_deed_preview) {
                PARTNERSHIP_DEED = true;
                viewHolder.iv_partnership_deed_add.setImageResource(R.drawable.ic_edit_doc);
            }

            // These Uri strings are sent with the registration. A document that was never picked
            // leaves its field null, and registration then sends no part for it.
            if (mTvFilename.getId() == R.id.tv_fssai_file_name) {
                msFssaiUri = String.valueOf(mUri);
            } else if (mTvFilename.getId() == R.id.tv_gst_file_name) {
                msGstUri = String.valueOf(mUri);
            } else if (mTvFilename.getId() == R.id.tv_pan_file_name) {
                msPanUri = String.valueOf(mUri);
            } else if (mTvFilename.getId() == R.id.tv_bank_account_file_name) {
                msBankAccountUri = String.valueOf(mUri);
            } else if (mTvFilename.getId() == R.id.tv_partnership_deed_file_name) {
                msPartDeedUri = String.valueOf(mUri);
            }

        }
    }

    /**
     * Copies the content behind the given Uri into the destination file.
     */
    private void copyFileStream(File dest, Uri uri, Context context)
            throws IOException {
        // Copies in 1024-byte chunks until read returns 0 or less. Any exception, including the
        // NullPointerException from a null stream returned by openInputStream, is rethrown as
        // IOException. The caller then skips the slot.
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            os = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        } finally {
            // The nested finally closes the output stream even when closing the input stream
            // throws.
            try {
                if (is != null) {
                    is.close();
                }
            } finally {
                if (os != null) {
                    os.close();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining the instance keeps the document Uris, flags and presenter across a
        // configuration change. The view is still rebuilt by onCreateView.
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        AppLog.i(TAG, "onCreate() ");
        mPresenter = new SignUpPresenter(this, getContext());
    }

    private FirebaseAuth mAuth;
    /**
     * Both are created in onCreateView. onStart and onStop add and remove the listener with them.
     */
    private FirebaseAuth.AuthStateListener mAuthListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflator = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSignupView = mInflator.inflate(R.layout.fragment_signup, null, false);
        viewHolder = new ViewHolder(mSignupView);
        viewHolder.btnRegister.setOnClickListener(this);
        viewHolder.mFsBtnCounrty.setOnClickListener(this);
        viewHolder.btn_select_fssai.setOnClickListener(this);
        viewHolder.btn_select_gst.setOnClickListener(this);
        viewHolder.btn_select_pan.setOnClickListener(this);
        viewHolder.btn_select_bank_account.setOnClickListener(this);
        viewHolder.btn_partnership_deed_account.setOnClickListener(this);

        viewHolder.iv_fssai_preview.setOnClickListener(this);
        viewHolder.iv_gst_preview.setOnClickListener(this);
        viewHolder.iv_pan_preview.setOnClickListener(this);
        viewHolder.iv_bank_account_preview.setOnClickListener(this);
        viewHolder.iv_partnership_deed_preview.setOnClickListener(this);


        // The coordinator layout is looked up in the activity, not in this fragment's view, and
        // every snackbar here is shown on it.
        mCoordinatorLayout = (CoordinatorLayout) getActivity().findViewById(R.id.coordinatorLayout);
        DatabaseHelper dbh = (DatabaseHelper) new DatabaseManager<DatabaseHelper>().getHelper(getActivity());
        countryInfoDao = new CountryInfoDAO(dbh);
        initViews();
        // Returning false lets the spinner handle the touch as usual. The listener only hides the
        // keyboard first.
        viewHolder.mspCountrySelection.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppLog.i(TAG, "onTouch()" + miCountryId + " " + msCountryCode);
                Utility.hideKeyboard(getActivity());
                return false;
            }
        });
        mAuth = FirebaseAuth.getInstance();
        // Fires on auth changes between onStart and onStop. It acts only when a user is signed in
        // and this page is visible, so a hidden page doesn't register the same user.
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user != null && getUserVisibleHint()) {
                    String img = "";
                    AppLog.e("name", user.getDisplayName());
                    List<? extends UserInfo> providerData = user.getProviderData();
                    // User is signed in
                    AppLog.d(TAG, "onAuthStateChanged:signed_in:" + user.getUid());

                    // Profiles from the "google.com" provider give the Google id, and every other
                    // profile gives the name and email. img ends as the last profile's photo URL;
                    // String.valueOf turns a null URL into "null".
                    for (UserInfo profile : providerData) {
                        String providerId = profile.getProviderId();

                        img = String.valueOf(profile.getPhotoUrl());

                        if (providerId.equalsIgnoreCase("google.com")) {
                            mPresenter.setMsGoogleId(profile.getUid());
                        } else {
                            mPresenter.setMsName(profile.getDisplayName());
                            mPresenter.setMsGoogleEmail(profile.getEmail());
                        }
                    }
                    LoginRegisterActivity activity = (LoginRegisterActivity) getViewActivity();
                    mPresenter.setDeviceId(activity.getDeviceIdFromBase());

                    SocialGooglePlusLoginRequest request = new SocialGooglePlusLoginRequest();

                    request.setUserName(mPresenter.getMsGoogleEmail());
                    request.setGoogleId(mPresenter.getMsGoogleId());
                    request.setName(mPresenter.getMsName());
                    request.setTimeZone(Utility.getTimeZone());
                    request.setPlatform("1");
                    request.setDeviceId(activity.getDeviceIdFromBase());
                    request.setAppId("FOOT009");
                    request.setSocialImageUrl(img);
                    // The values were already copied into the presenter above, so signing out and
                    // revoking access here doesn't lose them before doRegistration.
                    mPresenter.signOut();
                    mPresenter.revokeAccess();

                    // Registers with a null PIN, which skips the OTP step, and with whatever
                    // document Uris are set at this point.
                    mPresenter.doRegistration(null, activity.getDeviceIdFromBase(), activity.getTokenIdFromBase(),toUri(msFssaiUri),toUri(msGstUri),toUri(msPanUri),toUri(msBankAccountUri),toUri(msPartDeedUri));

                } else {
                    // User is signed out
                    AppLog.d(TAG, "onAuthStateChanged:signed_out");
                }
            }
        };
        return mSignupView;
    }

    @Override
    public FirebaseAuth getFirebaseAuth() {
        return mAuth;
    }

    @Override
    public void onDestroyView() {
        AppLog.i(TAG, "onDestroyView()");
        // The DAO is cleared and set to null here. initViews uses it without a null check, so it
        // must not run on a destroyed view; setUserVisibleHint skips it while it is null.
        if (countryInfoDao != null) {
            countryInfoDao.clear();
            countryInfoDao = null;
        }

        if (mPresenter != null) {
            mPresenter.unRegisterBus();
        }
        super.onDestroyView();
    }

    /**
     * Also runs on a recreated view of the retained instance, where miCountryId may already be set
     * and the button shows the saved country. phoneUtil is set synchronously here, before the
     * country task's onPostExecute can install an adapter that triggers onItemSelected.
     */
    private void initViews() {
        viewHolder.mspCountrySelection.setOnItemSelectedListener(this);
        if (miCountryId != 0) {
            viewHolder.mFsBtnCounrty.setText(msCountry + " " + "(" + msCoutryISDCode + ")");
        } else {
            viewHolder.mFsBtnCounrty.setText("Select Country");
        }
        if (countryInfoDao.getCountryCount() > 0) {
            bindCountryListData();
        }

        phoneUtil = PhoneNumberUtil.getInstance();
        viewHolder.mtvTermsAndConditions.setOnClickListener(this);
        // Reformats the mobile number with the current country's AsYouTypeFormatter each time the
        // text changes.
        viewHolder.medtSignupMobileNo.addTextChangedListener(new TextWatcher() {
            private boolean isInAfterTextChanged;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence source, final int start, final int before, final int count) {
                // This guard is set while the text is being replaced below,
                // since replacing the text calls this method again

                if (isInAfterTextChanged) {
                    return;
                }
                isInAfterTextChanged = true;

                // Empty text is left alone; only the guard flag is reset.
                if (source.length() > 0) {
                    // Exit early if AsYouTypeFormatter is not assigned (yet)
                    if (asYouTypeFormatter == null) {
                        isInAfterTextChanged = false;
                        return;
                    }

                    // Re-format
                    AppLog.i("AsYouTypeFormatter - source", source.toString());

                    // Keeps only digits and dots and feeds them one at a time, because the
                    // formatter builds its output incrementally. Typing "(20) 55-5" gives the
                    // input "20555". The text becomes the formatter's result after the last
                    // character, and clear() lets the next change start over from the whole
                    // number.
                    final String inputStr = source.toString().replaceAll("[^\\d.]", "");
                    String nationalNumber = null;

                    char lastChar = 0;
                    for (int i = 0; i < inputStr.length(); i++) {
                        lastChar = inputStr.charAt(i);
                        nationalNumber = asYouTypeFormatter.inputDigit(lastChar);
                    }

                    // Update text and set cursor to end
                    if (nationalNumber != null) {
                        viewHolder.medtSignupMobileNo.setText(nationalNumber);
                        viewHolder.medtSignupMobileNo.setSelection(nationalNumber.length());
                    }

                    asYouTypeFormatter.clear();
                }

                // Set flag to false
                // This will allow next call to onTextChanged to work as normal
                isInAfterTextChanged = false;
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }
        });
    }

    @OnClick(R.id.btnRegister)
    public void doRegistrationOtp() {
        Utility.hideKeyboard(getActivity());
        sendRegistrationOtp();
    }

    /**
     * Replaces countryInfoDao, reads the countries on a background thread into lists owned by the
     * task, and only in onPostExecute, on the main thread, copies them into the shared lists and
     * builds a new spinner adapter. The placeholder at index 0 keeps spinner positions aligned
     * with mCountryInfoList.
     */
    private void bindCountryListData() {
        AppLog.i(TAG, "bindCountryListData()");
        DatabaseHelper dbh = (DatabaseHelper) new DatabaseManager<DatabaseHelper>().getHelper(getActivity());
        countryInfoDao = new CountryInfoDAO(dbh);
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            private final ArrayList<String> display = new ArrayList<>();
            private final List<CountryInfo> infoList = new ArrayList<>();

            @Override
            protected Void doInBackground(Void... params) {
                try {

                    AppLog.i(TAG, "doInBackground getting country");
                    // The query runs before the placeholder is added. If it throws, both task
                    // lists stay empty and onPostExecute keeps the previous shared lists.
                    List<CountryInfo> countries = countryInfoDao.getAllCountryInfo();
                    display.add("Select Country");
                    // The placeholder carries country id 0, which initViews and
                    // sendRegistrationOtp treat as "no country".
                    infoList.add(new CountryInfo("0", 0, "", "0"));
                    if (countries.size() > 0) {
                        for (CountryInfo countryInfo : countries) {
                            display.add(countryInfo.getCountryName() + " (" + countryInfo.getISDCode() + ")");
                            infoList.add(countryInfo);
                        }
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (!display.isEmpty()) {
                    mCountryDisplay.clear();
                    mCountryDisplay.addAll(display);
                    mCountryInfoList.clear();
                    mCountryInfoList.addAll(infoList);
                }
                AppLog.i(TAG, "onPostExecute()+ " + mCountryInfoList.size());
                // The adapter is always rebuilt over mCountryDisplay, even when nothing new was
                // loaded.
                mCountrySelectionAdapter = new CountrySelectionAdapter(getActivity(), 0, mCountryDisplay);
                viewHolder.mspCountrySelection.setAdapter(mCountrySelectionAdapter);
                // Size 0 means nothing was ever loaded, and size 1 means only the placeholder, so
                // in both cases no real country can be chosen.
                if (mCountryInfoList.size() == 0 || mCountryInfoList.size() == 1) {
                    Utility.showSnackBar(mCoordinatorLayout, getViewActivity().getResources().getString
                            (R.string.em_country_not_found), 0);
                }
            }
        };
        task.execute();
        // Logged before the task finishes, so it shows the size from before this load.
        AppLog.i(TAG, "return: + " + mCountryInfoList.size());
    }

    /**
     * Reads the form into the ms* fields and sends it to the presenter with the chosen country and
     * the five document flags. It runs both for the register button and for the resend button (-1)
     * of the verification dialog, so a resend uses the form as it is at that moment.
     */
    private void sendRegistrationOtp() {
        Utility.hideKeyboard(getActivity());
        msEmail = viewHolder.medtSignupEmail.getText().toString();
        msPass = viewHolder.medtSignupPassword.getText().toString();
        msMobile = viewHolder.medtSignupMobileNo.getText().toString();
        msName = viewHolder.medtSignupName.getText().toString();
        msGst = viewHolder.edt_gst_number.getText().toString();
        msPan = viewHolder.edt_pan_number.getText().toString();

        mPresenter.doRegistrationOTP(msEmail, msPass, viewHolder.medtSignupName.getText().toString(), msMobile, viewHolder.mchkAccept.isChecked(),
                miCountryId, msCountryCode, viewHolder.edtConfirmPassword.getText().toString(), msGst, msPan, FSSAI, GST, PAN, BANK_ACCOUNT, PARTNERSHIP_DEED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Activity getViewActivity() {
        return getActivity();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            viewHolder.tilSignupMobileNo.setEnabled(false);
            viewHolder.medtSignupMobileNo.setEnabled(false);
            viewHolder.tilSignupMobileNo.setHintEnabled(false);
            msCountry = mCountryInfoList.get(position).getCountryName();
            msCountryCode = mCountryInfoList.get(position).getCountryCode();
            miCountryId = mCountryInfoList.get(position).getCountryId();
        } else {
            viewHolder.tilSignupMobileNo.setEnabled(true);
            viewHolder.medtSignupMobileNo.setEnabled(true);
            viewHolder.tilSignupMobileNo.setHintEnabled(true);
            msCountry = mCountryInfoList.get(position).getCountryName();
            msCountryCode = mCountryInfoList.get(position).getCountryCode();
            miCountryId = mCountryInfoList.get(position).getCountryId();

            asYouTypeFormatter = phoneUtil.getAsYouTypeFormatter(msCountryCode);
            if (!TextUtils.isEmpty(viewHolder.medtSignupMobileNo.getText())) {
                String nationalNumber = null;
                final String inputStr = viewHolder.medtSignupMobileNo.getText().toString().replaceAll("[^\\d.]", "");
                char lastChar = 0;
                for (int i = 0; i < inputStr.length(); i++) {
                    lastChar = inputStr.charAt(i);
                    nationalNumber = asYouTypeFormatter.inputDigit(lastChar);
                    AppLog.i("AsYouTypeFormatter - formatted", nationalNumber);
                }
                asYouTypeFormatter.clear();
                // The formatter was cleared first, so the text watcher triggered by this setText
                // formats again from scratch.
                viewHolder.medtSignupMobileNo.setText(nationalNumber);
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void showError(String EMessage) {
        AppLog.i(TAG, "showError()");
        Utility.hideKeyboard(getActivity());
        hideProgressbar();
        Utility.showSnackBar(mCoordinatorLayout, EMessage, 0);
    }

    @Override
    public void showErrorDialog(int EType, String EMessage) {
        showError(EMessage);
    }

    /**
     * The keyboard is forced visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void setViewFor(int viewFor, int EViewID, String EMessage, String errorMessage) {
    }


    @Override
    public void onRegistrationSuccess(String customerId) {
        hideProgressbar();
        if (mdfVarification != null) {
            mdfVarification.dismiss();
        }
        new StoreUserInfoAndDeliveryAddressTask(msEmail, msPass, msMobile, tokenId).execute(customerId);
        // This write runs without waiting for the background task, and both write customerMobile,
        // email and name to "login", encrypted the same way, so either order stores the same
        // values.
        MoneApp.getSharedPreferenceEditor("login", Context.MODE_PRIVATE)
                .putString("customerMobile", CryptLibUtil.M1Encrypt(msMobile.trim()))
                .putString("email", CryptLibUtil.M1Encrypt(msEmail))
                .putString("name", CryptLibUtil.M1Encrypt(msName))
                .putInt("customerCountry", miCountryId)
                .putString("customerCountryCode", msCountryCode)
                .apply();
        ((LoginRegisterActivity) getViewActivity()).deleteCachFile();
        // The message is the first string resource, then the customer id, then the second string
        // resource.
        String message = getActivity().getString(R.string.msg_reg_success_dialog_message1) + customerId + getString(R.string.msg_reg_success_dialog_message2);
        Utility.showDialogWithHandleButtonClick(getActivity(), getActivity().getString(R.string.title_reg_success_dialog), message, getActivity().getString(R.string.btn_go),
                106, new MyOnClick() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        super.onClick(dialog, which);
                        dialog.dismiss();
                        // The LoginSignUpActivityView check is optional, but the BaseScreen cast
                        // below is not checked, so the host activity must be a BaseScreen.
                        if (getViewActivity() instanceof LoginSignUpActivityView)
                            ((LoginSignUpActivityView) getViewActivity()).onSuccessfulLoginOrRegister();
                        ((BaseScreen) getActivity()).redirectToBannerListActivity();
                        getActivity().finish();
                    }
                });


    }

    @Override
    public void showDialogForMessage(int errorcode, String ErrorMessage) {
        AppLog.i(TAG, "showDialogForMessage()");
        Utility.hideKeyboard(getActivity());
        Utility.showSnackBar(mCoordinatorLayout, ErrorMessage, 0);
    }

    @Override
    public GoogleApiClient getGoogleClient() {
        return mGoogleApiClient;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void invalidEmail(String msg) {
        hideProgressbar();
        viewHolder.medtSignupEmail.setError(msg);
        requestFocus(viewHolder.medtSignupEmail);
    }

    @Override
    public void invalidPassword(String msg) {
        hideProgressbar();
        viewHolder.medtSignupPassword.setError(msg);
        requestFocus(viewHolder.medtSignupPassword);
    }

    @Override
    public void invalidConfPassword(String msg) {
        hideProgressbar();
        viewHolder.edtConfirmPassword.setError(msg);
        requestFocus(viewHolder.edtConfirmPassword);
    }

    @Override
    public void selectCountry(String msg) {
        hideProgressbar();
        Utility.showSnackBar(mCoordinatorLayout, msg, 0);
    }

    @Override
    public void mobileNumberError(String msg) {
        hideProgressbar();
        viewHolder.medtSignupMobileNo.setError(msg);
        requestFocus(viewHolder.medtSignupMobileNo);
    }

    @Override
    public void nameError(String msg) {
        hideProgressbar();
        viewHolder.medtSignupName.setError(msg);
        requestFocus(viewHolder.medtSignupName);
    }

    @Override
    public void gstError(String msg) {
        hideProgressbar();
        viewHolder.edt_gst_number.setError(msg);
        requestFocus(viewHolder.edt_gst_number);
    }

    @Override
    public void panError(String msg) {
        hideProgressbar();
        viewHolder.edt_pan_number.setError(msg);
        requestFocus(viewHolder.edt_pan_number);
    }

    @Override
    public void termConditionError(String msg) {
        Utility.hideKeyboard(getActivity());
        Utility.showSnackBar(mCoordinatorLayout, getString(R.string.msg_term_condtn), 0);
    }

    @Override
    public void uploadFileError(String msg) {
        Utility.hideKeyboard(getActivity());
        Utility.showSnackBar(mCoordinatorLayout, msg, 0);
    }

    @Override
    public void showInternetConnectionError() {
        Utility.showSnackBar(mCoordinatorLayout, getString(R.string.msg_no_internet_message), 0);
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
    public void passwordNotMatching(String msg) {
        Utility.showSnackBar(mCoordinatorLayout, msg, 0);
    }

    @Override
    public void showVerificationDialog() {
        if (mdfVarification != null) {
            mdfVarification.dismiss();
        }
        mdfVarification = VerificationDialogFragment.getNewInstance(getActivity(), this);
        mdfVarification.show(getActivity().getSupportFragmentManager(), VerificationDialogFragment.class.getSimpleName());
    }

    @Override
    public void onClickDialogButton(int btnType, String pin) {
        AppLog.i(TAG, "onClickDialogButton()");
        switch (btnType) {
            // -1 sends the OTP again. 1 submits the entered PIN with the picked documents.
            case -1:
                sendRegistrationOtp();
                break;
            case 1:
                // tokenId is kept in the field so onRegistrationSuccess can pass it to the task
                // that stores the login data.
                LoginRegisterActivity activity = (LoginRegisterActivity) getViewActivity();
                tokenId = activity.getTokenIdFromBase();
                mPresenter.doRegistration(pin, activity.getDeviceIdFromBase(), tokenId,toUri(msFssaiUri),toUri(msGstUri),toUri(msPanUri),toUri(msBankAccountUri),toUri(msPartDeedUri));
                break;

        }
    }

    /**
     * Keeps a null slot null instead of parsing it, so a document that was never picked passes
     * null to doRegistration.
     */
    private static Uri toUri(String asUri) {
        return asUri == null ? null : Uri.parse(asUri);
    }


    @Override
    public void onOptionSelected(CountryInfo countryInfo) {
        msCountryCode = countryInfo.getCountryCode();
        viewHolder.tilSignupMobileNo.setEnabled(true);
        viewHolder.medtSignupMobileNo.setEnabled(true);
        viewHolder.mFsBtnCounrty.setText(countryInfo.getCountryName() + " (" + countryInfo.getISDCode() + ")");
        if (countryInfo != null) {
            msCountry = countryInfo.getCountryName();
            msCountryCode = countryInfo.getCountryCode();
            miCountryId = countryInfo.getCountryId();
            msCoutryISDCode = countryInfo.getISDCode();
            viewHolder.tilSignupMobileNo.setEnabled(true);
            viewHolder.medtSignupMobileNo.setEnabled(true);
            viewHolder.tilSignupMobileNo.setHintEnabled(true);
        }
        asYouTypeFormatter = phoneUtil.getAsYouTypeFormatter(msCountryCode);
        if (!TextUtils.isEmpty(viewHolder.medtSignupMobileNo.getText())) {
            String nationalNumber = null;
            final String inputStr = viewHolder.medtSignupMobileNo.getText().toString().replaceAll("[^\\d.]", "");
            char lastChar = 0;
            for (int i = 0; i < inputStr.length(); i++) {
                lastChar = inputStr.charAt(i);
                nationalNumber = asYouTypeFormatter.inputDigit(lastChar);
                AppLog.i("AsYouTypeFormatter - formatted", nationalNumber);
            }
            asYouTypeFormatter.clear();
            viewHolder.medtSignupMobileNo.setText(nationalNumber);
        }
    }

    @Override
    public void alertDialogButtonClick(int calledByMethod) {
        AppLog.i(TAG, "activity callback=" + calledByMethod);
        switch (calledByMethod) {
            case 126:
                viewHolder.medtSignupMobileNo.requestFocus();
                break;
            case 105:
                viewHolder.medtSignupEmail.requestFocus();
                break;
        }

    }

    @Override
    public void onClick(final View v) {
        AppLog.i(TAG, "onClick()");
        switch (v.getId()) {
            case R.id.btnRegister:
                doRegistrationOtp();
                v.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 500);
                break;

            case R.id.txtViewTermsAndConditions:

                Intent intent = new Intent(getViewActivity(), WebviewActivity.class);
                intent.putExtra("URL", MoneApp.getDashboardUrl() + "store/DisplayTermsAndConditions?STOREID=" + AppConfig.STORE_ID);
                intent.putExtra("URL_TITLE", "Terms and Conditions");
                startActivity(intent);
                break;

            case R.id.fsBtnCountry:
                CountryDialogFragment fragment = new CountryDialogFragment(getActivity(), this);
                fragment.show(getActivity().getSupportFragmentManager(), CountryDialogFragment.class.getSimpleName());
                break;

            case R.id.btn_select_fssai:
                mTvFilename = viewHolder.tv_fssai_file_name;
                mImgPreview = viewHolder.iv_fssai_preview;
                onClickSelectButton();
                break;

            case R.id.btn_select_gst:
                mTvFilename = viewHolder.tv_gst_file_name;
                mImgPreview = viewHolder.iv_gst_preview;
                onClickSelectButton();
                break;

            case R.id.btn_select_pan:
                mTvFilename = viewHolder.tv_pan_file_name;
                mImgPreview = viewHolder.iv_pan_preview;
                onClickSelectButton();
                break;

            case R.id.btn_select_bank_account:
                mTvFilename = viewHolder.tv_bank_account_file_name;
                mImgPreview = viewHolder.iv_bank_account_preview;
                onClickSelectButton();
                break;

            case R.id.btn_partnership_deed_account:
                mTvFilename = viewHolder.tv_partnership_deed_file_name;
                mImgPreview = viewHolder.iv_partnership_deed_preview;
                onClickSelectButton();
                break;

            case R.id.iv_fssai_preview:
                onClickPreview(R.id.iv_fssai_preview);
                break;

            case R.id.iv_gst_preview:
                onClickPreview(R.id.iv_gst_preview);
                break;

            case R.id.iv_pan_preview:
                onClickPreview(R.id.iv_pan_preview);
                break;

            case R.id.iv_bank_account_preview:
                onClickPreview(R.id.iv_bank_account_preview);
                break;

            case R.id.iv_partnership_deed_preview:
                onClickPreview(R.id.iv_partnership_deed_preview);
                break;
        }
    }

    /**
     * Set to true in onActivityResult once a file is attached to the matching slot, and sent with
     * the OTP request. Nothing here sets them back to false.
     */
    boolean FSSAI = false;
    boolean GST = false;
    boolean PAN = false;
    boolean BANK_ACCOUNT = false;
    boolean PARTNERSHIP_DEED = false;

    /**
     * Opens a two-level chooser and matches the picked item by its label text against string
     * resources. Image leads to camera or gallery, and document leads to a PDF picker. When the
     * permission check fails, the permission is requested and nothing is opened, so the user has
     * to press the button again.
     */
    public void onClickSelectButton() {
        final CharSequence[] items = getResources().getStringArray(R.array.dialog_file);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.add_file);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.label_image))) {
                    final CharSequence[] itemsPic = getResources().getStringArray(R.array.dialog_photo_gallary);
                    AlertDialog.Builder builderPic = new AlertDialog.Builder(getContext());
                    builderPic.setTitle(R.string.add_image);
                    builderPic.setItems(itemsPic, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            if (itemsPic[item].equals(getString(R.string.take_photo_from_camera))) {
                                if (permissionManager.userHasPermission(getActivity())) {
                                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                        // Create the File where the photo should go
                                        Uri photoURI = null;
                                        try {
                                            // path is stored before the camera starts because the
                                            // CAPTURE result branch in onActivityResult reads it
                                            // to find the photo.
                                            File photoFile = createImageFileWith();
                                            path = photoFile.getAbsolutePath();
                                            photoURI = FileProvider.getUriForFile(getContext(),
                                                    "com.cygneto.footwear.provider",
                                                    photoFile);
                                            Log.e("photoURI:", photoURI.toString());
                                        } catch (IOException ex) {
                                            ex.printStackTrace();
                                            Utility.showDialog(getContext(), getString(R.string.app_name_mone), getString(R.string.image_not_create), getString(R.string.btn_ok));
                                            return;
                                        }

                                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                        // On API 21 and below the Uri is also set as ClipData with
                                        // a write grant, so the camera app gets write access to
                                        // the output file.
                                        if (Build.VERSION.SDK_INT <= 21) {
                                            cameraIntent.setClipData(ClipData.newRawUri("", photoURI));
                                            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        }
                                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivityForResult(cameraIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                                    }
                                }
                                else {
                                    permissionManager.requestPermission(getActivity());
                                }
                            } else if (itemsPic[item].equals(getString(R.string.choose_photo_from_gallary))) {
                                Crop.pickImage(getActivity());
                            } else if (itemsPic[item].equals(getString(R.string.cancel))) {
                                dialog.dismiss();
                            }
                        }
                    });
                    builderPic.show();

                } else if (items[item].equals(getString(R.string.label_doc))) {
                    if (permissionManager.userHasPermission(getActivity())){
                        // setAction replaces ACTION_OPEN_DOCUMENT, so the intent sent is
                        // ACTION_GET_CONTENT with the openable category and the PDF type. setFlags
                        // replaces any earlier flags.
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // When no app can handle the intent, nothing is started and no message is
                        // shown.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

                            startActivityForResult(intent, PICK_DOCUMENT_ACTIVITY_REQUEST_CODE);

                        }
                    } else {
                        permissionManager.requestPermission(getActivity());

                    }

                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }

            }

        });
        builder.show();
    }

    private Dialog mPreviewImageDialog;

    /**
     * Looks up the path stored for the clicked preview id. The extension is everything from the
     * last '.', and the comparison is case-sensitive: "photo.jpg" opens in the image dialog, while
     * "photo.JPG" or a PDF path is sent to an external viewer as application/pdf.
     */
    public void onClickPreview(Integer aImgId) {
        // Find the file stored for the clicked preview
        for (int i : mPreviewFileMap.keySet()) {
            AppLog.d(TAG, "i :" + i);
            AppLog.d(TAG, "aImgId :" + aImgId);

            if (i == aImgId) {
                String path = mPreviewFileMap.get(i);
                Integer extIdx = path.lastIndexOf('.');
                String ext = path.substring(extIdx);

                if (ext.equals(".jpg") || ext.equals(".jpeg") || ext.equals(".png")) {
                    openImagePreviewDialog(path);
                } else {
                    // Not an image, so open it as PDF
                    Intent intentOpenDoc = new Intent(Intent.ACTION_VIEW);
                    intentOpenDoc.setDataAndType(Uri.parse(path), "application/pdf");
                    intentOpenDoc.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(intentOpenDoc);
                    } catch (ActivityNotFoundException aNotFoundException) {
                        Toast.makeText(getActivity(), "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Shows the file full screen in a dialog. BitmapFactory.decodeFile returns null for a file it
     * can't decode, and the dialog then shows no image.
     */
    void openImagePreviewDialog(String path) {
        // Create Preview Dialog with full screen
        mPreviewImageDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mPreviewImageDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mPreviewImageDialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_image_preview_layout, null));

        // Prepare View
        ImageView preview = (ImageView) mPreviewImageDialog.findViewById(R.id.iv_dialog_preview);
        preview.setImageBitmap(BitmapFactory.decodeFile(path));

        // Prepare Close Button
        Button close = (Button) mPreviewImageDialog.findViewById(R.id.btn_dialog_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreviewImageDialog.dismiss();
            }
        });

        mPreviewImageDialog.show();
    }

    private ImageView mImgPreview;

    /**
     * Maps a preview view's id to the last path or Uri string stored for it; a later pick for the
     * same slot replaces the earlier one.
     */
    private HashMap<Integer, String> mPreviewFileMap = new HashMap<>();

    void setPreviewFile(Integer aId, String aPath) {
        mPreviewFileMap.put(aId, aPath);
        AppLog.d(TAG, mPreviewFileMap.toString());
    }

    private TextView mTvFilename;
    /**
     * These codes tell the camera and PDF results apart from Crop's request codes in
     * onActivityResult.
     */
    static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 10;
    static final int PICK_DOCUMENT_ACTIVITY_REQUEST_CODE = 20;

    private Bitmap mCameraBmp;
    private String mFileName;
    private Uri mCameraImageUri = null;
    private Uri mFileUri = null;
    private String mUri = null;
    public static String FILE_TYPE;
    private String path;
    private String filename;

    final PermissionManager permissionManager = new PermissionManager();
    private File mNewFile;

    /**
     * Creates an empty file in the public Pictures directory under "pics". createTempFile adds a
     * unique part between the prefix and ".jpg", so two captures in the same second still get
     * different files. The result of mkdirs is ignored, and createTempFile throws if the directory
     * can't be used.
     */
    public File createImageFileWith() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "pics");
        storageDir.mkdirs(); // make sure that all of these directories are made, if they do not already exist.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * The crop output goes to a new file in the app's external cache, with a square aspect.
     * Without a destination, an error dialog is shown and no crop starts.
     */
    private void beginCrop(Uri source) {
        AppLog.d(TAG, "beginCrop()");
        Uri destination = getOutputMediaFileUri();
        if (destination != null) {
            Crop.of(source, destination).asSquare().start(getActivity());
        } else {
            Utility.showDialog(getContext(), getString(R.string.app_name_mone), getString(R.string.image_not_create), getString(R.string.btn_ok));
        }
    }

    /**
     * On success, mCameraImageUri points at the crop output. If its EXIF orientation says it is
     * rotated, the image is decoded with inSampleSize 3, rotated and written as JPEG to a new
     * cache file, and mCameraImageUri is moved to that file. For ORIENTATION_ROTATE_90 the angle
     * is 90, so width and height swap in the new bitmap.
     */
    private void handleCrop(int resultCode, Intent result) {
        AppLog.d(TAG, "handleCrop()");
        if (resultCode == Activity.RESULT_OK) {
            AppLog.d(TAG, "Crop.getOutput(result): " + Crop.getOutput(result));
            AppLog.d(TAG, "Crop.getOutput getPath: " + Crop.getOutput(result).getPath());
            AppLog.d(TAG, "Crop.getOutputgetQuery: " + Crop.getOutput(result).getQuery());

            mCameraImageUri = Crop.getOutput(result);

            try {
                ExifInterface exif = null;
                exif = new ExifInterface(mCameraImageUri.getPath());

                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                int rotate = 0;

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                }
                AppLog.d(TAG, "NW angle: " + rotate);

                if (rotate != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotate);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 3;
                    Bitmap oldBitmap = BitmapFactory.decodeFile(mCameraImageUri.getPath(), options);
                    Bitmap newBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // The rotated bitmap is also added to the device's MediaStore images, apart
                    // from the cache copy written below.
                    MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), newBitmap, "My bitmap", "My rotated bitmap");

                    File destinationFile = getOutputMediaFile();
                    AppLog.d(TAG, "NW file: " + destinationFile.getPath());

                    // getOutputMediaFile names files by the second, so a file from the same second
                    // can already exist; it is deleted before being rewritten.
                    if (destinationFile.exists()) {
                        destinationFile.delete();
                    }

                    try {
                        FileOutputStream destination = new FileOutputStream(destinationFile);
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, destination);
                        destination.flush();
                        destination.close();

                        // Moved only after a complete write, so on failure the unrotated crop
                        // output stays in use.
                        mCameraImageUri = Uri.fromFile(destinationFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AppLog.d(TAG, "NW file1: " + destinationFile.getPath());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (resultCode == Crop.RESULT_ERROR) {
            // A crop error is shown only when Crop supplies an error in the result; other non-OK
            // results, such as a cancel, do nothing.
            if (result != null && Crop.getError(result) != null) {
                Utility.showDialog(getContext(), getString(R.string.app_name_mone), Crop.getError(result).getMessage(), getString(R.string.btn_ok));
            }
        }
    }

    private static BitmapFactory.Options provideCompressionBitmapFactoryOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return options;
    }


    /**
     * Creates a file for saving an image
     */
    public File getOutputMediaFile() {
        File mediaFile = null;
        try {
            File mediaStorageDir = new File(getActivity().getExternalCacheDir(), File.separator + "mOne");

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    AppLog.d(TAG, "Oops! Failed create mkdirs() mOne directory");
                    return null;
                }
            }

            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mediaFile;
    }

    /**
     * Same as getOutputMediaFile, but with the DOC_ prefix and the .pdf suffix.
     */
    public File getOutputMediaFileDoc() {
        File mediaFile = null;
        try {
            File mediaStorageDir = new File(getActivity().getExternalCacheDir(), File.separator + "mOne");

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    AppLog.d(TAG, "Oops! Failed create mkdirs() mOne directory");
                    return null;
                }
            }

            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "DOC_" + timeStamp + ".pdf");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mediaFile;
    }

    /**
     * Uri.fromFile throws NullPointerException for a null file, so a null from getOutputMediaFile
     * becomes a null Uri here, which beginCrop checks.
     */
    public Uri getOutputMediaFileUri() {
        try {
            return Uri.fromFile(getOutputMediaFile());
        } catch (NullPointerException _ex) {
            return null;
        }
    }

    public Uri getOutputMediaFileUriDoc() {
        try {
            return Uri.fromFile(getOutputMediaFileDoc());
        } catch (NullPointerException _ex) {
            return null;
        }
    }

    /**
     * Writes the login state to the "login" and "user_info" preference files on a background
     * thread. commit is used there instead of apply. The customer id is the first execute
     * argument.
     */
    private class StoreUserInfoAndDeliveryAddressTask extends AsyncTask<String, Void, Long> {
        private String aEmail, aPass, aMobile, atokenId;

        public StoreUserInfoAndDeliveryAddressTask(String aEmail, String aPass, String aMobile, String atokenId) {
            this.aEmail = aEmail;
            this.aPass = aPass;
            this.aMobile = aMobile;
            this.atokenId = atokenId;
        }

        @Override
        protected Long doInBackground(String... strUserId) {
            // msName and miCountryId are read from the fragment when the task runs, not captured
            // by the constructor.
            MoneApp.getSharedPreferenceEditor("login", Context.MODE_PRIVATE)
                    .putBoolean("signupORLoginOnce", true)
                    .putBoolean("remember_me", true)
                    .putString("user_name", CryptLibUtil.M1Encrypt(aEmail))
                    .putString("password", CryptLibUtil.M1Encrypt(aPass))
                    .putString("customerId", CryptLibUtil.M1Encrypt(strUserId[0]))
                    .putString("tokenId", atokenId)
                    .putString("manualCustomerId", CryptLibUtil.M1Encrypt(strUserId[0]))
                    .putString("customerMobile", CryptLibUtil.M1Encrypt(aMobile.toString().trim()))
                    .putBoolean("isProfileUpdated", true)
                    .putString("email", CryptLibUtil.M1Encrypt(aEmail))
                    .putString("name", CryptLibUtil.M1Encrypt(msName))
                    .commit();
            MoneApp.getSharedPreferenceEditor("user_info", Context.MODE_PRIVATE)
                    .putString("orderRef", null)
                    .putInt("customerCountry", miCountryId)
                    .putString("customerId", CryptLibUtil.M1Encrypt(String.valueOf(strUserId[0])))
                    .putString("customerMobile", CryptLibUtil.M1Encrypt(aMobile.toString().trim()))
                    .putInt("storeId", AppConfig.STORE_ID)
                    .putString("currency", null)
                    .putFloat("deliveryCharge", 00)
                    .commit();
            return 0l;
        }

        @Override
        protected void onPostExecute(Long aLong) {
            // Reads back the stored, encrypted mobile value only to log it.
            String sMobileNo = "";
            try {
                sMobileNo = MoneApp.getSharedPreference("login", Context.MODE_PRIVATE).getString("customerMobile", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppLog.i(TAG, "onPostExecute sMobileNo: " + sMobileNo);
            if (aLong != -1 || aLong != 0) {
                AppLog.i(TAG, "Inside Success");
            }
        }
    }

    static
    class ViewHolder {

        @BindView(R.id.tilSignupMobileNo)
        TextInputLayout tilSignupMobileNo;
        @BindView(R.id.edtSignupMobileNo)
        EditText medtSignupMobileNo;
        @BindView(R.id.edtSignupName)
        EditText medtSignupName;
        @BindView(R.id.edt_gst_number)
        EditText edt_gst_number;
        @BindView(R.id.edt_pan_number)
        EditText edt_pan_number;
        @BindView(R.id.edtSignupEmail)
        EditText medtSignupEmail;
        @BindView(R.id.edtSignupPassword)
        EditText medtSignupPassword;
        @BindView(R.id.chkAccept)
        CheckBox mchkAccept;
        @BindView(R.id.spSignupCitySelection)
        Spinner mspCountrySelection;
        @BindView(R.id.btnRegister)
        Button btnRegister;
        @BindView(R.id.txtViewTermsAndConditions)
        TextView mtvTermsAndConditions;

        @BindView(R.id.btn_select_fssai)
        ImageButton btn_select_fssai;
        @BindView(R.id.tv_fssai_file_name)
        TextView tv_fssai_file_name;
        @BindView(R.id.iv_fssai_preview)
        ImageView iv_fssai_preview;

        @BindView(R.id.btn_select_gst)
        ImageButton btn_select_gst;
        @BindView(R.id.tv_gst_file_name)
        TextView tv_gst_file_name;
        @BindView(R.id.iv_gst_preview)
        ImageView iv_gst_preview;

        @BindView(R.id.btn_select_pan)
        ImageButton btn_select_pan;
        @BindView(R.id.tv_pan_file_name)
        TextView tv_pan_file_name;
        @BindView(R.id.iv_pan_preview)
        ImageView iv_pan_preview;

        @BindView(R.id.btn_select_bank_account)
        ImageButton btn_select_bank_account;
        @BindView(R.id.tv_bank_account_file_name)
        TextView tv_bank_account_file_name;

        @BindView(R.id.iv_bank_account_preview)
        ImageView iv_bank_account_preview;

        @BindView(R.id.btn_partnership_deed_account)
        ImageButton btn_partnership_deed_account;
        @BindView(R.id.tv_partnership_deed_file_name)
        TextView tv_partnership_deed_file_name;

        @BindView(R.id.iv_partnership_deed_preview)
        ImageView iv_partnership_deed_preview;

        @BindView(R.id.fsBtnCountry)
        Button mFsBtnCounrty;

        @BindView(R.id.edtConfirmPassword)
        EditText edtConfirmPassword;
        @BindView(R.id.iv_fssai_add)
        ImageView iv_fssai_add;
        @BindView(R.id.iv_gst_add)
        ImageView iv_gst_add;
        @BindView(R.id.iv_pan_add)
        ImageView iv_pan_add;
        @BindView(R.id.iv_bank_account_add)
        ImageView iv_bank_account_add;
        @BindView(R.id.iv_partnership_deed_add)
        ImageView iv_partnership_deed_add;
        @BindView(R.id.layout_document_upload)
        LinearLayout layout_document_upload;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * phoneUtil is set in initViews. asYouTypeFormatter stays null until a country is chosen, and
     * the text watcher skips formatting while it is null.
     */
    private PhoneNumberUtil phoneUtil;
    protected AsYouTypeFormatter asYouTypeFormatter;

    /**
     * Uri strings for the five document slots, filled in onActivityResult and passed to
     * doRegistration through toUri.
     */
    String msFssaiUri, msGstUri, msPanUri, msBankAccountUri, msPartDeedUri;
}
