package com.elrotra.mone.views.listners;

/**
 * Implemented by ProductFilterActivity: another filter key was picked in ProductFilterKeysAdapter.
 */
public interface onProductFilterKeyChangeListener {

    void onProductFilterChange(int position);
}
