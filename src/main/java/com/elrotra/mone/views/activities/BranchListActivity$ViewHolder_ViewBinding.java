/*
 * Binds the seven view fields of a BranchListActivity.ViewHolder by looking up each layout id in a
 * source view and casting it to the field's type, and clears them again on unbind. The constructor
 * must run before the holder's fields are read. Unbind works once per binding.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class BranchListActivity$ViewHolder_ViewBinding<T extends BranchListActivity.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are written; null after unbind, which marks this binding as spent.
   */
  protected T target;

  public BranchListActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // field name is used in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvBranches = Utils.findRequiredViewAsType(source, R.id.listViewBranch, "field 'rvBranches'", RecyclerView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorViewBranchList, "field 'mErrorView'", ErrorView.class);
    target.rlBranchList = Utils.findRequiredViewAsType(source, R.id.rl_brachlist, "field 'rlBranchList'", LinearLayout.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.tvSelectBranch = Utils.findRequiredViewAsType(source, R.id.tvSelectBranch, "field 'tvSelectBranch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rvBranches = null;
    target.ivStore = null;
    target.mErrorView = null;
    target.rlBranchList = null;
    target.mIvBranding = null;
    target.tvSelectBranch = null;

    // Dropping the reference lets the holder and its views be collected.
    this.target = null;
  }
}
