package com.elrotra.mone.views.adapters;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elrotra.model.entities.ParentListItem;
import com.elrotra.model.entities.ParentWrapper;
import com.elrotra.mone.utils.ChildViewHolder;
import com.elrotra.mone.utils.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for a tree of parent rows, each of which can be expanded to show its
 * children and its sub-parents one indentation level deeper. The adapter keeps one flat list of
 * what is on screen: a ParentWrapper for each parent row and the child objects themselves for
 * child rows. Expanding a parent inserts its children and then its sub-parents (collapsed) right
 * below it; collapsing removes every row below it up to the next parent at the same or a
 * shallower level. Subclasses create and bind the two kinds of rows.
 *
 * @param <PVH> view holder of parent rows
 * @param <CVH> view holder of child rows
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {

    private static final String EXPANDED_POSITIONS_KEY = "ExpandableRecyclerAdapter.ExpandedPositions";
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<? extends ParentListItem> mParentItemList;
    private List<Object> mItemList;
    private ExpandCollapseListener mExpandCollapseListener;

    /**
     * Told when the user expands or collapses a parent row by tapping it; position is the
     * adapter position of that row.
     */
    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    /**
     * Top-level parents start collapsed unless they say they start expanded.
     */
    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        mParentItemList = parentItemList;
        mItemList = ExpandableRecyclerAdapterHelper.generateParentChildItemList(parentItemList);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        mExpandCollapseListener = expandCollapseListener;
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) instanceof ParentWrapper ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH parentViewHolder = onCreateParentViewHolder(viewGroup);
            parentViewHolder.setParentListItemExpandCollapseListener(this);
            return parentViewHolder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    /**
     * A parent holder gets its indentation and expanded state before the subclass binds it, so
     * the subclass can style the row from them.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mItemList.get(position);
        if (item instanceof ParentWrapper) {
            ParentWrapper parentWrapper = (ParentWrapper) item;
            PVH parentViewHolder = (PVH) holder;
            parentViewHolder.setIndentation(parentWrapper.getIndentation());
            parentViewHolder.setExpanded(parentWrapper.isExpanded());
            onBindParentViewHolder(parentViewHolder, position, parentWrapper.getParentListItem());
        } else {
            onBindChildViewHolder((CVH) holder, position, item);
        }
    }

    @Override
    public void onParentListItemExpanded(int position) {
        if (expandParent(position, true) && mExpandCollapseListener != null) {
            mExpandCollapseListener.onListItemExpanded(position);
        }
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        if (collapseParentRows(position) && mExpandCollapseListener != null) {
            mExpandCollapseListener.onListItemCollapsed(position);
        }
    }

    /**
     * Collapses the parent row at this adapter position without telling the listener. Does
     * nothing for a child row or a parent that is already collapsed.
     */
    public void collapseParent(int position) {
        collapseParentRows(position);
    }

    /**
     * Returns false when there is no collapsed parent at the position. notify says whether to
     * report the inserted rows to the RecyclerView.
     */
    private boolean expandParent(int position, boolean notify) {
        ParentWrapper parentWrapper = getParentWrapper(position);
        if (parentWrapper == null || parentWrapper.isExpanded()) {
            return false;
        }
        parentWrapper.setExpanded(true);
        List<Object> rows = new ArrayList<>();
        List<?> children = parentWrapper.getChildItemList();
        if (children != null) {
            rows.addAll(children);
        }
        List<? extends ParentListItem> subParents = parentWrapper.getSubItemList();
        if (subParents != null) {
            for (ParentListItem subParent : subParents) {
                rows.add(new ParentWrapper(subParent, parentWrapper.getIndentation() + 1));
            }
        }
        mItemList.addAll(position + 1, rows);
        if (notify) {
            notifyItemChanged(position);
            if (!rows.isEmpty()) {
                notifyItemRangeInserted(position + 1, rows.size());
            }
        }
        return true;
    }

    /**
     * Returns false when there is no expanded parent at the position.
     */
    private boolean collapseParentRows(int position) {
        ParentWrapper parentWrapper = getParentWrapper(position);
        if (parentWrapper == null || !parentWrapper.isExpanded()) {
            return false;
        }
        parentWrapper.setExpanded(false);
        int end = position + 1;
        while (end < mItemList.size()) {
            Object item = mItemList.get(end);
            if (item instanceof ParentWrapper
                    && ((ParentWrapper) item).getIndentation() <= parentWrapper.getIndentation()) {
                break;
            }
            end++;
        }
        int removed = end - position - 1;
        mItemList.subList(position + 1, end).clear();
        notifyItemChanged(position);
        if (removed > 0) {
            notifyItemRangeRemoved(position + 1, removed);
        }
        return true;
    }

    private ParentWrapper getParentWrapper(int position) {
        if (position < 0 || position >= mItemList.size()) {
            return null;
        }
        Object item = mItemList.get(position);
        return item instanceof ParentWrapper ? (ParentWrapper) item : null;
    }

    /**
     * Saves the adapter positions of the expanded parent rows.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        ArrayList<Integer> expandedPositions = new ArrayList<>();
        for (int i = 0; i < mItemList.size(); i++) {
            Object item = mItemList.get(i);
            if (item instanceof ParentWrapper && ((ParentWrapper) item).isExpanded()) {
                expandedPositions.add(i);
            }
        }
        savedInstanceState.putIntegerArrayList(EXPANDED_POSITIONS_KEY, expandedPositions);
    }

    /**
     * Rebuilds the rows with every parent collapsed and expands the saved positions from the top
     * down; each expansion only adds rows below it, so every saved position is reached in the
     * same place as before. Without saved state nothing changes.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        ArrayList<Integer> expandedPositions = savedInstanceState.getIntegerArrayList(EXPANDED_POSITIONS_KEY);
        if (expandedPositions == null) {
            return;
        }
        mItemList = new ArrayList<>();
        for (ParentListItem parentListItem : mParentItemList) {
            mItemList.add(new ParentWrapper(parentListItem, 0));
        }
        for (Integer position : expandedPositions) {
            expandParent(position, false);
        }
        notifyDataSetChanged();
    }
}
