/*
 * Contract for fetching the rating and review listing from a request object.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.RateReviewRequest;

public interface RateReviewUseCase extends Usecase {
    void  getRateAndReviewListing(RateReviewRequest rateAndReviewRequest);
}
