/*
 * Lets an item expose its children as a list of any element type and say whether it starts
 * expanded.
 */
package com.elrotra.model.entities;

import java.util.List;

public  interface SubParentListItem
{
    public abstract List<?> getChildItemList();
    public abstract boolean isInitiallyExpanded();
}
