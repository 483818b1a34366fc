/*
 * ButterKnife binding for the web screen's holder. The constructor finds the WebView, toolbar and
 * branding image by id and casts each one, failing immediately if any is missing. unbind nulls all
 * three fields and throws if it is called a second time.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class WebviewActivity$ViewHolder_ViewBinding<T extends WebviewActivity.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public WebviewActivity$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    
    target.wvTermCondition = Utils.findRequiredViewAsType(
      source, R.id.wvTermCondition, "field 'wvTermCondition'", WebView.class);
    
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mIvBranding = Utils.findRequiredViewAsType(
      source, R.id.ivBrand, "field 'mIvBranding'", ImageView.class);
  }
  
  public void unbind()
  {
    // The target is cleared before the fields, so a repeated call hits the IllegalStateException
    // check instead of touching the holder again.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.wvTermCondition = null;
    target.toolbar = null;
    target.mIvBranding = null;
  }
}
