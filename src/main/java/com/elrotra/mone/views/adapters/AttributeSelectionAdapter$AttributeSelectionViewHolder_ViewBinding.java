/*
 * Fills the row view holder's widget fields from a row view and clears them again. The constructor
 * looks up each of the eight ids under the source view and assigns the result to the matching
 * field on the target. ButterKnife's Utils.findRequiredViewAsType fails when a required view is
 * absent or of another type. unbind nulls every field and the stored target, so the binding can be
 * released only once.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.EditTextBackEvent;

public class AttributeSelectionAdapter$AttributeSelectionViewHolder_ViewBinding<T extends AttributeSelectionAdapter.AttributeSelectionViewHolder>
        implements Unbinder {
  /**
   * Holds the bound view holder until unbind; null marks a binding that has already been cleared.
   */
  protected T target;

  /**
   * The source is the inflated row view; each id is searched for beneath it.
   */
  public AttributeSelectionAdapter$AttributeSelectionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtAttrName = Utils.findRequiredViewAsType(source, R.id.ipmcTvAttrName, "field 'txtAttrName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.ipmcTvAttrPrice, "field 'txtPrice'", TextView.class);
    target.chkBoxSelection = Utils.findRequiredViewAsType(source, R.id.ipmcCheckBox, "field 'chkBoxSelection'", CheckBox.class);
    target.ipmLLqnty = Utils.findRequiredViewAsType(source, R.id.ipmLLqnty, "field 'ipmLLqnty'", LinearLayout.class);
    target.ipmBtnRemoveQuantity = Utils.findRequiredViewAsType(source, R.id.ipmBtnRemoveQuantity, "field 'ipmBtnRemoveQuantity'", ImageButton.class);
    target.ipmBtnAddQuantity = Utils.findRequiredViewAsType(source, R.id.ipmBtnAddQuantity, "field 'ipmBtnAddQuantity'", ImageButton.class);
    target.ipmTxtShowQuantity = Utils.findRequiredViewAsType(source, R.id.ipmTxtShowQuantity, "field 'ipmTxtShowQuantity'", EditTextBackEvent.class);
    target.ipmLLAttrChecker = Utils.findRequiredViewAsType(source, R.id.ipmLLAttrChecker, "field 'ipmLLAttrChecker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAttrName = null;
    target.txtPrice = null;
    target.chkBoxSelection = null;
    target.ipmLLqnty = null;
    target.ipmBtnRemoveQuantity = null;
    target.ipmBtnAddQuantity = null;
    target.ipmTxtShowQuantity = null;
    target.ipmLLAttrChecker = null;

    this.target = null;
  }
}
