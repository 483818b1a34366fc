/*
 * Binds the contact list holder's view fields to views found by id under a given root, and clears
 * them again on unbind. Each lookup is required: a missing id or a view of the wrong type fails at
 * bind time, with the field name in the error.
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

public class ContactListActivity$ContactListViewHolder_ViewBinding<T extends ContactListActivity.ContactListViewHolder> implements Unbinder {
  /**
   * The holder being bound. It is set to null on unbind, which makes a second unbind throw.
   */
  protected T target;

  public ContactListActivity$ContactListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mrvProductList = Utils.findRequiredViewAsType(source, R.id.amoiRVOrderList, "field 'mrvProductList'", RecyclerViewEmptySupport.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.amoiErrorView, "field 'mErrorView'", ErrorView.class);
    // progressLayout is declared as a plain View, so it uses the untyped lookup with no cast.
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
    // Guards against unbinding twice, since target is cleared on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is reset to null so the holder no longer references the views.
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

    // Clearing target marks this binding as spent.
    this.target = null;
  }
}
