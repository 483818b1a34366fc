/*
 * Keeps a mutable expanded flag beside a ParentListItem and forwards the other questions to that
 * item: its initial expansion and its child and sub-item lists.
 */
package com.elrotra.model.entities;

import java.util.List;

/**
 * Wraps a ParentListItem in the flattened list of an expandable list, with its expanded state and
 * its indentation level (0 for a top-level parent).
 */
public class ParentWrapper {

    private ParentListItem mParentListItem;
    private boolean mExpanded;
    private int mIndentation;

    /**
     * Starts collapsed whatever the item's isInitiallyExpanded returns; callers who want that
     * state pass it to the three-argument constructor.
     */
    public ParentWrapper(ParentListItem parentListItem, int indentation) {
        this(parentListItem, false, indentation);
    }

    public ParentWrapper(ParentListItem parentListItem, boolean expanded, int indentation) {
        mParentListItem = parentListItem;
        mExpanded = expanded;
        mIndentation = indentation;
    }

    public ParentListItem getParentListItem() {
        return mParentListItem;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public int getIndentation() {
        return mIndentation;
    }

    public boolean isInitiallyExpanded() {
        // Reads the item on each call rather than mExpanded, so it can differ from isExpanded
        // after setExpanded. A null item throws NullPointerException here and in both list
        // getters.
        return mParentListItem.isInitiallyExpanded();
    }

    public List<?> getChildItemList() {
        return mParentListItem.getChildItemList();
    }

    public List<? extends ParentListItem> getSubItemList() {
        return mParentListItem.getSubItemList();
    }
}
