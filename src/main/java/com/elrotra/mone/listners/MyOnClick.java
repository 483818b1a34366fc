/*
 * Turns a DialogInterface click into a MyOnClickListener call that carries a dialog id.
 * setDialogId must run before any click, and every button of that dialog reports only that id, not
 * which button was pressed.
 */
package com.elrotra.mone.listners;

import android.content.DialogInterface;

public class MyOnClick implements DialogInterface.OnClickListener {

    private static final String TAG = MyOnClick.class.getSimpleName();
    private int whichDialog;
    private MyOnClickListener listener;

    public void setDialogId(int mDialogId, MyOnClickListener listener) {
        whichDialog = mDialogId;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.alertDialogButtonClick(whichDialog);
    }

    public interface MyOnClickListener {
        void alertDialogButtonClick(int dialogId);
    }
}
