package com.elrotra.mone.views.listners;

/**
 * Row callbacks of StoreBranchListAdapter (favourite branches); positions index the adapter's list.
 */
public interface OnFavouriteBranchItemClickListener {

    void onItemClick(int position);

    /**
     * The footer row was reached, so the next page should be requested.
     */
    void onLoadMore();

    /**
     * The row's open-store button was tapped.
     */
    void openStore(int position);
}
