/*
 * Connects a FilterViewHolder to its views. The constructor looks up the toolbar, the expandable
 * filter list and the error view by id in source, checks each one's type and assigns it to the
 * matching holder field. A missing id fails at that point. unbind sets those fields to null and
 * then clears target, so calling unbind a second time throws IllegalStateException.
 */
package com.elrotra.mone.views.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class FilterFragment$FilterViewHolder_ViewBinding<T extends FilterFragment.FilterViewHolder> implements Unbinder {
  protected T target;

  public FilterFragment$FilterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mElvFilters = Utils.findRequiredViewAsType(source, R.id.elvFilterItems, "field 'mElvFilters'", ExpandableListView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mElvFilters = null;
    target.mErrorView = null;

    this.target = null;
  }
}
