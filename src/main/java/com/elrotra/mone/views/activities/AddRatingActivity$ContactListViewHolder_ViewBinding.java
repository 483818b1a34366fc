/*
 * Fills a ContactListViewHolder's view fields by looking up each id in a source view, and clears
 * them again on unbind. The constructor checks every view as it goes, so a missing id or a view of
 * the wrong class fails at once, with the quoted field description in the message. unbind nulls
 * each field and then its own target, so a second call is rejected.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class AddRatingActivity$ContactListViewHolder_ViewBinding<T extends AddRatingActivity.ContactListViewHolder> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; null means the bindings are already
   * released.
   */
  protected T target;

  public AddRatingActivity$ContactListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must match the class the holder field declares; for example, drlIvDonerRating
    // must be a Button, or binding stops with an error naming that field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.droTxtRatingText = Utils.findRequiredViewAsType(source, R.id.droTxtRatingText, "field 'droTxtRatingText'", EditText.class);
    target.droIvratingOne = Utils.findRequiredViewAsType(source, R.id.droIvrating_one, "field 'droIvratingOne'", ImageView.class);
    target.droratingOne = Utils.findRequiredViewAsType(source, R.id.drorating_one, "field 'droratingOne'", RelativeLayout.class);
    target.droIvratingTwo = Utils.findRequiredViewAsType(source, R.id.droIvrating_two, "field 'droIvratingTwo'", ImageView.class);
    target.droratingTwo = Utils.findRequiredViewAsType(source, R.id.drorating_two, "field 'droratingTwo'", RelativeLayout.class);
    target.droIvratingThree = Utils.findRequiredViewAsType(source, R.id.droIvrating_three, "field 'droIvratingThree'", ImageView.class);
    target.droratingThree = Utils.findRequiredViewAsType(source, R.id.drorating_three, "field 'droratingThree'", RelativeLayout.class);
    target.droIvratingFour = Utils.findRequiredViewAsType(source, R.id.droIvrating_four, "field 'droIvratingFour'", ImageView.class);
    target.droratingFour = Utils.findRequiredViewAsType(source, R.id.drorating_four, "field 'droratingFour'", RelativeLayout.class);
    target.droIvratingFive = Utils.findRequiredViewAsType(source, R.id.droIvrating_five, "field 'droIvratingFive'", ImageView.class);
    target.droratingFive = Utils.findRequiredViewAsType(source, R.id.drorating_five, "field 'droratingFive'", RelativeLayout.class);
    target.drlIvDonerRating = Utils.findRequiredViewAsType(source, R.id.drlIvDonerRating, "field 'drlIvDonerRating'", Button.class);
    target.llRatingDetail = Utils.findRequiredViewAsType(source, R.id.llRatingDetail, "field 'llRatingDetail'", LinearLayout.class);
    target.adTvError = Utils.findRequiredViewAsType(source, R.id.adTvError, "field 'adTvError'", TextView.class);
    target.llRating = Utils.findRequiredViewAsType(source, R.id.llRating, "field 'llRating'", LinearLayout.class);
  }

  /**
   * Drops the holder's references to the bound views so they are no longer held through it.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.droTxtRatingText = null;
    target.droIvratingOne = null;
    target.droratingOne = null;
    target.droIvratingTwo = null;
    target.droratingTwo = null;
    target.droIvratingThree = null;
    target.droratingThree = null;
    target.droIvratingFour = null;
    target.droratingFour = null;
    target.droIvratingFive = null;
    target.droratingFive = null;
    target.drlIvDonerRating = null;
    target.llRatingDetail = null;
    target.adTvError = null;
    target.llRating = null;

    // Cleared last, after the fields, so the check above catches any later call.
    this.target = null;
  }
}
