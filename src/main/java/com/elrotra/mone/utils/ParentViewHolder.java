package com.elrotra.mone.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder of a parent row of an ExpandableRecyclerAdapter. A tap on the row expands or
 * collapses it: the holder updates its own state, calls onExpansionToggled and tells the
 * adapter, which inserts or removes the rows below it. The adapter also sets the row's
 * indentation (0 for a top-level parent, one more per nesting level) before each bind.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ParentListItemExpandCollapseListener mParentListItemExpandCollapseListener;
    private boolean mExpanded;
    private int mIndentation;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Only records the state (subclasses also restyle the row here); it does not add or remove
     * rows.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public int getIndentation() {
        return mIndentation;
    }

    public void setIndentation(int indentation) {
        mIndentation = indentation;
    }

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mParentListItemExpandCollapseListener = listener;
    }

    /**
     * Called after a tap changed the state; expanded is the new state. Does nothing here.
     */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        if (mExpanded) {
            collapseView();
        } else {
            expandView();
        }
    }

    protected void expandView() {
        setExpanded(true);
        onExpansionToggled(true);
        if (mParentListItemExpandCollapseListener != null) {
            mParentListItemExpandCollapseListener.onParentListItemExpanded(getAdapterPosition());
        }
    }

    protected void collapseView() {
        setExpanded(false);
        onExpansionToggled(false);
        if (mParentListItemExpandCollapseListener != null) {
            mParentListItemExpandCollapseListener.onParentListItemCollapsed(getAdapterPosition());
        }
    }

    /**
     * Implemented by the adapter; position is the adapter position of the parent row.
     */
    public interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }
}
