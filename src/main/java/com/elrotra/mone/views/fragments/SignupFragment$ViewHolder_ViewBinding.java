/*
 * Binds each field of the sign-up view holder to a view in an inflated layout, and clears the
 * fields again on unbind. The constructor looks every field up by resource id through Butter
 * Knife's Utils.findRequiredViewAsType, which checks that the view exists and has the declared
 * type, and keeps the holder in target. unbind nulls the same fields and then target, so one
 * binding can be unbound once; a second call throws.
 */
package com.elrotra.mone.views.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

/**
 * T may be SignupFragment.ViewHolder or any subclass of it; the fields written below must be
 * visible to this class, so the holder's fields can't be private.
 */
public class SignupFragment$ViewHolder_ViewBinding<T extends SignupFragment.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that the
   * bindings were already released.
   */
  protected T target;

  /**
   * source must be the root of the inflated sign-up layout. Every lookup is required, so a missing
   * id or a view of another type makes the constructor fail at the first such field instead of
   * leaving a null field. The quoted strings only describe the field in that failure message.
   */
  public SignupFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tilSignupMobileNo = Utils.findRequiredViewAsType(source, R.id.tilSignupMobileNo, "field 'tilSignupMobileNo'", TextInputLayout.class);
    target.medtSignupMobileNo = Utils.findRequiredViewAsType(source, R.id.edtSignupMobileNo, "field 'medtSignupMobileNo'", EditText.class);
    target.medtSignupName = Utils.findRequiredViewAsType(source, R.id.edtSignupName, "field 'medtSignupName'", EditText.class);
    target.edt_gst_number = Utils.findRequiredViewAsType(source, R.id.edt_gst_number, "field 'edt_gst_number'", EditText.class);
    target.edt_pan_number = Utils.findRequiredViewAsType(source, R.id.edt_pan_number, "field 'edt_pan_number'", EditText.class);
    target.medtSignupEmail = Utils.findRequiredViewAsType(source, R.id.edtSignupEmail, "field 'medtSignupEmail'", EditText.class);
    target.medtSignupPassword = Utils.findRequiredViewAsType(source, R.id.edtSignupPassword, "field 'medtSignupPassword'", EditText.class);
    target.mchkAccept = Utils.findRequiredViewAsType(source, R.id.chkAccept, "field 'mchkAccept'", CheckBox.class);
    // Lookups go by resource id, not by field name: mspCountrySelection is filled from
    // spSignupCitySelection, and mFsBtnCounrty from fsBtnCountry.
    target.mspCountrySelection = Utils.findRequiredViewAsType(source, R.id.spSignupCitySelection, "field 'mspCountrySelection'", Spinner.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
    target.mtvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.txtViewTermsAndConditions, "field 'mtvTermsAndConditions'", TextView.class);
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
    target.mFsBtnCounrty = Utils.findRequiredViewAsType(source, R.id.fsBtnCountry, "field 'mFsBtnCounrty'", Button.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    // The "add" icons are separate image views from the previews above. The fragment swaps their
    // drawable once a file is attached to a slot.
    target.iv_fssai_add = Utils.findRequiredViewAsType(source, R.id.iv_fssai_add, "field 'iv_fssai_add'", ImageView.class);
    target.iv_gst_add = Utils.findRequiredViewAsType(source, R.id.iv_gst_add, "field 'iv_gst_add'", ImageView.class);
    target.iv_pan_add = Utils.findRequiredViewAsType(source, R.id.iv_pan_add, "field 'iv_pan_add'", ImageView.class);
    target.iv_bank_account_add = Utils.findRequiredViewAsType(source, R.id.iv_bank_account_add, "field 'iv_bank_account_add'", ImageView.class);
    target.iv_partnership_deed_add = Utils.findRequiredViewAsType(source, R.id.iv_partnership_deed_add, "field 'iv_partnership_deed_add'", ImageView.class);
    target.layout_document_upload = Utils.findRequiredViewAsType(source, R.id.layout_document_upload, "field 'layout_document_upload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Runs before any field is touched, so a repeated unbind fails without changing the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the holder's references to every view bound above, so the holder no longer keeps the
    // destroyed view tree reachable.
    target.tilSignupMobileNo = null;
    target.medtSignupMobileNo = null;
    target.medtSignupName = null;
    target.edt_gst_number = null;
    target.edt_pan_number = null;
    target.medtSignupEmail = null;
    target.medtSignupPassword = null;
    target.mchkAccept = null;
    target.mspCountrySelection = null;
    target.btnRegister = null;
    target.mtvTermsAndConditions = null;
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
    target.mFsBtnCounrty = null;
    target.edtConfirmPassword = null;
    target.iv_fssai_add = null;
    target.iv_gst_add = null;
    target.iv_pan_add = null;
    target.iv_bank_account_add = null;
    target.iv_partnership_deed_add = null;
    target.layout_document_upload = null;

    // Cleared last, so only a fully completed unbind marks the binding as released.
    this.target = null;
  }
}
