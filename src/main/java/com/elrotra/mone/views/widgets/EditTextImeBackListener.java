package com.elrotra.mone.views.widgets;

/**
 * Told when the user closes the soft keyboard with the back key while an EditTextBackEvent has
 * focus.
 */
public interface EditTextImeBackListener {

    void onImeBack();
}
