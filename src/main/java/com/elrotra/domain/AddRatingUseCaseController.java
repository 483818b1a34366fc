/*
 * Sends rating eligibility checks and rating updates to a MerchantRestApiImpl, converting each
 * request with its own getEncryptedRequest first. The rest client is fixed at construction: it is
 * either built with its no-argument constructor or handed the caller's EventBus.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.AddRatingRequest;
import com.elrotra.model.entities.CheckEligibilityRequest;
import com.elrotra.model.rest.MerchantRestApiImpl;

import de.greenrobot.event.EventBus;

public class AddRatingUseCaseController implements AddRatingUseCase {

    private String TAG = AddRatingUseCaseController.class.getName();
    private MerchantRestApiImpl mRestApi;

    public AddRatingUseCaseController() {
        this.mRestApi = new MerchantRestApiImpl();

    }

    /**
     * Use this constructor when the rest client must be tied to a specific EventBus instance.
     */
    public AddRatingUseCaseController(EventBus eventBus) {
        this.mRestApi = new MerchantRestApiImpl(eventBus);

    }

    @Override
    public void checkEligibility(CheckEligibilityRequest request) {
        mRestApi.checkEligibility(request.getEncryptedRequest(request));
    }

    @Override
    public void addUpdateRating(AddRatingRequest request) {
        mRestApi.addUpdateRating(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
