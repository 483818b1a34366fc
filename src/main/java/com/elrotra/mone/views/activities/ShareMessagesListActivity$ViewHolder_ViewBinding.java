/*
 * Fills the view fields of the share-messages screen's ViewHolder from a source view, one lookup
 * by id per field, and clears those fields again in unbind. Each lookup throws if its id is
 * missing from the source or the view found is not of the given class. The quoted field name only
 * labels that error message.
 */
package com.elrotra.mone.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class ShareMessagesListActivity$ViewHolder_ViewBinding<T extends ShareMessagesListActivity.ViewHolder>
    implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public ShareMessagesListActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvFavouriteBranches =
        Utils.findRequiredViewAsType(source, R.id.rvFavouriteBranches, "field 'rvFavouriteBranches'", RecyclerView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.mErrorView, "field 'mErrorView'", ErrorView.class);
    // The id and the field name differ here (ivBrand fills mIvBranding, and asmEdshare below fills
    // edShare), so a layout change must keep the ids as they are.
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.afblAddFav = Utils.findRequiredViewAsType(source, R.id.afblAddFav, "field 'afblAddFav'", RelativeLayout.class);
    target.edShare = Utils.findRequiredViewAsType(source, R.id.asmEdshare, "field 'edShare'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rvFavouriteBranches = null;
    target.mErrorView = null;
    target.mIvBranding = null;
    target.afblAddFav = null;
    target.edShare = null;

    this.target = null;
  }
}
