package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.elrotra.framework.utils.AppLog;
import com.elrotra.mone.R;
import com.elrotra.mone.listners.IDialogButtonListener;

/**
 * Asks for the verification code (OTP) sent to the mobile number during sign-up. "Verify" calls
 * back onClickDialogButton(BUTTON_VERIFY, code) and "Resend" onClickDialogButton(BUTTON_RESEND,
 * null). The dialog stays open after a verify, so a wrong code can be typed again; the host
 * dismisses it once the registration went through.
 */
public class VerificationDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG = VerificationDialogFragment.class.getSimpleName();

    public static final int BUTTON_RESEND = -1;
    public static final int BUTTON_VERIFY = 1;

    /**
     * Set only by getNewInstance; a fragment recreated by the system has none and closes itself.
     */
    private IDialogButtonListener mListener;
    private EditText medtCode;

    public VerificationDialogFragment() {
    }

    public static VerificationDialogFragment getNewInstance(Activity activity, IDialogButtonListener listener) {
        VerificationDialogFragment fragment = new VerificationDialogFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_verification_code, container, false);
        medtCode = (EditText) view.findViewById(R.id.dvcEdtCode);
        Button btnVerify = (Button) view.findViewById(R.id.dvcBtnVerify);
        Button btnResend = (Button) view.findViewById(R.id.dvcBtnResend);
        btnVerify.setOnClickListener(this);
        btnResend.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mListener == null) {
            AppLog.e(TAG, "onStart(): no listener after recreation, closing");
            dismissAllowingStateLoss();
            return;
        }
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.dvcBtnVerify) {
            String code = medtCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                medtCode.setError(getString(R.string.error_please_enter_verification_code));
                return;
            }
            mListener.onClickDialogButton(BUTTON_VERIFY, code);
        } else if (v.getId() == R.id.dvcBtnResend) {
            medtCode.setText("");
            mListener.onClickDialogButton(BUTTON_RESEND, null);
        }
    }
}
