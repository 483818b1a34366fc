package com.elrotra.mone.views.listners;

/**
 * Callbacks from a paged order/customer list (OrderInboxAdapter) to the screen that hosts it.
 */
public interface AddOrderDetailListener {

    /**
     * A row was tapped; position indexes the list the adapter was given.
     */
    void addOrderDetails(int position);

    /**
     * The footer row was reached, so the host should request the next page.
     */
    void callLoadMoreOrderList();

    /**
     * Puts the host's toolbar back to its normal state.
     */
    void resetToolbar();
}
