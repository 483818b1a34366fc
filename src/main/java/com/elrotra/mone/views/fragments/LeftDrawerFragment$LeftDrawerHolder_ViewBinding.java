/*
 * Connects a LeftDrawerHolder to the drawer layout. The constructor looks up six views by id in
 * source: the profile picture, the profile button, the name and email texts, the expandable menu
 * list and the header. It checks each view's type and stores it in the matching holder field, so
 * every id must be present in the layout or binding fails. unbind sets each field to null and then
 * clears target, so calling unbind a second time throws IllegalStateException.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class LeftDrawerFragment$LeftDrawerHolder_ViewBinding<T extends LeftDrawerFragment.LeftDrawerHolder> implements Unbinder {
  protected T target;

  public LeftDrawerFragment$LeftDrawerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
    target.ibtnAboutProfile = Utils.findRequiredViewAsType(source, R.id.ibtnAboutProfile, "field 'ibtnAboutProfile'", ImageView.class);
    target.tvDrawerUserName = Utils.findRequiredViewAsType(source, R.id.tvDrawerUserName, "field 'tvDrawerUserName'", TextView.class);
    target.tvDrawerUserEmail = Utils.findRequiredViewAsType(source, R.id.tvDrawerUserEmail, "field 'tvDrawerUserEmail'", TextView.class);
    target.rdlEvDrawer = Utils.findRequiredViewAsType(source, R.id.rdlEvDrawer, "field 'rdlEvDrawer'", ExpandableListView.class);
    target.drawerHeader = Utils.findRequiredViewAsType(source, R.id.drawerHeader, "field 'drawerHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProfilePic = null;
    target.ibtnAboutProfile = null;
    target.tvDrawerUserName = null;
    target.tvDrawerUserEmail = null;
    target.rdlEvDrawer = null;
    target.drawerHeader = null;

    this.target = null;
  }
}
