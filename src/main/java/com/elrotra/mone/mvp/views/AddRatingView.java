/*
 * Callbacks for a rating screen: the presenter runs an eligibility check that reports through
 * onEligiblityCheck, and a submitted rating reports back through onRatingAdded.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.AddRatingResponse;
import com.elrotra.model.entities.CheckEligibilityResponse;

@SuppressWarnings("JavaDoc")
public interface AddRatingView extends BaseView {
    public int REQUEST_CODE_CHANGE_LOCATION = 1;

    public void addRating(AddRatingView addRatingView);

    public void checkElibibility();

    public void onEligiblityCheck(CheckEligibilityResponse checkEligibilityResponse);

    public void onRatingAdded(AddRatingResponse addRatingResponse);
}
