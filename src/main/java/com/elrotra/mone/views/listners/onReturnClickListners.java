package com.elrotra.mone.views.listners;

/**
 * Implemented by OrderHistoryActivity: the return button of an order row was tapped.
 */
public interface onReturnClickListners {

    void onPositionClicked(int position);
}
