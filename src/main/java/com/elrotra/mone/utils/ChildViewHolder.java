package com.elrotra.mone.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder of a child row of an ExpandableRecyclerAdapter.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
