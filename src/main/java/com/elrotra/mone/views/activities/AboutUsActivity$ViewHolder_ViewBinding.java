/*
 * Fills and clears the view fields of AboutUsActivity.ViewHolder for ButterKnife, which uses it
 * when ViewHolder calls ButterKnife.bind(this, activity). The constructor looks up each id under
 * source, checks the view's presence and type, and assigns it to the matching field; unbind sets
 * every field and the stored target back to null. Every @BindView field in ViewHolder has one
 * lookup in the constructor and one reset in unbind, so the two lists must cover the same fields,
 * while adapter, having no annotation, is absent from both.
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * The type parameter lets one binding class serve ViewHolder or any subclass of it.
 */
public class AboutUsActivity$ViewHolder_ViewBinding<T extends AboutUsActivity.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; null after unbind, which makes it the already-cleared marker.
   */
  protected T target;

  /**
   * source is the root searched for every id; with an activity it is that activity's window view
   * tree.
   */
  public AboutUsActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view is not the given class,
    // and the quoted field text names the field in that error.
    target.tvRequestInfo = Utils.findRequiredViewAsType(source, R.id.tvRequestInfo, "field 'tvRequestInfo'", TextView.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    // Field and id names differ here: tvPrivacyStore is bound from tvStorePrivate.
    target.tvPrivacyStore = Utils.findRequiredViewAsType(source, R.id.tvStorePrivate, "field 'tvPrivacyStore'", TextView.class);
    target.tvBranchInfoDeliveryAmt = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryAmt, "field 'tvBranchInfoDeliveryAmt'", TextView.class);
    target.tvBranchInfoDeliveryWithin = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryWithin, "field 'tvBranchInfoDeliveryWithin'", TextView.class);
    target.tvBranchInfoDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryCharges, "field 'tvBranchInfoDeliveryCharges'", TextView.class);
    target.tvBranchInforEstimatedDelivery = Utils.findRequiredViewAsType(source, R.id.tvBranchInforEstimatedDelivery, "field 'tvBranchInforEstimatedDelivery'", TextView.class);
    target.tvBranchInfoDeliveryTimings = Utils.findRequiredViewAsType(source, R.id.tvBranchInfoDeliveryTimings, "field 'tvBranchInfoDeliveryTimings'", TextView.class);
    target.tvStoreAbout = Utils.findRequiredViewAsType(source, R.id.tvStoreAbout, "field 'tvStoreAbout'", TextView.class);
    target.edtRequestDetail = Utils.findRequiredViewAsType(source, R.id.edtRequestDetail, "field 'edtRequestDetail'", EditText.class);
    target.tvRequestAccess = Utils.findRequiredViewAsType(source, R.id.tvRequestAccess, "field 'tvRequestAccess'", TextView.class);
    target.ibStoreFavorite = Utils.findRequiredViewAsType(source, R.id.ibStoreFavorite, "field 'ibStoreFavorite'", ImageButton.class);
    target.ibStoreInfo = Utils.findRequiredViewAsType(source, R.id.ibStoreInfo, "field 'ibStoreInfo'", ImageButton.class);
    target.ibStoreShareCatalog = Utils.findRequiredViewAsType(source, R.id.ibStoreShareCatalog, "field 'ibStoreShareCatalog'", ImageButton.class);
    target.llRequestInfo = Utils.findRequiredViewAsType(source, R.id.llRequestInfo, "field 'llRequestInfo'", LinearLayout.class);
    // btnCall is bound from the iBTNCall id, the same id onClick handles.
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.iBTNCall, "field 'btnCall'", ImageButton.class);
    target.llAboutStore = Utils.findRequiredViewAsType(source, R.id.llAboutStore, "field 'llAboutStore'", CardView.class);
    target.tvStoreKms = Utils.findRequiredViewAsType(source, R.id.tvStoreKms, "field 'tvStoreKms'", TextView.class);
    // mErrorView is bound from errorView_branch_info, and mIvBranding just below from ivBrand.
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
    // llAddress and the three header fields below are public in ViewHolder; the lookup is the same
    // as for package-private fields.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.llBranchAddress = Utils.findRequiredViewAsType(source, R.id.llBranchAddress, "field 'llBranchAddress'", LinearLayout.class);
    target.llDistance = Utils.findRequiredViewAsType(source, R.id.llDistance, "field 'llDistance'", LinearLayout.class);
    target.branchInfoDetailsLayout = Utils.findRequiredViewAsType(source, R.id.branchInfoDetailsLayout, "field 'branchInfoDetailsLayout'", RelativeLayout.class);
    target.abiAddressHeader = Utils.findRequiredViewAsType(source, R.id.abiAddressHeader, "field 'abiAddressHeader'", TextView.class);
    target.abiPhoneHeader = Utils.findRequiredViewAsType(source, R.id.abiPhoneHeader, "field 'abiPhoneHeader'", TextView.class);
    target.abiEmailHeader = Utils.findRequiredViewAsType(source, R.id.abiEmailHeader, "field 'abiEmailHeader'", TextView.class);
    target.flBranchInfoHeader = Utils.findRequiredViewAsType(source, R.id.flBranchInfoHeader, "field 'flBranchInfoHeader'", FrameLayout.class);
    target.abiFromTime = Utils.findRequiredViewAsType(source, R.id.abiFromTime, "field 'abiFromTime'", TextView.class);
    target.abiToTime = Utils.findRequiredViewAsType(source, R.id.abiToTime, "field 'abiToTime'", TextView.class);
    // spinner is bound from abiSpBranches; ViewHolder attaches its adapter only after this lookup
    // has run.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.abiSpBranches, "field 'spinner'", Spinner.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    target.llTiming = Utils.findRequiredViewAsType(source, R.id.llTiming, "field 'llTiming'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    // The two policy cards are CardView, so both lookups check that type.
    target.llTermandCondition = Utils.findRequiredViewAsType(source, R.id.llTermandCondition, "field 'llTermandCondition'", CardView.class);
    target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Resets fields in the same order the constructor assigned them.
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
    target.abiFromTime = null;
    target.abiToTime = null;
    target.spinner = null;
    target.llEmail = null;
    target.llTiming = null;
    target.llPhone = null;
    target.llTermandCondition = null;
    target.llPrivacyPolicy = null;

    // Clearing the stored target arms the guard above for later calls.
    this.target = null;
  }
}
