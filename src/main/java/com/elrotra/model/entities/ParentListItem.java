package com.elrotra.model.entities;

import java.util.List;

/**
 * Implemented by objects used as parent items of an expandable list.
 */
public interface ParentListItem {

    /**
     * @return the child items of this parent
     */
    List<?> getChildItemList();

    /**
     * Nested parent items under this one, as distinct from the plain children returned by
     * getChildItemList.
     */
    List<? extends ParentListItem> getSubItemList();

    /**
     * @return {@code true} if this parent starts out expanded, {@code false} if collapsed
     */
    boolean isInitiallyExpanded();
}
