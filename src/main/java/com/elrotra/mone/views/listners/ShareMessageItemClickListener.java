package com.elrotra.mone.views.listners;

/**
 * Row callbacks of ShareMessagesListAdapter.
 */
public interface ShareMessageItemClickListener {

    /**
     * @param id       the stored message's id
     * @param position its row in the adapter's list
     */
    void deleteItem(int id, int position);

    void shareMessage(int position);

    void onItemClick(int position);
}
