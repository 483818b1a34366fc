/*
 * Binds the fields of BranchInfoActivity.ViewHolder to views found under a root view, and later
 * clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which throws an
 * exception naming the field when the view is missing or has another type, so every listed id must
 * exist in the layout with a matching class. ButterKnife.bind(this, activity) in the ViewHolder
 * constructor reaches this class with the activity's window as source. unbind nulls every field
 * and then the target, so a second call throws.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * The type parameter lets this binding serve ViewHolder subclasses; target is protected so a
 * subclass binding can reach it.
 */
public class BranchInfoActivity$ViewHolder_ViewBinding<T extends BranchInfoActivity.ViewHolder> implements Unbinder {
  /**
   * Becomes null after unbind, which is how the class tells whether its bindings are still live.
   */
  protected T target;

  /**
   * source must be the view tree that holds the activity layout; each assignment replaces whatever
   * the field held before.
   */
  public BranchInfoActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The third argument is only the description used in the error message, and it names the field
    // the id belongs to.
    target.tvRequestInfo = Utils.findRequiredViewAsType(source, R.id.tvRequestInfo, "field 'tvRequestInfo'", TextView.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    // Field and id names differ here: R.id.tvStorePrivate fills tvPrivacyStore. Below,
    // R.id.ivStore fills header, R.id.iBTNCall fills btnCall and R.id.ivBrand fills mIvBranding.
    target.tvPrivacyStore = Utils.findRequiredViewAsType(source, R.id.tvStorePrivate, "field 'tvPrivacyStore'", TextView.class);
    target.tvBranchInfoDeliveryAmt = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryAmt, "field 'tvBranchInfoDeliveryAmt'", TextView.class);
    target.tvBranchInfoDeliveryWithin = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryWithin, "field 'tvBranchInfoDeliveryWithin'", TextView.class);
    target.tvBranchInfoDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryCharges, "field 'tvBranchInfoDeliveryCharges'", TextView.class);
    target.tvBranchInforEstimatedDelivery = Utils.findRequiredViewAsType(source, R.id.tvBranchInforEstimatedDelivery, "field 'tvBranchInforEstimatedDelivery'", TextView.class);
    target.tvBranchInfoDeliveryTimings = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryTimings, "field 'tvBranchInfoDeliveryTimings'", TextView.class);
    target.tvStoreAbout = Utils.findRequiredViewAsType(source, R.id.tvStoreAbout, "field 'tvStoreAbout'", TextView.class);
    target.edtRequestDetail = Utils.findRequiredViewAsType(source, R.id.edtRequestDetail, "field 'edtRequestDetail'", EditText.class);
    target.tvRequestAccess = Utils.findRequiredViewAsType(source, R.id.tvRequestAccess, "field 'tvRequestAccess'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'header'", ImageView.class);
    target.ibStoreFavorite = Utils.findRequiredViewAsType(source, R.id.ibStoreFavorite, "field 'ibStoreFavorite'", ImageButton.class);
    target.ibStoreInfo = Utils.findRequiredViewAsType(source, R.id.ibStoreInfo, "field 'ibStoreInfo'", ImageButton.class);
    target.ibStoreShareCatalog = Utils.findRequiredViewAsType(source, R.id.ibStoreShareCatalog, "field 'ibStoreShareCatalog'", ImageButton.class);
    target.llRequestInfo = Utils.findRequiredViewAsType(source, R.id.llRequestInfo, "field 'llRequestInfo'", LinearLayout.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.iBTNCall, "field 'btnCall'", ImageButton.class);
    // Looked up as a CardView despite its prefix, so the layout element with this id must be a
    // CardView.
    target.llAboutStore = Utils.findRequiredViewAsType(source, R.id.llAboutStore, "field 'llAboutStore'", CardView.class);
    target.tvStoreKms = Utils.findRequiredViewAsType(source, R.id.tvStoreKms, "field 'tvStoreKms'", TextView.class);
    // Must be the app's ErrorView widget; a plain view with this id fails the type check.
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView_branch_info, "field 'mErrorView'", ErrorView.class);
    target.clDetailLayout = Utils.findRequiredViewAsType(source, R.id.clDetailLayout, "field 'clDetailLayout'", CoordinatorLayout.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.llStoreClosed = Utils.findRequiredViewAsType(source, R.id.llStoreClosed, "field 'llStoreClosed'", LinearLayout.class);
    target.tvStoreClosed = Utils.findRequiredViewAsType(source, R.id.tvStoreClosed, "field 'tvStoreClosed'", TextView.class);
    target.llCloseOrNot = Utils.findRequiredViewAsType(source, R.id.llCloseOrNot, "field 'llCloseOrNot'", LinearLayout.class);
    target.abiTxtCloseOrNot = Utils.findRequiredViewAsType(source, R.id.abiTxtCloseOrNot, "field 'abiTxtCloseOrNot'", TextView.class);
    target.nswBranchInfo = Utils.findRequiredViewAsType(source, R.id.nswBranchInfo, "field 'nswBranchInfo'", NestedScrollView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.abiAddress = Utils.findRequiredViewAsType(source, R.id.abiAddress, "field 'abiAddress'", TextView.class);
    target.abiPhone = Utils.findRequiredViewAsType(source, R.id.abiPhone, "field 'abiPhone'", TextView.class);
    target.abiEmail = Utils.findRequiredViewAsType(source, R.id.abiEmail, "field 'abiEmail'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.llBranchAddress = Utils.findRequiredViewAsType(source, R.id.llBranchAddress, "field 'llBranchAddress'", LinearLayout.class);
    target.llDistance = Utils.findRequiredViewAsType(source, R.id.llDistance, "field 'llDistance'", LinearLayout.class);
    target.branchInfoDetailsLayout = Utils.findRequiredViewAsType(source, R.id.branchInfoDetailsLayout, "field 'branchInfoDetailsLayout'", RelativeLayout.class);
    target.abiAddressHeader = Utils.findRequiredViewAsType(source, R.id.abiAddressHeader, "field 'abiAddressHeader'", TextView.class);
    target.abiPhoneHeader = Utils.findRequiredViewAsType(source, R.id.abiPhoneHeader, "field 'abiPhoneHeader'", TextView.class);
    target.abiEmailHeader = Utils.findRequiredViewAsType(source, R.id.abiEmailHeader, "field 'abiEmailHeader'", TextView.class);
    // The last lookup; all 41 fields are assigned before the constructor returns.
    target.flBranchInfoHeader = Utils.findRequiredViewAsType(source, R.id.flBranchInfoHeader, "field 'flBranchInfoHeader'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: after the first call target is null, so the second throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling drops every view reference held by the ViewHolder, so any field read after this
    // gives null.
    target.tvRequestInfo = null;
    target.collapsing_toolbar = null;
    target.toolbar = null;
    target.tvStoreAddress = null;
    target.tvPrivacyStore = null;
    target.tvBranchInfoDeliveryAmt = null;
    target.tvBranchInfoDeliveryWithin = null;
    target.tvBranchInfoDeliveryCharges = null;
    target.tvBranchInforEstimatedDelivery = null;
    target.tvBranchInfoDeliveryTimings = null;
    target.tvStoreAbout = null;
    target.edtRequestDetail = null;
    target.tvRequestAccess = null;
    target.header = null;
    target.ibStoreFavorite = null;
    target.ibStoreInfo = null;
    target.ibStoreShareCatalog = null;
    target.llRequestInfo = null;
    target.btnCall = null;
    target.llAboutStore = null;
    target.tvStoreKms = null;
    target.mErrorView = null;
    target.clDetailLayout = null;
    target.mIvBranding = null;
    target.llStoreClosed = null;
    target.tvStoreClosed = null;
    target.llCloseOrNot = null;
    target.abiTxtCloseOrNot = null;
    target.nswBranchInfo = null;
    target.appBar = null;
    target.abiAddress = null;
    target.abiPhone = null;
    target.abiEmail = null;
    target.llAddress = null;
    target.llBranchAddress = null;
    target.llDistance = null;
    target.branchInfoDetailsLayout = null;
    target.abiAddressHeader = null;
    target.abiPhoneHeader = null;
    target.abiEmailHeader = null;
    target.flBranchInfoHeader = null;

    // Cleared last, which is what makes a repeated call fail the check above.
    this.target = null;
  }
}
