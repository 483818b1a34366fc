/*
 * Filter screen contract: loadFilterData hands over the FilterModel list, and showError takes no
 * message, unlike most sibling views.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.FilterModel;

import java.util.List;

public interface FilterView extends BaseView {

    void loadFilterData(List<FilterModel> filterModels);

    void showProgressbar();

    void showError();

    void hideProgressbar();
}
