/*
 * Binds the five views of the holder: the constructor looks up each one by id in the given source
 * view and writes it into the target's fields, and unbind clears those same fields. It must run
 * after the layout holding these ids is set, and unbind may be called only once.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

public class StatasticsActivity$CustomerListViewHolder_ViewBinding<T extends StatasticsActivity.CustomerListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws an exception naming the field if its id is missing or the view has
   * another type, so a layout change shows up here.
   */
  public StatasticsActivity$CustomerListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mrvProductList = Utils.findRequiredViewAsType(source, R.id.asRvStatatics, "field 'mrvProductList'", RecyclerViewEmptySupport.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.amoiErrorView, "field 'mErrorView'", ErrorView.class);
    target.progressLayout = Utils.findRequiredView(source, R.id.amoiProgressLayout, "field 'progressLayout'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.coordinatorLayoutl = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayoutl'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared below and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mrvProductList = null;
    target.mErrorView = null;
    target.progressLayout = null;
    target.mToolbar = null;
    target.coordinatorLayoutl = null;

    this.target = null;
  }
}
