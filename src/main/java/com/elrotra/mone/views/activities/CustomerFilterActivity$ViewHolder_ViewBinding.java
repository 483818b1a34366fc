/*
 * Wires each view field of CustomerFilterActivity.ViewHolder to its view in a layout, and later
 * clears those fields. The constructor looks up every id under the source view and casts it to the
 * field's type. unbind nulls the same fields and drops the target, so it can succeed only once per
 * binding.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.RangeSeekBar;

public class CustomerFilterActivity$ViewHolder_ViewBinding<T extends CustomerFilterActivity.ViewHolder>
    implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing under source or holds a view of
   * another type, and uses the quoted field text in the message, so construction fails rather than
   * leaving a field null.
   */
  public CustomerFilterActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.acfName = Utils.findRequiredViewAsType(source, R.id.acfName, "field 'acfName'", EditText.class);
    target.acfEmail = Utils.findRequiredViewAsType(source, R.id.acfEmail, "field 'acfEmail'", EditText.class);
    target.acfMObile = Utils.findRequiredViewAsType(source, R.id.acfMObile, "field 'acfMObile'", EditText.class);
    target.acfProductOrdered = Utils.findRequiredViewAsType(source, R.id.acfProductOrdered, "field 'acfProductOrdered'", EditText.class);
    target.acfBtnDateFrom = Utils.findRequiredViewAsType(source, R.id.acfBtnDateFrom, "field 'acfBtnDateFrom'", EditText.class);
    target.acfBtnDateTo = Utils.findRequiredViewAsType(source, R.id.acfBtnDateTo, "field 'acfBtnDateTo'", EditText.class);
    target.acfTotalAmount = Utils.findRequiredViewAsType(source, R.id.acfTotalAmount, "field 'acfTotalAmount'", RangeSeekBar.class);
    target.minacfTotalOrderCount = Utils.findRequiredViewAsType(source, R.id.minacfTotalOrderCount, "field 'minacfTotalOrderCount'", TextView.class);
    target.maxacfTotalOrderCount = Utils.findRequiredViewAsType(source, R.id.maxacfTotalOrderCount, "field 'maxacfTotalOrderCount'", TextView.class);
    target.minacfTotalAmount = Utils.findRequiredViewAsType(source, R.id.minacfTotalAmount, "field 'minacfTotalAmount'", TextView.class);
    target.maxacfTotalAmount = Utils.findRequiredViewAsType(source, R.id.maxacfTotalAmount, "field 'maxacfTotalAmount'", TextView.class);
    target.acfCancelFilter = Utils.findRequiredViewAsType(source, R.id.acfCancelFilter, "field 'acfCancelFilter'", Button.class);
    target.acfApplyFilter = Utils.findRequiredViewAsType(source, R.id.acfApplyFilter, "field 'acfApplyFilter'", Button.class);
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.llWebview, "field 'llWebview'", LinearLayout.class);
    // The field name and the layout id differ here: acfTotalOrderCount is found under
    // R.id.rangeBarLeft, so the layout must keep that id.
    target.acfTotalOrderCount = Utils.findRequiredViewAsType(source, R.id.rangeBarLeft, "field 'acfTotalOrderCount'", RangeSeekBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.acfName = null;
    target.acfEmail = null;
    target.acfMObile = null;
    target.acfProductOrdered = null;
    target.acfBtnDateFrom = null;
    target.acfBtnDateTo = null;
    target.acfTotalAmount = null;
    target.minacfTotalOrderCount = null;
    target.maxacfTotalOrderCount = null;
    target.minacfTotalAmount = null;
    target.maxacfTotalAmount = null;
    target.acfCancelFilter = null;
    target.acfApplyFilter = null;
    target.llWebview = null;
    target.acfTotalOrderCount = null;

    // Dropping the reference lets the holder be collected and arms the check above.
    this.target = null;
  }
}
