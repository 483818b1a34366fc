/*
 * Fills the view fields of a CustomerListViewHolder from a root view and clears them again. The
 * constructor looks up each view by its id, checks its type and stores it straight into the
 * target's fields. unbind sets those fields back to null and drops the target.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.FastScroller;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class CustomerListActivity$CustomerListViewHolder_ViewBinding<T extends CustomerListActivity.CustomerListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another type makes Butter Knife's Utils
   * throw, with the field named in the message. So no field is left null here.
   */
  public CustomerListActivity$CustomerListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mrvProductList = Utils.findRequiredViewAsType(source, R.id.amoiRVOrderList, "field 'mrvProductList'", RecyclerViewEmptySupport.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.amoiErrorView, "field 'mErrorView'", ErrorView.class);
    target.progressLayout = Utils.findRequiredView(source, R.id.amoiProgressLayout, "field 'progressLayout'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.menuRed = Utils.findRequiredViewAsType(source, R.id.multiple_actions, "field 'menuRed'", FloatingActionMenu.class);
    target.fab1 = Utils.findRequiredViewAsType(source, R.id.fab1, "field 'fab1'", FloatingActionButton.class);
    target.fab2 = Utils.findRequiredViewAsType(source, R.id.fab2, "field 'fab2'", FloatingActionButton.class);
    target.fab3 = Utils.findRequiredViewAsType(source, R.id.fab3, "field 'fab3'", FloatingActionButton.class);
    target.fab4 = Utils.findRequiredViewAsType(source, R.id.fab4, "field 'fab4'", FloatingActionButton.class);
    target.coordinatorLayoutl = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayoutl'", CoordinatorLayout.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastscroll, "field 'fastScroller'", FastScroller.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails fast, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mrvProductList = null;
    target.mErrorView = null;
    target.progressLayout = null;
    target.mToolbar = null;
    target.menuRed = null;
    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.fab4 = null;
    target.coordinatorLayoutl = null;
    target.fastScroller = null;

    // Clearing target marks this binding as used up, so a later unbind throws at the check above.
    this.target = null;
  }
}
