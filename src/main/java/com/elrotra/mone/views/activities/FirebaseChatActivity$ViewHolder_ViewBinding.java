/*
 * Wires the chat screen's ViewHolder fields to views in an inflated layout and later releases
 * them, as a ButterKnife Unbinder. The constructor fills every field from the source view. unbind
 * clears the fields and drops the target, so it can run only once for each binding.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class FirebaseChatActivity$ViewHolder_ViewBinding<T extends FirebaseChatActivity.ViewHolder> implements Unbinder {
  protected T target;

  public FirebaseChatActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given type; the quoted field
    // name goes into the error raised when a required view is absent.
    target.afcChatList = Utils.findRequiredViewAsType(source, R.id.afcChatList, "field 'afcChatList'", ListView.class);
    target.messageInput = Utils.findRequiredViewAsType(source, R.id.messageInput, "field 'messageInput'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'sendButton'", ImageButton.class);
    target.listFooter = Utils.findRequiredViewAsType(source, R.id.listFooter, "field 'listFooter'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.afcChatList = null;
    target.messageInput = null;
    target.sendButton = null;
    target.listFooter = null;
    target.toolbar = null;

    this.target = null;
  }
}
