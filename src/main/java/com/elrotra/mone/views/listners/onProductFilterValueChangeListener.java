package com.elrotra.mone.views.listners;

/**
 * Implemented by ProductFilterActivity: a value of the current filter key was (un)checked.
 */
public interface onProductFilterValueChangeListener {

    void onProductFilterValueChange(int position, boolean isChecked);
}
