/*
 * Flattens parent items into the single ordered list that an expandable RecyclerView adapter
 * displays, wrapping each top-level parent in a ParentWrapper at indentation 0. A parent that is
 * not initially expanded adds only its wrapper. An expanded one is marked expanded and followed by
 * its own children, then by each sub-parent and that sub-parent's children.
 */
package com.elrotra.mone.views.adapters;

import com.elrotra.model.entities.ParentListItem;
import com.elrotra.model.entities.ParentWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Container to keep all the utility methods required by the adapter
 */
public class ExpandableRecyclerAdapterHelper {

    public static List<Object> generateParentChildItemList(List<? extends ParentListItem> parentItemList) {
        List<Object> parentWrapperList = new ArrayList<>();
        ParentWrapper parentWrapper;
        ParentListItem parentListItem;
        int parentListItemCount = parentItemList.size();
        for (int i = 0; i < parentListItemCount; i++) {
            parentListItem = parentItemList.get(i);
            parentWrapper = new ParentWrapper(parentListItem, 0);

            parentWrapperList.add(parentWrapper);

            // Expansion goes one level deep: sub-parents' own sub-items are not walked. Example:
            // expanded A with children a1, a2 and sub-parent B holding b1 yields [A, a1, a2, B at
            // indentation 1, b1]; a collapsed parent C adds only [C].
            if (parentWrapper.isInitiallyExpanded()) {
                parentWrapper.setExpanded(true);
                int childListItemCount = parentWrapper.getChildItemList().size();
                for (int j = 0; j < childListItemCount; j++) {
                    parentWrapperList.add(parentWrapper.getChildItemList().get(j));
                }

                // expanded sub-parents are added one indentation level deeper, followed by their children
                int subParentListItemCount = parentWrapper.getSubItemList().size();
                for (int j = 0; j < subParentListItemCount; j++) {
                    parentWrapperList.add(new ParentWrapper((ParentListItem) parentWrapper.getSubItemList().get(j), true, parentWrapper.getIndentation() + 1));

                    int subChildListItemCount =  ((ParentListItem) parentWrapper.getSubItemList().get(j)).getChildItemList().size();
                    for (int k = 0; k < subChildListItemCount; k++) {
                        parentWrapperList.add(((ParentListItem) parentWrapper.getSubItemList().get(j)).getChildItemList().get(k));
                    }
                }
            }

        }
        return parentWrapperList;
    }
}
