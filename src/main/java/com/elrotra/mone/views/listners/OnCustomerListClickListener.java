package com.elrotra.mone.views.listners;

/**
 * Row callbacks of ContactListAdapter; positions index the adapter's list.
 */
public interface OnCustomerListClickListener {

    void onItemClick(int position);

    /**
     * The row's edit button was tapped.
     */
    void onItemEdit(int position);
}
