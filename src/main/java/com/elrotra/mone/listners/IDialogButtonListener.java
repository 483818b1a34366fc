/*
 * Callback reporting a dialog's id and a string value when its button is clicked.
 */
package com.elrotra.mone.listners;

public interface IDialogButtonListener {

    void onClickDialogButton(final int dialogId, final String value);
}
