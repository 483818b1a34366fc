/*
 * Shows the signed-in customer's profile and sends edits back through UserProfilePresenter. On
 * start it asks for the country list when the local country table is empty, and otherwise for the
 * profile. Presenter callbacks then fill the form, switch to an error view with retry, or finish
 * with the saved result. The mobile field is reformatted for the chosen country as the user types.
 * A profile photo and five documents can be attached by camera, gallery plus crop, or a PDF
 * picker. Shared fields record which slot each activity result belongs to, and flags let submit
 * send only changed documents.
 */
package com.elrotra.mone.views.activities;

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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.CountryInfo;
import com.elrotra.model.entities.GetCustomerInfoResponse;
import com.elrotra.model.entities.UpdateCustomerInfoResponse;
import com.elrotra.model.utils.CryptLibUtil;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.IDialogOptionListener;
import com.elrotra.mone.listners.MyOnClick;
import com.elrotra.mone.mvp.presenters.UserProfilePresenter;
import com.elrotra.mone.mvp.views.UserProfileView;
import com.elrotra.mone.provider.db.dao.CountryInfoDAO;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseManager;
import com.elrotra.mone.utils.HttpUtility;
import com.elrotra.mone.utils.PermissionManager;
import com.elrotra.mone.utils.Utility;
import com.elrotra.mone.views.adapters.CountrySelectionAdapter;
import com.elrotra.mone.views.fragments.CountryDialogFragment;
import com.elrotra.mone.views.fragments.StorageClientFragment;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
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

/**
 * Acts as the click listener for its own buttons, the receiver of country choices and dialog
 * actions, the view the presenter reports to, and the retry handler of the error view. Every
 * callback runs on this one instance and shares its fields.
 */
public class UserProfileActivity extends BaseScreen implements View.OnClickListener, IDialogOptionListener, MyOnClick.MyOnClickListener, UserProfileView, ErrorView.RetryListener {
    private static final String TAG = UserProfileActivity.class.getSimpleName();
    public static final String ALLOW_KEY = "ALLOWED";
    public static final String CAMERA_PREF = "camera_pref";
    /**
     * These request codes must differ from each other and from Crop.REQUEST_PICK and
     * Crop.REQUEST_CROP, since onActivityResult tells the four results apart by request code
     * alone.
     */
    static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 10;
    static final int PICK_DOCUMENT_ACTIVITY_REQUEST_CODE = 20;
    /**
     * Id to identify the camera permission request.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;

    /**
     * Last image produced by the camera or the crop step. handleCrop and the capture branch set
     * it, and onActivityResult then hands it to the profile photo or the current document slot.
     */
    private Uri mCameraImageUri = null;
    /**
     * Country name and the region code handed to the phone formatter and the presenter;
     * displayValue or onOptionSelected sets both.
     */
    public String msCountry;
    public String msCountryCode;
    private ViewHolder viewHolder;
    private CountryInfoDAO countryInfoDAO;
    private String msName;
    private String msCustomerId;
    /**
     * Numeric country id sent with the update. It comes from the server response in displayValue
     * or is looked up by name in onOptionSelected.
     */
    public int miCountrId;
    private String msmobile;
    private String msEmailId;
    /**
     * displayValue only tests this for null, as the sign that the stored country exists in the
     * local table.
     */
    private String msCountryISDCode;
    String msGST;
    String msPAN;

    /**
     * Parallel lists rebuilt by getCountryData. Entry i of the display list describes entry i of
     * the info list, and index 0 is a placeholder in both.
     */
    private ArrayList<String> mCountryDisplay = new ArrayList<String>();
    private List<CountryInfo> mCountryInfoList = new ArrayList<>();
    private CountrySelectionAdapter mCountrySelectionAdapter;
    private UserProfilePresenter mPresenter;
    /**
     * Mobile number as the server returned it. Submit compares its digits with the field's digits
     * to choose between a direct update and an OTP request.
     */
    private String init_mobile = "";
    /**
     * Document slot that the next activity result belongs to. onClick sets both before opening a
     * picker, and onActivityResult reads their ids to pick the preview entry and the URI field to
     * fill.
     */
    private TextView mTvFilename;
    private ImageView mImgPreview;

    private String mFileName;
    private File mNewFile;
    private Dialog mPreviewImageDialog;
    /**
     * Maps a preview ImageView id to the path or URI string opened when that preview is tapped.
     * Re-attaching a document replaces its entry.
     */
    private HashMap<Integer, String> mPreviewFileMap = new HashMap<Integer, String>();
    /**
     * Null until a country is known; while it is null the text watcher leaves the mobile field as
     * typed.
     */
    private AsYouTypeFormatter asYouTypeFormatter;

    /**
     * Error view type last passed to setViewFor; onRetry repeats the load only for types 1 to 3.
     */
    private int miCurrentView;

    private HashMap<Integer, String> mDownloadedUriMap = new HashMap<>();
    /**
     * Local path of a document attached by the current activity result. It is reset at the start
     * of each result, so slot assignment runs only when that result produced a document.
     */
    private String mUri = null;
    /**
     * Profile photo and document URIs handed to the presenter on submit. The document URIs are
     * nulled there unless their update flag is set.
     */
    private Uri mProfileImgUri = null;
    private Uri mFssaiUri = null;
    private Uri mGstri = null;
    private Uri mPanUri = null;
    private Uri mBankacUri = null;
    private Uri mPartDeedUri = null;
    private Uri mFileUri = null;

    /**
     * Checks for the camera permission, and requests it, before either chooser starts a capture.
     */
    final PermissionManager permissionManager = new PermissionManager();

    /**
     * Repeats the start-up load after an error. When the local country table is empty it fetches
     * countries first, and updateCountryList, once called, requests the profile; otherwise it
     * requests the profile directly. Other view types do nothing.
     */
    @Override
    public void onRetry() {
        switch (miCurrentView) {
            case 1:
            case 2:
            case 3:
                if (countryInfoDAO.getCountryCount() == 0) {
                    mPresenter.doCountryList();
                } else {
                    mPresenter.getProfileDetail(msCustomerId);
                }
                break;
        }
    }

    String custGST;
    String custPAN;

