/*
 * Fills the five annotated views of an InitCatalogActivity holder from a source view and later
 * nulls them. Each lookup throws if the layout lacks that id or the view has another type, so
 * construction stops at the first missing view. unbind works once: it clears the fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.elrotra.mone.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class InitCatalogActivity$ViewHolder_ViewBinding<T extends InitCatalogActivity.ViewHolder>
    implements Unbinder {
  protected T target;

  public InitCatalogActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.aicBtnGotoCatalog = Utils.findRequiredViewAsType(source, R.id.aicBtnGotoCatalog, "field 'aicBtnGotoCatalog'", TextView.class);
    target.aicScanQR = Utils.findRequiredViewAsType(source, R.id.aicScanQR, "field 'aicScanQR'", TextView.class);
    target.tvaicUsername = Utils.findRequiredViewAsType(source, R.id.tvaicUsername, "field 'tvaicUsername'", TextView.class);
    target.aicEdStoreCode = Utils.findRequiredViewAsType(source, R.id.aicEdStoreCode, "field 'aicEdStoreCode'", EditText.class);
    target.llInitCatalog = Utils.findRequiredViewAsType(source, R.id.llInitCatalog, "field 'llInitCatalog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aicBtnGotoCatalog = null;
    target.aicScanQR = null;
    target.tvaicUsername = null;
    target.aicEdStoreCode = null;
    target.llInitCatalog = null;

    this.target = null;
  }
}
