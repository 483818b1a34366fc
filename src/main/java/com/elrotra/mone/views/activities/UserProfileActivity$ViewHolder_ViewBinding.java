/*
 * Binds and unbinds the view fields of UserProfileActivity.ViewHolder. The constructor looks up
 * each field's view by resource id in the given root view, checks its type and stores it on the
 * target holder. unbind later sets each of those fields back to null and drops the target. The two
 * methods must stay in step: a view field added to the holder needs a lookup in the constructor
 * and a null assignment in unbind. unbind may run only once after construction.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

/**
 * The type parameter lets the same binding serve ViewHolder or a subclass of it. The target is
 * kept only so that unbind can reach the fields the constructor filled.
 */
public class UserProfileActivity$ViewHolder_ViewBinding<T extends UserProfileActivity.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * source is the root view searched for every id. Each lookup throws an exception whose message
   * includes the quoted field description when the id is absent from the layout or its view is not
   * of the requested class. A layout without one of these views therefore fails here rather than
   * later with a null field.
   */
  public UserProfileActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each line passes a layout id, a description used only in the failure message, and the class
    // the view is cast to. For example, edtMobileNo must resolve to an EditText or binding stops
    // at this line.
    target.medtMobileNo = Utils.findRequiredViewAsType(source, R.id.edtMobileNo, "field 'medtMobileNo'", EditText.class);
    target.medtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'medtName'", EditText.class);
    target.medEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'medEmail'", EditText.class);
    target.mivProfilePic = Utils.findRequiredViewAsType(source, R.id.rs_ivProfileImage, "field 'mivProfilePic'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mFloatingActionButton = Utils.findRequiredViewAsType(source, R.id.fltoingbutton, "field 'mFloatingActionButton'", FloatingActionButton.class);
    target.errorViewUserProfile = Utils.findRequiredViewAsType(source, R.id.errorViewUserProfile, "field 'errorViewUserProfile'", ErrorView.class);
    target.content_frame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'content_frame'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.aupTxtCountry = Utils.findRequiredViewAsType(source, R.id.aupTxtCountry, "field 'aupTxtCountry'", Button.class);
    target.tilSignupMobileNo = Utils.findRequiredViewAsType(source, R.id.tilSignupMobileNo, "field 'tilSignupMobileNo'", TextInputLayout.class);
    // Each of the five document slots binds a select button, a file-name text and a preview image;
    // the activity's click and result handlers switch on these ids.
    target.btn_select_fssai = Utils.findRequiredViewAsType(source, R.id.btn_select_fssai, "field 'btn_select_fssai'", ImageButton.class);
    target.tv_fssai_file_name = Utils.findRequiredViewAsType(source, R.id.tv_fssai_file_name, "field 'tv_fssai_file_name'", TextView.class);
    target.iv_fssai_preview = Utils.findRequiredViewAsType(source, R.id.iv_fssai_preview, "field 'iv_fssai_preview'", ImageView.class);
    target.btn_select_gst = Utils.findRequiredViewAsType(source, R.id.btn_select_gst, "field 'btn_select_gst'", ImageButton.class);
    target.tv_gst_file_name = Utils.findRequiredViewAsType(source, R.id.tv_gst_file_name, "field 'tv_gst_file_name'", TextView.class);
    target.iv_gst_preview = Utils.findRequiredViewAsType(source, R.id.iv_gst_preview, "field 'iv_gst_preview'", ImageView.class);
    target.btn_select_pan = Utils.findRequiredViewAsType(source, R.id.btn_select_pan, "field 'btn_select_pan'", ImageButton.class);
    target.tv_pan_file_name = Utils.findRequiredViewAsType(source, R.id.tv_pan_file_name, "field 'tv_pan_file_name'", TextView.class);
    target.iv_pan_preview = Utils.findRequiredViewAsType(source, R.id.iv_pan_preview, "field 'iv_pan_preview'", ImageView.class);
    target.btn_select_bank_account = Utils.findRequiredViewAsType(source, R.id.btn_select_bank_account, "field 'btn_select_bank_account'", ImageButton.class);
    target.tv_bank_account_file_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_file_name, "field 'tv_bank_account_file_name'", TextView.class);
    target.iv_bank_account_preview = Utils.findRequiredViewAsType(source, R.id.iv_bank_account_preview, "field 'iv_bank_account_preview'", ImageView.class);
    target.btn_partnership_deed_account = Utils.findRequiredViewAsType(source, R.id.btn_partnership_deed_account, "field 'btn_partnership_deed_account'", ImageButton.class);
    target.tv_partnership_deed_file_name = Utils.findRequiredViewAsType(source, R.id.tv_partnership_deed_file_name, "field 'tv_partnership_deed_file_name'", TextView.class);
    target.iv_partnership_deed_preview = Utils.findRequiredViewAsType(source, R.id.iv_partnership_deed_preview, "field 'iv_partnership_deed_preview'", ImageView.class);
    target.iv_fssai_add = Utils.findRequiredViewAsType(source, R.id.iv_fssai_add, "field 'iv_fssai_add'", ImageView.class);
    target.iv_gst_add = Utils.findRequiredViewAsType(source, R.id.iv_gst_add, "field 'iv_gst_add'", ImageView.class);
    target.iv_pan_add = Utils.findRequiredViewAsType(source, R.id.iv_pan_add, "field 'iv_pan_add'", ImageView.class);
    target.iv_bank_account_add = Utils.findRequiredViewAsType(source, R.id.iv_bank_account_add, "field 'iv_bank_account_add'", ImageView.class);
    target.iv_partnership_deed_add = Utils.findRequiredViewAsType(source, R.id.iv_partnership_deed_add, "field 'iv_partnership_deed_add'", ImageView.class);
    target.edt_gst_number = Utils.findRequiredViewAsType(source, R.id.edt_gst_number, "field 'edt_gst_number'", EditText.class);
    target.edt_pan_number = Utils.findRequiredViewAsType(source, R.id.edt_pan_number, "field 'edt_pan_number'", EditText.class);
    target.layout_document_upload = Utils.findRequiredViewAsType(source, R.id.layout_document_upload, "field 'layout_document_upload'", LinearLayout.class);
  }

  /**
   * Clears every reference the constructor set, so the holder no longer keeps the layout's views
   * reachable.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the check and the clearing work on one reference. A second call
    // finds null here and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These are the same fields the constructor fills, in the same order. A field left out of this
    // list would keep its view after unbind.
    target.medtMobileNo = null;
    target.medtName = null;
    target.medEmail = null;
    target.mivProfilePic = null;
    target.toolbar = null;
    target.mCoordinatorLayout = null;
    target.mFloatingActionButton = null;
    target.errorViewUserProfile = null;
    target.content_frame = null;
    target.progressBar = null;
    target.mIvBranding = null;
    target.aupTxtCountry = null;
    target.tilSignupMobileNo = null;
    target.btn_select_fssai = null;
    target.tv_fssai_file_name = null;
    target.iv_fssai_preview = null;
    target.btn_select_gst = null;
    target.tv_gst_file_name = null;
    target.iv_gst_preview = null;
    target.btn_select_pan = null;
    target.tv_pan_file_name = null;
    target.iv_pan_preview = null;
    target.btn_select_bank_account = null;
    target.tv_bank_account_file_name = null;
    target.iv_bank_account_preview = null;
    target.btn_partnership_deed_account = null;
    target.tv_partnership_deed_file_name = null;
    target.iv_partnership_deed_preview = null;
    target.iv_fssai_add = null;
    target.iv_gst_add = null;
    target.iv_pan_add = null;
    target.iv_bank_account_add = null;
    target.iv_partnership_deed_add = null;
    target.edt_gst_number = null;
    target.edt_pan_number = null;
    target.layout_document_upload = null;

    // Cleared last, after every field is reset; this is what makes a repeated unbind throw instead
    // of clearing twice.
    this.target = null;
  }
}
