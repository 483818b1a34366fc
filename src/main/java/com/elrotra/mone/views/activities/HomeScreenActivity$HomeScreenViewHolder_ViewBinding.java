/*
 * Binds the home screen holder's error view from a source view and clears it again; unbind works
 * once, since it nulls the target and a second call throws IllegalStateException.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class HomeScreenActivity$HomeScreenViewHolder_ViewBinding<T extends HomeScreenActivity.HomeScreenViewHolder> implements Unbinder {
  protected T target;

  public HomeScreenActivity$HomeScreenViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no evHomeScreen view or it is not an ErrorView, with the field
    // description in the message.
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.evHomeScreen, "field 'mErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mErrorView = null;

    this.target = null;
  }
}
