/*
 * Connects the four fields of SKUDetailsActivity.ViewHolder to views found by id in source, and
 * nulls them again on unbind. The view with id card_view fills the field diagonalLayout as a
 * CardView, so the lookup throws if that view is not a CardView. Calling unbind twice throws
 * IllegalStateException, because the first call clears the target reference.
 */
package com.elrotra.mone.views.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class SKUDetailsActivity$ViewHolder_ViewBinding<T extends SKUDetailsActivity.ViewHolder> implements Unbinder {
  protected T target;

  public SKUDetailsActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.viewpagerTop = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewpagerTop'", ViewPager.class);
    target.diagonalLayout = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'diagonalLayout'", CardView.class);
    target.rvSearchProducts = Utils.findRequiredViewAsType(source, R.id.rvSearchProducts, "field 'rvSearchProducts'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpagerTop = null;
    target.diagonalLayout = null;
    target.rvSearchProducts = null;
    target.toolbar = null;

    this.target = null;
  }
}
