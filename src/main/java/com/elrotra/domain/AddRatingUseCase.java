/*
 * Declares two rating calls: checking eligibility with a CheckEligibilityRequest, and adding or
 * updating a rating with an AddRatingRequest.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.AddRatingRequest;
import com.elrotra.model.entities.CheckEligibilityRequest;

public interface AddRatingUseCase extends Usecase {
    public void checkEligibility(CheckEligibilityRequest request);

    public void addUpdateRating(AddRatingRequest request);
}
