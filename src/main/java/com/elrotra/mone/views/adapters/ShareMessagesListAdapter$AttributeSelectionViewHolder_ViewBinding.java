/*
 * Binds and unbinds the row views of ShareMessagesListAdapter.AttributeSelectionViewHolder. The
 * constructor looks up each view by id in source, casts it and stores it in the holder's field; a
 * missing or wrongly typed view makes Utils throw with the field name in its message. unbind nulls
 * the same fields and then drops the target, so a second unbind throws IllegalStateException.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ShareMessagesListAdapter$AttributeSelectionViewHolder_ViewBinding<T extends ShareMessagesListAdapter.AttributeSelectionViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  public ShareMessagesListAdapter$AttributeSelectionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtAttrName = Utils.findRequiredViewAsType(source, R.id.ipmcTvAttrName, "field 'txtAttrName'", TextView.class);
    target.chkBoxSelection = Utils.findRequiredViewAsType(source, R.id.ipmcCheckBox, "field 'chkBoxSelection'", CheckBox.class);
    target.ipmBtnRemoveQuantity = Utils.findRequiredViewAsType(source, R.id.ipmBtnRemoveQuantity, "field 'ipmBtnRemoveQuantity'", ImageButton.class);
    target.ipmBtnAddQuantity = Utils.findRequiredViewAsType(source, R.id.ipmBtnAddQuantity, "field 'ipmBtnAddQuantity'", ImageButton.class);
    target.ibtnDelete = Utils.findRequiredViewAsType(source, R.id.ibtnDelete, "field 'ibtnDelete'", Button.class);
    target.ismcBtnView = Utils.findRequiredViewAsType(source, R.id.ismcBtnView, "field 'ismcBtnView'", Button.class);
    target.rlSelected = Utils.findRequiredViewAsType(source, R.id.rlSelected, "field 'rlSelected'", RelativeLayout.class);
    // The separator is looked up without a cast because the field is a plain View.
    target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAttrName = null;
    target.chkBoxSelection = null;
    target.ipmBtnRemoveQuantity = null;
    target.ipmBtnAddQuantity = null;
    target.ibtnDelete = null;
    target.ismcBtnView = null;
    target.rlSelected = null;
    target.seperator = null;

    this.target = null;
  }
}