    /**
     * Server-side document paths compared with each new attachment. While one is null, any
     * attachment to that slot counts as an update.
     */
    String custFSSAIpath;
    String custGSTpath;
    String custPANpath;
    String custBankAccpath;
    String custPartDeedpath;
    /**
     * Read from the IsFromHome extra. onBackPressed uses it to send a user without a stored mobile
     * or email to the login screen.
     */
    private boolean isFromHome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // Built after setContentView because binding searches the inflated layout. Every later
        // line reaches the views through this holder.
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setTitle(getString(R.string.profile));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        isFromHome = getIntent().getBooleanExtra("IsFromHome", false);
        viewHolder.toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        if (viewHolder.toolbar != null) {
            viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        // The presenter is registered on its bus before the first request below, so its replies
        // reach this activity; onDestroy unregisters it.
        mPresenter = new UserProfilePresenter(this);
        mPresenter.registerBus();

        DatabaseManager<DatabaseHelper> dbManager = new DatabaseManager<DatabaseHelper>();
        DatabaseHelper databaseHelper = dbManager.getHelper(UserProfileActivity.this);

        countryInfoDAO = new CountryInfoDAO(databaseHelper);

        // Besides building the adapter, getCountryData fills mCountryDisplay and mCountryInfoList,
        // which displayValue searches later.
        mCountrySelectionAdapter = new CountrySelectionAdapter(this, 0, getCountryData());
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

        viewHolder.aupTxtCountry.setOnClickListener(this);
        // The id is kept in its stored form and sent as is; displayValue decrypts it only for the
        // copy written to user_info. It is null when nothing is stored.
        msCustomerId = MoneApp.getSharedPreference("login", MODE_PRIVATE).getString("customerId", null);
        viewHolder.mivProfilePic.setOnClickListener(this);

        // Same decision as onRetry: an empty country table is filled first, and the profile is
        // then requested through updateCountryList.
        if (countryInfoDAO.getCountryCount() == 0) {
            mPresenter.doCountryList();
        } else {
            mPresenter.getProfileDetail(msCustomerId);
        }
        viewHolder.mFloatingActionButton.setOnClickListener(this);
        // Needed by displayValue and onOptionSelected, which run only after later presenter or
        // dialog callbacks.
        phoneUtil = PhoneNumberUtil.getInstance();

        // Reformats the mobile number on every edit. formateNumber calls setText, which fires this
        // watcher again; isInAfterTextChanged turns that nested call into a no-op so the
        // formatting does not recurse.
        viewHolder.medtMobileNo.addTextChangedListener(new TextWatcher() {
            private boolean isInAfterTextChanged;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isInAfterTextChanged) {
                    isInAfterTextChanged = true;
                    if (asYouTypeFormatter != null) {
                        int iSelIndex = formateNumber();
                        // Puts the cursor after the last formatted character, so it ends up at the
                        // end of the field even when the edit was in the middle.
                        viewHolder.medtMobileNo.setSelection(iSelIndex);
                    }
                    isInAfterTextChanged = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Rebuilds both country lists from the DAO with a placeholder at index 0, so positions in the
     * display list match positions in mCountryInfoList. With two stored countries, both lists end
     * with three entries. Each call returns the same mCountryDisplay instance, which is also the
     * list given to the adapter.
     */
    private ArrayList<String> getCountryData() {
        List<CountryInfo> countryInfoList = countryInfoDAO.getAllCountryInfo();
        mCountryDisplay.clear();
        mCountryInfoList.clear();
        mCountryDisplay.add("Select Country");

        mCountryInfoList.add(new CountryInfo("0", 0, "", "0"));
        if (countryInfoList.size() > 0) {
            for (CountryInfo info : countryInfoList) {
                // The display form is the name followed by the ISD code in parentheses, the same
                // text onOptionSelected writes to the country button.
                mCountryDisplay.add(info.getCountryName() + " (" + info.getISDCode() + ")");
                mCountryInfoList.add(info);
            }
        }
        return mCountryDisplay;
    }

    private PhoneNumberUtil phoneUtil;

    /**
     * Rewrites the mobile field in the current country's format and returns the new text length
     * for the cursor. Everything except digits and dots is stripped, so "+91 98765" becomes
     * "9198765". Each remaining character then goes through the formatter, and the last string
     * returned, which covers the whole input, replaces the field. An empty field is left alone and
     * gives 0.
     */
    private int formateNumber() {
        int iSelection = 0;
        if (!TextUtils.isEmpty(viewHolder.medtMobileNo.getText())) {
            String enterNumber = viewHolder.medtMobileNo.getText().toString().replaceAll("[^\\d.]", "");
            String formatted = null;

            for (int iIndex = 0; iIndex < enterNumber.length(); iIndex++) {
                formatted = asYouTypeFormatter.inputDigit(enterNumber.charAt(iIndex));
            }

            // Resets the formatter, so the next call starts from an empty number instead of
            // appending to this one.
            asYouTypeFormatter.clear();
            viewHolder.medtMobileNo.setText(formatted);
            // formatted stays null when the text has no digits or dots, for example "abc", because
            // the loop never runs; the selection is then 0.
            iSelection = formatted == null ? 0 : formatted.length();

        }
        return iSelection;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_forgetpassword, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Forces the soft keyboard visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * onActivityResult sets a flag when an attachment differs from the stored path. Submit keeps a
     * document's URI only while its flag is true.
     */
    Boolean isfssaiUpdated = false;
    Boolean isBankAccNoUpdated = false;
    Boolean isGstUpdated = false;
    Boolean isPanUpdated = false;
    Boolean isPartDeedUpdated = false;

    /**
     * On submit, reads the trimmed fields and copies them, with the attachment URIs, onto the
     * presenter. It then drops the URIs of unchanged documents and either updates the profile or
     * asks for an OTP. Other menu items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_submit) {
            msName = viewHolder.medtName.getText().toString().trim();
            msmobile = viewHolder.medtMobileNo.getText().toString().trim();
            msEmailId = viewHolder.medEmail.getText().toString().trim();
            msGST = viewHolder.edt_gst_number.getText().toString().trim();
            msPAN = viewHolder.edt_pan_number.getText().toString().trim();
            // The OTP request below takes only country, mobile, email and code as arguments, so
            // the other values reach the presenter only through these fields.
            mPresenter.msName = msName;
            mPresenter.msmobile = msmobile;
            mPresenter.miCountrId = miCountrId;
            mPresenter.msCountryCode = msCountryCode;
            mPresenter.msCustomerId = msCustomerId;
            mPresenter.msEmailId = msEmailId;
            mPresenter.mProfileImageUri = mProfileImgUri;
            mPresenter.msGST = msGST;
            mPresenter.msPAN = msPAN;
            mPresenter.mFssaiUri = mFssaiUri;
            mPresenter.mGstUri = mGstri;
            mPresenter.mPanUri = mPanUri;
            mPresenter.mBankAccountUri = mBankacUri;
            mPresenter.mPartDeedUri = mPartDeedUri;

            //To find any document is updated
            if (!isfssaiUpdated) {
                // An unchanged document's URI is nulled both here and on the presenter, so it
                // stays null on later submits unless the slot is attached again. For example, if
                // only GST was re-attached, the PAN, FSSAI, bank and deed URIs all go as null.
                mFssaiUri = null;
                mPresenter.mFssaiUri = null;
            } else {
                mPresenter.mFssaiUri = mFssaiUri;
            }
            if (!isGstUpdated) {
                mGstri = null;
                mPresenter.mGstUri = null;
            } else {
                mPresenter.mGstUri = mGstri;
            }
            if (!isPanUpdated) {
                mPanUri = null;
                mPresenter.mPanUri = null;
            } else {
                mPresenter.mPanUri = mPanUri;
            }
            if (!isBankAccNoUpdated) {
                mBankacUri = null;
                mPresenter.mBankAccountUri = null;
            } else if (isBankAccNoUpdated) {
                mPresenter.mBankAccountUri = mBankacUri;
            }
            if (!isPartDeedUpdated) {
                mPartDeedUri = null;
                mPresenter.mPartDeedUri = null;
            } else if (isPartDeedUpdated) {
                mPresenter.mPartDeedUri = mPartDeedUri;
            }

            // The URIs passed here are the ones left after the clearing above, so only changed
            // documents are included in the update. The field shows the number formatted, so the
            // digits decide whether the mobile changed.
            if (init_mobile.replaceAll("\\D", "").equals(msmobile.replaceAll("\\D", ""))) {
                // The digits are equal here (e.g. stored 9876543210 and field 98765 43210), so the
                // profile is sent straight away with the remaining URIs.
                mPresenter.doUpdateProfile(msName, msmobile, miCountrId, msCountryCode, msCustomerId, msEmailId,
                        mProfileImgUri, msGST, msPAN, mFssaiUri, mGstri, mPanUri, mBankacUri, mPartDeedUri);

            } else {
                // The digits differ, so an OTP for the new number is requested instead of updating
                // now.
                mPresenter.getProfileUpdateOTP(miCountrId, msmobile, msEmailId, msCountryCode);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Document buttons record their slot in mTvFilename and mImgPreview before opening the
     * chooser, so the later activity result knows where its file goes. Preview taps open the
     * stored file, and the photo and the floating button share one chooser.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.rs_ivProfileImage:
            case R.id.fltoingbutton:
                // Choices are matched by comparing the item text with string resources, so the
                // array's entries must equal those strings for any branch to run.
                final CharSequence items[] = getResources().getStringArray(R.array.dialog_photo_gallary);
                final AlertDialog.Builder builder = new AlertDialog.Builder(UserProfileActivity.this);
                builder.setTitle(R.string.add_photo);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (items[item].equals(getString(R.string.take_photo_from_camera))) {
                            // isProfileImage is static and tells onActivityResult that the result
                            // is the profile photo rather than a document. It is reset after a
                            // profile image is shown or when a document picker is opened.
                            isProfileImage = true;
                            // Without permission, the request is made and nothing else happens on
                            // this tap.
                            if (permissionManager.userHasPermission(UserProfileActivity.this)) {
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // Ensure that there's a camera activity to handle the intent
                                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                    // Create the File where the photo should go
                                    Uri photoURI = null;
                                    try {
                                        // The output path is kept in a field because, with
                                        // EXTRA_OUTPUT, the camera writes to that file. The
                                        // capture result branch reads path rather than the
                                        // returned intent.
                                        File photoFile = createImageFileWith();
                                        path = photoFile.getAbsolutePath();
                                        // The camera app writes through a FileProvider URI. The
                                        // authority string must match a provider declared in the
                                        // manifest, or this call fails.
                                        photoURI = FileProvider.getUriForFile(UserProfileActivity.this,
                                                "com.cygneto.footwear.provider",
                                                photoFile);
                                        Log.e("photoURI:", photoURI.toString());
                                    } catch (IOException ex) {
                                        // Error occurred while creating the File
                                        ex.printStackTrace();
                                        return;
                                    }

                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    // On API 21 and lower the grants are not carried over from
                                    // EXTRA_OUTPUT. The URI is therefore also put in ClipData with
                                    // a write grant, so the camera may write to it.
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                                        takePictureIntent.setClipData(ClipData.newRawUri("", photoURI));
                                        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    }
                                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    startActivityForResult(takePictureIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                                }


                            } else {
                                permissionManager.requestPermission(UserProfileActivity.this);
                            }
                        } else if (items[item].equals(getString(R.string.choose_photo_from_gallary))) {
                            isProfileImage = true;
                            // Opens the gallery with Crop.REQUEST_PICK; onActivityResult then
                            // starts the square crop.
                            Crop.pickImage(UserProfileActivity.this);
                        } else if (items[item].equals(getString(R.string.cancel))) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();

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
            case R.id.aupTxtCountry:
                // The dialog receives this activity as its listener, and the chosen country comes
                // back through onOptionSelected.
                CountryDialogFragment dlgCountrey = new CountryDialogFragment(this, this);
                dlgCountrey.show(getSupportFragmentManager(), CountryDialogFragment.class.getSimpleName());
                break;

        }
    }

    /**
     * Asks whether to attach an image (camera or gallery, then crop) or a PDF (system document
     * picker). Unlike the profile photo path, this clears isProfileImage.
     */
    public void onClickSelectButton() {
        // Cleared first, so the result handlers treat whatever comes back as a document for the
        // slot set in onClick.
        isProfileImage = false;
        final CharSequence items[] = getResources().getStringArray(R.array.dialog_file);
        final AlertDialog.Builder builder = new AlertDialog.Builder(UserProfileActivity.this);
        builder.setTitle(R.string.add_file);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.label_image))) {
                    // Second-level chooser for an image document. The camera and gallery paths
                    // match the profile photo ones, except that isProfileImage stays false.
                    final CharSequence items[] = getResources().getStringArray(R.array.dialog_photo_gallary);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(UserProfileActivity.this);
                    builder.setTitle(R.string.add_image);
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            if (items[item].equals(getString(R.string.take_photo_from_camera))) {

                                if (permissionManager.userHasPermission(UserProfileActivity.this)) {
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // Ensure that there's a camera activity to handle the intent
                                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                        // Create the File where the photo should go
                                        Uri photoURI = null;
                                        try {
                                            File photoFile = createImageFileWith();
                                            path = photoFile.getAbsolutePath();
                                            photoURI = FileProvider.getUriForFile(UserProfileActivity.this,
                                                    "com.cygneto.footwear.provider",
                                                    photoFile);
                                            Log.e("photoURI:", photoURI.toString());
                                        } catch (IOException ex) {
                                            // Error occurred while creating the File
                                            ex.printStackTrace();
                                            return;
                                        }

                                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                                            takePictureIntent.setClipData(ClipData.newRawUri("", photoURI));
                                            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        }
                                        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivityForResult(takePictureIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                                    }


                                } else {
                                    permissionManager.requestPermission(UserProfileActivity.this);
                                }
                            } else if (items[item].equals(getString(R.string.choose_photo_from_gallary))) {
                                Crop.pickImage(UserProfileActivity.this);
                            } else if (items[item].equals(getString(R.string.cancel))) {
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.show();

                } else if (items[item].equals(getString(R.string.label_doc))) {
                    // System document picker limited to PDFs. Only openable items are offered, so
                    // copyFileStream can read the result URI as a stream.
                    Intent pickDocumentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    pickDocumentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    pickDocumentIntent.setType("application/pdf");
                    // Ensure that there's an activity to handle the intent
                    if (pickDocumentIntent.resolveActivity(getPackageManager()) != null) {
                        // Started only when some app handles the intent; otherwise the tap does
                        // nothing.
                        startActivityForResult(pickDocumentIntent, PICK_DOCUMENT_ACTIVITY_REQUEST_CODE);
                    }
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Opens the file attached to the tapped preview by scanning the key set for the view id; with
     * no entry, nothing happens. The extension decides how it opens. .jpg, .jpeg and .png open in
     * the full-screen dialog. Other remote files open in WebviewActivity through an embedded
     * document-viewer URL. Other local files go to any PDF viewer with read permission; for
     * example, /files/deed.pdf gives .pdf and ACTION_VIEW.
     */
    public void onClickPreview(Integer aImgId) {

        for (int i : mPreviewFileMap.keySet()) {
            AppLog.d(TAG, "i :" + i);
            AppLog.d(TAG, "aImgId :" + aImgId);
            if (i == aImgId) {

                String uri = mPreviewFileMap.get(i);
                // The extension is the text from the last dot onward, including the dot.
                String ext = uri.substring(Integer.valueOf(uri.lastIndexOf('.')));
                if (ext.equals(".jpg") || ext.equals(".jpeg") || ext.equals(".png")) {
                    openImagePreviewDialog(uri);
                } else {

                    if (uri.contains("http") || uri.contains("https")) {
                        Intent intent = new Intent(getViewActivity(), WebviewActivity.class);
                        intent.putExtra("URL", "http://docs.google.com/gview?embedded=true&url=" + uri);
                        intent.putExtra("URL_TITLE", "Doc Preview");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri fileUri = Uri.parse(uri);
                        intent.setDataAndType(fileUri, "application/pdf");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // Without a PDF viewer installed, the user gets a toast instead of a
                            // crash.
                            Toast.makeText(UserProfileActivity.this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        }
    }

    /**
     * Shows an image full-screen. The dialog is kept in a field so the close button's listener can
     * dismiss it. Glide loads the path or URL and shows the default user drawable if loading
     * fails.
     */
    void openImagePreviewDialog(String aUri) {

        // The full-screen theme makes the preview fill the display. The no-title feature is
        // requested before setContentView, which requestFeature requires.
        mPreviewImageDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mPreviewImageDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        mPreviewImageDialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_image_preview_layout, null));
        ImageView imgPreview = (ImageView) mPreviewImageDialog.findViewById(R.id.iv_dialog_preview);

        Glide.with(this).load(aUri).asBitmap()
                .centerCrop()
                .fitCenter()
                .error(R.drawable.ic_user_registeration)
                .into(imgPreview);


        Button btnClose = (Button) mPreviewImageDialog.findViewById(R.id.btn_dialog_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreviewImageDialog.dismiss();
            }
        });

        mPreviewImageDialog.show();

    }

    /**
     * Called for each attached document. A second attachment to the same slot replaces the first
     * entry, so previews open the latest file.
     */
    void setPreviewFile(Integer aImgId, String aPreviewFile) {
        mPreviewFileMap.put(aImgId, aPreviewFile);
        AppLog.d(TAG, mPreviewFileMap.toString());
    }

    /**
     * Absolute path of the latest camera output file. It is set just before the camera starts and
     * read when CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE returns.
     */
    private String path;

    /**
     * Creates an empty .jpg in a pics folder under the public Pictures directory. The name is
     * JPEG_ plus a yyyyMMdd_HHmmss stamp, and createTempFile adds random digits after that prefix,
     * so two shots in the same second still get different files. If the folder cannot be made,
     * createTempFile throws IOException and the callers abort the capture.
     */
    public File createImageFileWith() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp;
        File extStore = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pics");
        extStore.mkdirs();
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                extStore      /* directory */
        );

        return image;
    }

    /**
     * Open Source APP intent
     */
    private void beginCrop(Uri source) {
        AppLog.d(TAG, "beginCrop()");

        // The crop output goes to the URI from getOutputMediaFileUri. When that URI is null, no
        // crop starts and an error dialog is shown. The square crop returns through
        // Crop.REQUEST_CROP.
        Uri destination = getOutputMediaFileUri();
        if (destination != null) {
            Crop.of(source, destination).asSquare().start(this);
        } else {
            Utility.showDialog(UserProfileActivity.this, getString(R.string.app_name_mone), getString(R.string.image_not_create), getString(R.string.btn_ok));
        }
    }

    /**
     * One of the activities in the Open Source crop image
     */
    private void handleCrop(int resultCode, Intent result) {
        AppLog.d(TAG, "handleCrop()");

        // On success, the cropped file's EXIF orientation decides the path. A rotated image is
        // decoded, turned upright and saved to getOutputMediaFile; otherwise the crop output is
        // used as is. Any exception in this block falls back to loading the crop output into the
        // profile view.
        if (resultCode == RESULT_OK) {
            AppLog.d(TAG, "Crop.getOutput(result): " + Crop.getOutput(result));
            AppLog.d(TAG, "Crop.getOutput getPath: " + Crop.getOutput(result).getPath());
            AppLog.d(TAG, "Crop.getOutputgetQuery: " + Crop.getOutput(result).getQuery());
            Bitmap bitmap = null;
            mCameraImageUri = Crop.getOutput(result);
            try {
                // The orientation is read from the file at the crop output's path. If that fails,
                // the catch below loads the crop output unrotated.
                ExifInterface ei = new ExifInterface(mCameraImageUri.getPath());
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);

                // Only the three plain rotations map to an angle. Every other orientation value,
                // including mirrored ones, leaves 0 and takes the unrotated path.
                int angle = 0;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    angle = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    angle = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    angle = 270;
                }

                AppLog.d(TAG, "NW angle: " + angle);

                if (angle != 0) {
                    Matrix mat = new Matrix();
                    mat.postRotate(angle);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // BitmapFactory rounds inSampleSize down to a power of two, so 3 decodes at
                    // half size: a 1200 by 1200 crop becomes 600 by 600.
                    options.inSampleSize = 3;
                    FileInputStream fis = new FileInputStream(mCameraImageUri.getPath());
                    bitmap = BitmapFactory.decodeStream(fis, null, options);
                    fis.close();
                    // The matrix rotation swaps width and height for 90 and 270 degrees; for
                    // example, 600 by 400 becomes 400 by 600.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);

                    // Any existing file at the output path is deleted, so the rotated image
                    // replaces it.
                    File file = getOutputMediaFile();
                    AppLog.d(TAG, "NW file: " + file.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        // mCameraImageUri moves to the rotated file only after the write succeeds.
                        // If the write fails, the URI still points at the crop output.
                        mCameraImageUri = Uri.fromFile(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppLog.d(TAG, "NW file1: " + file.getPath());
                    // Only the profile flow shows the in-memory rotated bitmap; a document crop is
                    // previewed only through mPreviewFileMap.
                    if (isProfileImage) {
                        viewHolder.mivProfilePic.setImageBitmap(bitmap);
                    }

                } else {
                    if (isProfileImage) {
                        Glide.with(this).load(Crop.getOutput(result).toString())
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.drawable.ic_user_registeration)
                                .fitCenter()
                                .error(R.drawable.ic_user_registeration)
                                .into(new BitmapImageViewTarget(viewHolder.mivProfilePic) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        AppLog.d(TAG, "setResource() ");
                                        viewHolder.mivProfilePic.setImageBitmap(resource);
                                        Animation fadeIn = AnimationUtils.loadAnimation(UserProfileActivity.this, android.R.anim.fade_in);
                                        viewHolder.mivProfilePic.setAnimation(fadeIn);
                                        fadeIn.start();
                                    }
                                });
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (isProfileImage) {
                    Glide.with(this).load(Crop.getOutput(result).toString())
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.drawable.ic_user_registeration)
                            .fitCenter()
                            .error(R.drawable.ic_user_registeration)
                            .into(new BitmapImageViewTarget(viewHolder.mivProfilePic) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    viewHolder.mivProfilePic.setImageBitmap(resource);
                                    Animation fadeIn = AnimationUtils.loadAnimation(UserProfileActivity.this, android.R.anim.fade_in);
                                    viewHolder.mivProfilePic.setAnimation(fadeIn);
                                    fadeIn.start();
                                }
                            });
                }
            }

        } else if (resultCode == Crop.RESULT_ERROR && result != null && Crop.getError(result) != null) {
            // Only an error result carrying an error is shown; a cancelled crop shows nothing.
            Utility.showDialog(UserProfileActivity.this, getString(R.string.app_name_mone), Crop.getError(result).getMessage(), getString(R.string.btn_ok));
        }
    }

    /**
     * Being static, the value is shared by every instance of this activity in the process rather
     * than held per screen.
     */
    private static boolean isProfileImage = false;

    /**
     * Handles every returning picker, camera and crop result. The request code chooses a branch
     * that sets mCameraImageUri or copies a document. The result then goes to the profile photo
     * or, through mTvFilename, to one document slot, whose update flag is set when the file
     * differs from the stored path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mUri = null;

        AppLog.d(TAG, "resultCode: " + resultCode);
        AppLog.d(TAG, "requestCode: " + requestCode);

        // A picked gallery image goes to the crop step. The profile view shows it right away and
        // is updated again when the crop returns.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
            if (isProfileImage) {
                Glide.with(this).load(data.getData()).asBitmap().centerCrop()
                        .error(R.drawable.ic_user_registeration).into(viewHolder.mivProfilePic);
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            // handleCrop runs first because it sets mCameraImageUri, which the lines below assign
            // to the profile photo or the document slot. This branch runs for any crop result
            // code.
            handleCrop(resultCode, data);
            if (isProfileImage) {
                mProfileImgUri = mCameraImageUri;
            } else if (mCameraImageUri != null) {
                mUri = mCameraImageUri.getPath();
                // The preview entry is keyed by the ImageView chosen in onClick.
                setPreviewFile(mImgPreview.getId(), mCameraImageUri.getPath());

            }

        } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            AppLog.d(TAG, "CAPTURE");
            AppLog.d(TAG, "mProfileImageUri: " + mCameraImageUri);
            // The returned intent is not used here. The saved path is parsed into a URI with no
            // scheme, whose getPath gives back that same path.
            mCameraImageUri = Uri.parse(path);
            if (isProfileImage) {
                mProfileImgUri = mCameraImageUri;
            } else {
                mUri = mCameraImageUri.getPath();
                setPreviewFile(mImgPreview.getId(), ""+mCameraImageUri);
            }

        } else if (requestCode == PICK_DOCUMENT_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // A picked PDF is copied into app storage. Its file name comes from
            // StorageClientFragment.getPath when the resolver reports no MIME type, and otherwise
            // from the DISPLAY_NAME column of a provider query.
            mFileUri = data.getData();

            AppLog.d(TAG, "DOCUMENT");
            AppLog.d(TAG, "mFileUri: " + mFileUri);


            if (data != null) {
                Uri uri = data.getData();
                Log.i(TAG, "Uri: " + uri.toString());
                String auth = null;
                if (getContentResolver().getType(uri) == null) {
                    // The URI is resolved to a file path, and only its last name part is kept.
                    auth = StorageClientFragment.getPath(this, uri);
                    File file = new File(auth);
                    mFileName = file.getName();

                } else {

                    Uri returnUri = data.getData();
                    Cursor returnCursor =
                            getContentResolver().query(returnUri, null, null, null, null);
                    // Read the display name and size of the picked document
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                    returnCursor.moveToFirst();
                    mFileName = returnCursor.getString(nameIndex);
                    String size = Long.toString(returnCursor.getLong(sizeIndex));
                    returnCursor.close();

                }
                // The copy goes to the app's external files directory under the picked name. new
                // File(name).getName() drops any directory part, so "a/b/gst.pdf" becomes
                // "gst.pdf". A failed copy returns before any slot or profile handling.
                final File path = getExternalFilesDir(null);

                // Copy the picked document into the app's external files directory.
                try {
                    mNewFile = new File(path + "/" + new File(String.valueOf(mFileName)).getName());

                    copyFileStream(mNewFile, uri, UserProfileActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The upload uses the local copy's path, while the preview keeps the picker's URI.
                mUri = mNewFile.getPath();
                setPreviewFile(mImgPreview.getId(), uri.toString());
            }
        }


        // Routes a new document path to the slot whose file-name view was chosen in onClick. The
        // slot is flagged when it has no stored path or the new URI differs; for example, stored
        // /a/gst.pdf and new /b/gst.pdf set isGstUpdated.
        if (!isProfileImage && mUri != null) {
            if (mTvFilename.getId() == R.id.tv_fssai_file_name) {
                mFssaiUri = Uri.parse(mUri);
                if (custFSSAIpath == null || !mFssaiUri.equals(Uri.parse(custFSSAIpath))) {
                    isfssaiUpdated = true;
                }
            } else if (mTvFilename.getId() == R.id.tv_gst_file_name) {
                mGstri = Uri.parse(mUri);


                if (custGSTpath == null || !mGstri.equals(Uri.parse(custGSTpath))) {
                    isGstUpdated = true;
                }

            } else if (mTvFilename.getId() == R.id.tv_pan_file_name) {
                mPanUri = Uri.parse(mUri);
                if (custPANpath == null || !mPanUri.equals(Uri.parse(custPANpath))) {
                    isPanUpdated = true;
                }

            } else if (mTvFilename.getId() == R.id.tv_bank_account_file_name) {
                mBankacUri = Uri.parse(mUri);
                if (custBankAccpath == null || !mBankacUri.equals(Uri.parse(custBankAccpath))) {
                    isBankAccNoUpdated = true;
                }
            } else if (mTvFilename.getId() == R.id.tv_partnership_deed_file_name) {
                mPartDeedUri = Uri.parse(mUri);
                if (custPartDeedpath == null || !mPartDeedUri.equals(Uri.parse(custPartDeedpath))) {
                    isPartDeedUpdated = true;
                }
            }


        }

        // Profile results end here. The image is reloaded from its file path with a fade-in, and
        // the static flag is cleared so the next result counts as a document unless the flag is
        // set again.
        if ((isProfileImage) && (mProfileImgUri != null)) {
            Glide.with(this).load(mProfileImgUri.getPath())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ic_user_registeration)
                    .fitCenter()
                    .error(R.drawable.ic_user_registeration)
                    .into(new BitmapImageViewTarget(viewHolder.mivProfilePic) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            viewHolder.mivProfilePic.setImageBitmap(resource);
                            Animation fadeIn = AnimationUtils.loadAnimation(UserProfileActivity.this, android.R.anim.fade_in);
                            viewHolder.mivProfilePic.setAnimation(fadeIn);
                            fadeIn.start();
                        }
                    });
            isProfileImage = false;
        }
    }

    /**
     * Copies the provider stream to aNewFile in 1 KB chunks. Exceptions during the copy are
     * printed and rethrown, and both streams are closed in finally.
     */
    private void copyFileStream(File aNewFile, Uri aUri, Context context)
            throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getContentResolver().openInputStream(aUri);
            // FileOutputStream overwrites an existing file of the same name.
            os = new FileOutputStream(aNewFile);
            byte[] buf = new byte[1024];
            int iLen;
            // read returns -1 at end of stream, which ends the loop. Each chunk is written with
            // its actual length, so a short last read copies only its own bytes.
            while ((iLen = is.read(buf)) > 0) {
                os.write(buf, 0, iLen);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        } finally {
            is.close();
            os.close();
        }
    }

    /**
     * Decodes the full image, not just its bounds, at RGB_565. That format stores each pixel in 2
     * bytes without alpha instead of ARGB_8888's 4, so a 1000 by 1000 image takes about 2 MB
     * instead of 4 MB.
     */
    private static BitmapFactory.Options provideCompressionBitmapFactoryOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return options;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Fills the form from the server's profile: name, email, country button, formatter and mobile,
     * then loads the profile image. It also stores the mobile and country id in preferences. The
     * progress bar is hidden on every outcome of the image load, and at once when no image is set.
     */
    private void displayValue(GetCustomerInfoResponse customerInfoResponse) {

        AppLog.i(TAG, "displayValue() " + ModelApp.getGsonWithExpose().toJson(customerInfoResponse));
        viewHolder.medtName.setText(customerInfoResponse.getName());
        miCountrId = customerInfoResponse.getCountry();
        msCountry = countryInfoDAO.getCountryName(customerInfoResponse.getCountry());
        msEmailId = customerInfoResponse.getEmail();
        // A stored email is shown disabled and greyed, so only an empty email can be typed in
        // here.
        if (!TextUtils.isEmpty(msEmailId)) {


            viewHolder.medEmail.setText(msEmailId);
            viewHolder.medEmail.setEnabled(false);
            viewHolder.medEmail.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));

        }
        // Finds the country's position by name. It falls back to 0, the "Select Country"
        // placeholder, when no entry matches.
        if (msCountry != null) {
            int iCountryPos = 0;

            for (int iPosition = 0; iPosition < mCountryInfoList.size(); iPosition++) {
                if (mCountryInfoList.get(iPosition).getCountryName().equals(msCountry)) {
                    AppLog.i(TAG, "Country Pos: " + iCountryPos);
                    iCountryPos = iPosition;
                    break;
                }
            }

            // getCountryData rebuilds the lists from the same DAO, so the position found above
            // still indexes the right display text.
            viewHolder.aupTxtCountry.setText(getCountryData().get(iCountryPos));
            msCountryISDCode = countryInfoDAO.getCountryISDCode(msCountry);
            msCountryCode = countryInfoDAO.getCountryCode(msCountry);
            // With a known country, the formatter uses its region code. formateNumber here works
            // on whatever the field already holds. The loaded number set further down is formatted
            // by the text watcher, since the formatter is in place by then.
            if (msCountryISDCode != null) {
                asYouTypeFormatter = phoneUtil.getAsYouTypeFormatter(msCountryCode);
                if (asYouTypeFormatter != null) {
                    formateNumber();
                }
                viewHolder.medtMobileNo.setEnabled(true);
            } else {
                // Without an ISD code, or without a country at all, the device locale's region
                // picks the formatter.
                asYouTypeFormatter = phoneUtil.getAsYouTypeFormatter(Locale.getDefault().getCountry());
            }
        } else {
            asYouTypeFormatter = phoneUtil.getAsYouTypeFormatter(Locale.getDefault().getCountry());
        }
        // Kept raw. Submit compares digits only, so formatting added by the watcher does not count
        // as a change.
        this.init_mobile = customerInfoResponse.getMobile();
        viewHolder.medtMobileNo.setText(customerInfoResponse.getMobile());
        // The customer id is decrypted here and re-encrypted inside storeUserInfoInPreference.
        storeUserInfoInPreference(CryptLibUtil.M1Decrypt(msCustomerId), customerInfoResponse.getMobile(), countryInfoDAO.getCountryName(customerInfoResponse.getCountry()));

        AppLog.i(TAG, "getUserImage: " + customerInfoResponse.getUserImage());
        // The image URL is the base image URL followed by the relative path from the response.
        if (customerInfoResponse.getUserImage() != null && !TextUtils.isEmpty(customerInfoResponse.getUserImage())) {
            AppLog.d(TAG, "getUserImage: " + MoneApp.getBaseImageUrl() + customerInfoResponse.getUserImage());

            Glide.with(this).load(MoneApp.getBaseImageUrl() + customerInfoResponse.getUserImage())
                    .asBitmap()
                    .centerCrop()
                    .fitCenter()
                    .placeholder(R.drawable.ic_user_registeration)
                    .error(R.drawable.ic_user_registeration)
                    .listener(new RequestListener<String, Bitmap>() {
                        // Returning false from both listener methods lets Glide go on to the error
                        // drawable or the target below; the listener only hides the progress bar.
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            AppLog.d(TAG, "onException(): ");
                            e.printStackTrace();
                            viewHolder.progressBar.setVisibility(View.GONE); // disable progress bar
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            AppLog.d(TAG, "onResourceReady(): ");
                            viewHolder.progressBar.setVisibility(View.GONE); // disable progress bar
                            return false;
                        }

                    }).into(new BitmapImageViewTarget(viewHolder.mivProfilePic) {
                @Override
                protected void setResource(Bitmap resource) {
                    AppLog.d(TAG, "setResource(): ");
                    viewHolder.mivProfilePic.setImageBitmap(resource);
                    Animation fadeIn = AnimationUtils.loadAnimation(UserProfileActivity.this, android.R.anim.fade_in);
                    viewHolder.mivProfilePic.setAnimation(fadeIn);
                    fadeIn.start();
                    viewHolder.progressBar.setVisibility(View.GONE); // disable progress bar
                }
            });
        } else {
            viewHolder.progressBar.setVisibility(View.GONE); // disable progress bar
        }
    }

    /**
     * Action 120 marks the profile as updated in the social_login preferences, returns RESULT_OK
     * and closes the screen. Action 126 puts focus on the mobile field. Other actions are ignored.
     */
    @Override
    public void alertDialogButtonClick(int aiAction) {
        AppLog.i(TAG, "activity callback=" + aiAction);
        switch (aiAction) {

            case 120:
                MoneApp.getSharedPreferenceEditor("social_login", MODE_PRIVATE).putBoolean("isProfileUpdated", true).commit();
                setResult(RESULT_OK);
                finish();

                break;
            case 126:
                viewHolder.medtMobileNo.requestFocus();
                break;
            default:
                break;
        }

    }

    /**
     * Writes the country id from miCountrId to the user_info preferences, along with the mobile
     * and customer id encrypted with CryptLibUtil.M1Encrypt. commit writes synchronously.
     */
    private void storeUserInfoInPreference(String aStrCustomerId, String aStrMobileNumber, String aStrCountry) {
        MoneApp.getSharedPreferenceEditor("user_info", MODE_PRIVATE).putInt("customerCountry", miCountrId).putString("customerMobile", CryptLibUtil.M1Encrypt(aStrMobileNumber)).putString("customerId", CryptLibUtil.M1Encrypt(aStrCustomerId)).commit();
    }

    /**
     * A user who came from home and has no stored mobile or email is sent to login instead of
     * going back. The mobile is stored encrypted, so it is decrypted before the empty check.
     */
    @Override
    public void onBackPressed() {
        String sMobileNo = MoneApp.getSharedPreference("login", MODE_PRIVATE)
                .getString("customerMobile", "");
        String email = MoneApp.getSharedPreference("login", MODE_PRIVATE)
                .getString("email", "");
        AppLog.d(TAG, "sMobileNo: " + sMobileNo);

        String mobile = CryptLibUtil.M1Decrypt(sMobileNo);

        AppLog.d(TAG, "mobile: " + mobile);
        if (isFromHome && (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(email))) {
            redirectUserToLoginScreen();
        } else {
            overridePendingTransition(R.anim.transition_left_to_right, R.anim.transition_right_to_left);
            super.onBackPressed();
        }
    }

    /**
     * Applies a country chosen in the dialog. It updates the country button, name, region code and
     * id, switches the formatter and reformats the mobile number. A null choice disables the text
     * input layout and its hint and falls back to the device locale's formatter.
     */
    @Override
    public void onOptionSelected(CountryInfo aCountryInfo) {
        if (aCountryInfo == null) {
            viewHolder.tilSignupMobileNo.setEnabled(false);
            viewHolder.medtMobileNo.setEnabled(false);
            viewHolder.tilSignupMobileNo.setHintEnabled(false);
        } else {
            viewHolder.tilSignupMobileNo.setEnabled(true);
            viewHolder.medtMobileNo.setEnabled(true);
            viewHolder.tilSignupMobileNo.setHintEnabled(true);
        }
        viewHolder.medtMobileNo.setEnabled(true);
        if (aCountryInfo != null) {
            viewHolder.aupTxtCountry.setText(aCountryInfo.getCountryName() + " (" + aCountryInfo.getISDCode() + ")");
        }

        if (aCountryInfo != null) {
            msCountry = aCountryInfo.getCountryName();
            msCountryCode = aCountryInfo.getCountryCode();
            // The id is looked up by country name in the local table.
            miCountrId = countryInfoDAO.getCountryId(msCountry);
            asYouTypeFormatter = phoneUtil.getAsYouTypeFormatter(aCountryInfo.getCountryCode());
            formateNumber();
        } else {
            viewHolder.medtMobileNo.setEnabled(true);
            asYouTypeFormatter = phoneUtil.getAsYouTypeFormatter(Locale.getDefault().getCountry());
        }

        // The digits are run through the new formatter and then written back unformatted. setText
        // fires the text watcher, which formats them again with the same formatter, so the field
        // ends up in the new country's format.
        if (!TextUtils.isEmpty(viewHolder.medtMobileNo.getText())) {
            String enterNumber = viewHolder.medtMobileNo.getText().toString().replaceAll("[^\\d.]", "");
            String formatted = null;
            for (int iIndex = 0; iIndex < enterNumber.length(); iIndex++) {
                formatted = asYouTypeFormatter.inputDigit(enterNumber.charAt(iIndex));
                AppLog.i(TAG, "AsYouTypeFormatter - formatted:" + formatted);
            }

            asYouTypeFormatter.clear();
            viewHolder.medtMobileNo.setText(enterNumber);
        }
    }

    /**
     * The country DAO is cleared and the presenter taken off its bus before the activity is
     * destroyed, undoing the setup in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (countryInfoDAO != null) {
            countryInfoDAO.clear();
            countryInfoDAO = null;
        }

        mPresenter.unRegisterBus();
        super.onDestroy();
    }

    /**
     * SHow Error Message for user input
     *
     * @param message   - Error Message
     */
    @Override
    public void showError(String message) {
        // The keyboard and progress dialog are closed first, so the snackbar is not hidden behind
        // them.
        Utility.hideKeyboard(UserProfileActivity.this);
        hideProgressbar();
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    /**
     * Show a message asking the user to select a country
     */
    @Override
    public void selectCountry(String message) {
        hideProgressbar();
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    /**
     * Show an error on the mobile number field if it has a wrong format
     */
    @Override
    public void mobileNumberError(String message) {

        hideProgressbar();
        viewHolder.medtMobileNo.setError(message);
        requestFocus(viewHolder.medtMobileNo);
    }

    /**
     * execute Show error if on wrong format of name entered
     */
    @Override
    public void nameError(String message) {

        hideProgressbar();
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
    }

    /**
     * SHow Error Message,in case of no internet
     */
    @Override
    public void showInternetConnectionError() {
        // LENGTH_INDEFINITE keeps the message until it is dismissed or replaced. The progress
        // dialog is left as it is.
        Utility.showSnackBar(viewHolder.mCoordinatorLayout, getString(R.string.msg_no_internet_message), Snackbar.LENGTH_INDEFINITE);
    }


    @Override
    public void showProgressbar() {

        // Shows the shared progress dialog with an empty message; hideProgressbar closes it
        // through the same utility.
        Utility.showProgressDialog(UserProfileActivity.this, "");
    }

    @Override
    public void hideProgressbar() {

        Utility.hideProgressDialog();
    }

    /**
     * Profile data has arrived: the error view is hidden and the form and floating button are
     * shown before the fields are filled.
     */
    @Override
    public void onCustomerDetail(GetCustomerInfoResponse aGetCustomerInfoResponse) {
        viewHolder.errorViewUserProfile.setVisibility(View.GONE);
        viewHolder.content_frame.setVisibility(View.VISIBLE);
        viewHolder.mFloatingActionButton.setVisibility(View.VISIBLE);

        displayValue(aGetCustomerInfoResponse);
    }

    /**
     * Saves the new image and name to the login preferences, each encrypted, or as an empty string
     * when empty. It then marks the profile as updated, rewrites user_info, and finishes with the
     * new id, name, image and email as result extras.
     */
    @Override
    public void onUpdateProfileSuccess(UpdateCustomerInfoResponse updateCustomerInfo) {
        viewHolder.errorViewUserProfile.setVisibility(View.GONE);
        viewHolder.content_frame.setVisibility(View.VISIBLE);
        viewHolder.mFloatingActionButton.setVisibility(View.VISIBLE);
        //Update Saved information
        MoneApp.getSharedPreferenceEditor("login", MODE_PRIVATE).putString("customerImage",
                (TextUtils.isEmpty(updateCustomerInfo.getCustomerImage())) ? "" : CryptLibUtil.M1Encrypt(updateCustomerInfo.getCustomerImage()))
                .putString("name", (TextUtils.isEmpty(msName)) ? "" : CryptLibUtil.M1Encrypt(msName)).commit();
        if (updateCustomerInfo.getCustomerImage() != null) {
            Glide.with(this).load(updateCustomerInfo.getCustomerImage())
                    .centerCrop()
                    .placeholder(R.drawable.ic_user_registeration)
                    .fitCenter()
                            // image to display if error occurs
                    .error(R.drawable.ic_user_registeration);
        }
        deleteCachFile();
        MoneApp.getSharedPreferenceEditor("social_login", MODE_PRIVATE).putBoolean("isProfileUpdated", true).commit();
        storeUserInfoInPreference(updateCustomerInfo.getCustomerId(), msmobile, msCountry);
        Intent intent = new Intent();
        intent.putExtra("CustomerId", updateCustomerInfo.getCustomerId());
        intent.putExtra("CustomerName", msName);
        intent.putExtra("CustomerImage", updateCustomerInfo.getCustomerImage());
        intent.putExtra("CustomerEmail", msEmailId);
        // RESULT_OK with these extras tells the calling screen that the update went through.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Second step of the start-up load begun with doCountryList: the profile is requested next.
     */
    @Override
    public void updateCountryList() {

        mPresenter.getProfileDetail(msCustomerId);

    }

    /**
     * Replaces the form with the error view. Type 1 is no internet, type 2 an HTTP error whose
     * text comes from errorCode, and type 3 a server message with a default when it is empty. Each
     * type offers retry.
     */
    @Override
    public void setViewFor(int viewTYpe, int errorCode, String errorMessage, String errorResponse) {

        switch (viewTYpe) {

            case 1:
                viewHolder.errorViewUserProfile.setConfig(ErrorView.Config.create()
                        .subtitle(getString(R.string.msg_no_internet_message))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true).build());
                viewHolder.errorViewUserProfile.setVisibility(View.VISIBLE);
                viewHolder.content_frame.setVisibility(View.GONE);
                viewHolder.mFloatingActionButton.setVisibility(View.GONE);
                break;

            case 2:

                viewHolder.errorViewUserProfile.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(HttpUtility.getHttpErrorMessage(getViewActivity(), errorCode))
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true).build());
                viewHolder.errorViewUserProfile.setVisibility(View.VISIBLE);
                viewHolder.content_frame.setVisibility(View.GONE);
                viewHolder.mFloatingActionButton.setVisibility(View.GONE);
                break;

            case 3:

                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.msg_server_error_message1);
                }

                viewHolder.errorViewUserProfile.setConfig(ErrorView.Config.create()
                        .title(getResources().getString(R.string.msg_http_title))
                        .subtitle(errorMessage)
                        .retryText(getString(R.string.btn_retry))
                        .retryVisible(true).build());
                viewHolder.errorViewUserProfile.setVisibility(View.VISIBLE);
                viewHolder.content_frame.setVisibility(View.GONE);
                viewHolder.mFloatingActionButton.setVisibility(View.GONE);
                break;
        }
        // Recorded for every type so onRetry knows what to repeat. A type outside 1 to 3 changes
        // no views and makes retry do nothing.
        this.miCurrentView = viewTYpe;
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }


    /**
     * Holds the screen's views, bound by ButterKnife in the constructor. As an inner class, it can
     * register the activity as the error view's retry listener. The branding image is made visible
     * only when MoneApp.isMisBrandVisible returns true.
     */
    class ViewHolder {

        @BindView(R.id.edtMobileNo)
        EditText medtMobileNo;
        @BindView(R.id.edtName)
        EditText medtName;
        @BindView(R.id.edtEmail)
        EditText medEmail;
        @BindView(R.id.rs_ivProfileImage)
        ImageView mivProfilePic;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.coordinatorLayout)
        CoordinatorLayout mCoordinatorLayout;
        @BindView(R.id.fltoingbutton)
        FloatingActionButton mFloatingActionButton;
        @BindView(R.id.errorViewUserProfile)
        ErrorView errorViewUserProfile;
        @BindView(R.id.content_frame)
        RelativeLayout content_frame;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.ivBrand)
        ImageView mIvBranding;
        @BindView(R.id.aupTxtCountry)
        Button aupTxtCountry;
        @BindView(R.id.tilSignupMobileNo)
        TextInputLayout tilSignupMobileNo;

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
        @BindView(R.id.edt_gst_number)
        EditText edt_gst_number;
        @BindView(R.id.edt_pan_number)
        EditText edt_pan_number;

        @BindView(R.id.layout_document_upload)
        LinearLayout layout_document_upload;


        ViewHolder(final Activity activity) {
            // Binding comes first because the next lines use the bound fields.
            ButterKnife.bind(this, activity);
            errorViewUserProfile.setOnRetryListener(UserProfileActivity.this);
            if (MoneApp.isMisBrandVisible()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }

        }
        ArrayAdapter<String> adapter;

    }
}
