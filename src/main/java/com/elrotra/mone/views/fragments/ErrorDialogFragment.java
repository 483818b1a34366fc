/*
 * Shows whatever Dialog was last passed to setDialog, because onCreateDialog returns that stored
 * instance, so setDialog has to be called before the fragment is shown.
 */
package com.elrotra.mone.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ErrorDialogFragment extends DialogFragment {


    private Dialog mDialog = null;

    public void setDialog(Dialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return mDialog;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
