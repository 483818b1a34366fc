package com.elrotra.mone.views.listners;

import com.elrotra.model.entities.FilterModel;

import java.util.List;

/**
 * Implemented by the activity hosting FilterFragment in its right drawer.
 */
public interface FilterChangeListener {

    /**
     * Applies the filters picked in the drawer.
     */
    void doFilter(List<FilterModel> filterModels);

    void closeRightDrawer();
}
