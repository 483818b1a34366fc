/*
 * Fills the view fields of the address screen's view holder from an inflated view tree, and clears
 * them again later. The constructor keeps the target, then looks up each of thirteen views by
 * resource id. Each lookup is checked and cast to the field's type, so a missing or mismatched
 * view fails while the binding is being built. The unbind method is meant to run once: it nulls
 * every field the constructor set and then the target, so a second call finds no target and
 * throws.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;

public class DeliveryAddress_Edit_AddActivity$ViewHolder_ViewBinding<T extends DeliveryAddress_Edit_AddActivity.ViewHolder> implements Unbinder {
  /**
   * Held from construction until unbind; a null value here means the bindings were already
   * cleared.
   */
  protected T target;

  public DeliveryAddress_Edit_AddActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description only goes into the exception message when the id is missing
    // from the source view or has a different type.
    target.medtAddress = Utils.findRequiredViewAsType(source, R.id.edtTextAddress, "field 'medtAddress'", EditText.class);
    target.edtTextLandmark = Utils.findRequiredViewAsType(source, R.id.edtTextLandmark, "field 'edtTextLandmark'", EditText.class);
    target.medtCity = Utils.findRequiredViewAsType(source, R.id.edtTextCity, "field 'medtCity'", EditText.class);
    target.medtState = Utils.findRequiredViewAsType(source, R.id.edtTextState, "field 'medtState'", EditText.class);
    target.mspCountrySelection = Utils.findRequiredViewAsType(source, R.id.spSignupCitySelection, "field 'mspCountrySelection'", Spinner.class);
    target.medtContactNo = Utils.findRequiredViewAsType(source, R.id.edtContactNo, "field 'medtContactNo'", EditText.class);
    target.medtZip = Utils.findRequiredViewAsType(source, R.id.edtTextZip, "field 'medtZip'", EditText.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
    target.llUseLocation = Utils.findRequiredViewAsType(source, R.id.llUseLocation, "field 'llUseLocation'", LinearLayout.class);
    target.LLFirst = Utils.findRequiredViewAsType(source, R.id.LLFirst, "field 'LLFirst'", LinearLayout.class);
    target.errorViewSearchLocality = Utils.findRequiredViewAsType(source, R.id.errorViewSearchLocality, "field 'errorViewSearchLocality'", ErrorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is read into a local first, so the null check and every assignment below use the
    // same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medtAddress = null;
    target.edtTextLandmark = null;
    target.medtCity = null;
    target.medtState = null;
    target.mspCountrySelection = null;
    target.medtContactNo = null;
    target.medtZip = null;
    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mIvBranding = null;
    target.llUseLocation = null;
    target.LLFirst = null;
    target.errorViewSearchLocality = null;

    // Clearing the target last makes any later unbind call hit the exception above.
    this.target = null;
  }
}
