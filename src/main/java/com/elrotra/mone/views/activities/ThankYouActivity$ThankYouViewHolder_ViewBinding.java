/*
 * ButterKnife binding for the thank-you holder. The constructor looks up each view by id under the
 * source view and assigns it to the matching holder field. It fails at bind time if a view is
 * missing or has the wrong type. unbind clears every field and may be called only once.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ThankYouActivity$ThankYouViewHolder_ViewBinding<T extends ThankYouActivity.ThankYouViewHolder>
  implements Unbinder
{
  protected T target;
  
  /**
   * findRequiredViewAsType throws if the id is absent or the view cannot be cast, and the quoted
   * field name appears in that error. mVBranding uses findRequiredView because a plain View needs
   * no cast.
   */
  public ThankYouActivity$ThankYouViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(
      source, R.id.atyCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mVBranding = Utils.findRequiredView(source, R.id.layoutBranding, "field 'mVBranding'");
    target.mAtyTVSuccessFor = Utils.findRequiredViewAsType(
      source, R.id.atyTVSuccessFor, "field 'mAtyTVSuccessFor'", TextView.class);
    
    target.mAtyTVStoreName = Utils.findRequiredViewAsType(
      source, R.id.atyTVStoreName, "field 'mAtyTVStoreName'", TextView.class);
    
    target.mAtyTVOrderRefNo = Utils.findRequiredViewAsType(
      source, R.id.atyTVOrderRefNo, "field 'mAtyTVOrderRefNo'", TextView.class);
    
    target.mAtyTVDisclaimer = Utils.findRequiredViewAsType(
      source, R.id.atyTVDisclaimer, "field 'mAtyTVDisclaimer'", WebView.class);
    
    target.mtvCheckStatus = Utils.findRequiredViewAsType(
      source, R.id.atyTVCheckStatus, "field 'mtvCheckStatus'", TextView.class);
    
    target.mTVContinueShopping = Utils.findRequiredViewAsType(
      source, R.id.atyTVContinueShopping, "field 'mTVContinueShopping'", TextView.class);
    
    target.atyTVConfirmationText = Utils.findRequiredViewAsType(
      source, R.id.atyTVConfirmationText, "field 'atyTVConfirmationText'", TextView.class);
    
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }
  
  public void unbind()
  {
    // Clearing this.target through a local copy makes a second unbind throw IllegalStateException
    // rather than quietly nulling the fields again.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    // Nulling each field drops the holder's references to the views, so it no longer keeps the
    // layout reachable after unbind.
    target.mCoordinatorLayout = null;
    target.toolbar = null;
    target.mVBranding = null;
    target.mAtyTVSuccessFor = null;
    target.mAtyTVStoreName = null;
    target.mAtyTVOrderRefNo = null;
    target.mAtyTVDisclaimer = null;
    target.mtvCheckStatus = null;
    target.mTVContinueShopping = null;
    target.atyTVConfirmationText = null;
    target.iv = null;
  }
}
