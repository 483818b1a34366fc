package com.elrotra.mone.views.listners;

/**
 * A row of a list was tapped; position indexes the adapter's list.
 */
public interface OnRecyclerItemClickListener {

    void onItemClick(int position);
}
