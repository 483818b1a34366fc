/*
 * Binds PromoCodesActivity.ViewHolder. The constructor finds each required view by id under the
 * given root view and assigns it to the holder field of the matching name, and unbind sets all
 * those fields back to null. A missing id, or a view of another type, makes the lookup throw with
 * the field named in the message. The holder reference lives in target between the two calls, and
 * a second unbind throws.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

public class PromoCodesActivity$ViewHolder_ViewBinding<T extends PromoCodesActivity.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are assigned here; the reference is cleared at the end of unbind.
   */
  protected T target;

  public PromoCodesActivity$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(view, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // The view is cast to RecyclerViewEmptySupport, so the layout's view with this id must be of
    // that type or a subclass.
    target.apcRvPromocodes = Utils.findRequiredViewAsType(view, R.id.apcRvPromocodes, "field 'apcRvPromocodes'", RecyclerViewEmptySupport.class);
    target.moreProgress = Utils.findRequiredViewAsType(view, R.id.more_progress, "field 'moreProgress'", ProgressBar.class);
    target.amoiLLOrderList = Utils.findRequiredViewAsType(view, R.id.amoiLLOrderList, "field 'amoiLLOrderList'", RelativeLayout.class);
    target.amoiErrorView = Utils.findRequiredViewAsType(view, R.id.amoiErrorView, "field 'amoiErrorView'", ErrorView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.aplEdPromoCode = Utils.findRequiredViewAsType(view, R.id.aplEdPromoCode, "field 'aplEdPromoCode'", EditText.class);
    // The field name and the id differ: aplAppYPromoCode is filled from R.id.aplApplyPromoCode,
    // which is the id that onClick in the activity switches on.
    target.aplAppYPromoCode = Utils.findRequiredViewAsType(view, R.id.aplApplyPromoCode, "field 'aplAppYPromoCode'", Button.class);
    target.aplTxtHeader = Utils.findRequiredViewAsType(view, R.id.aplTxtHeader, "field 'aplTxtHeader'", TextView.class);
    target.aplProgressbar = Utils.findRequiredViewAsType(view, R.id.aplProgressbar, "field 'aplProgressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this refuses a second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.apcRvPromocodes = null;
    target.moreProgress = null;
    target.amoiLLOrderList = null;
    target.amoiErrorView = null;
    target.coordinatorLayout = null;
    target.aplEdPromoCode = null;
    target.aplAppYPromoCode = null;
    target.aplTxtHeader = null;
    target.aplProgressbar = null;

    this.target = null;
  }
}
