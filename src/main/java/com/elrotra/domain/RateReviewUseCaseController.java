/*
 * Sends an encrypted rating and review listing request through a StoreRestApiImpl. That client is
 * built with the caller's EventBus or, through the no-argument constructor, without one.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.RateReviewRequest;
import com.elrotra.model.rest.StoreRestApiImpl;

import de.greenrobot.event.EventBus;

public class RateReviewUseCaseController implements RateReviewUseCase {



        private StoreRestApiImpl mStoreRestApi;

        public RateReviewUseCaseController() {
            mStoreRestApi = new StoreRestApiImpl();
        }

    public RateReviewUseCaseController(EventBus eventBus) {
        mStoreRestApi = new StoreRestApiImpl(eventBus);
    }

        @Override
        public void getRateAndReviewListing(final RateReviewRequest rateReviewRequestListRequest) {
            // Maps to the client's rateAndReview. Because the request encrypts itself first, a
            // null request throws before any client call.
            mStoreRestApi.rateAndReview(rateReviewRequestListRequest.getEncryptedRequest(rateReviewRequestListRequest));
        }
        @Override
        public boolean isWizardNeeded() {
            return false;
        }

    }
