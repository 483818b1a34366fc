/*
 * Forwards contact-list, messaging and contact-update calls to a MerchantRestApiImpl, each in its
 * getEncryptedRequest form. The constructor used fixes the rest client: the no-argument one builds
 * it plainly, and the other passes on the caller's EventBus.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.ContactListRequest;
import com.elrotra.model.entities.FilterContactRequest;
import com.elrotra.model.entities.UpdateContactRequest;
import com.elrotra.model.rest.MerchantRestApiImpl;

import de.greenrobot.event.EventBus;

public class ContactListUseCaseController implements ContactListUseCase {

    private String TAG = ContactListUseCaseController.class.getName();
    private MerchantRestApiImpl mRestApi;

    public ContactListUseCaseController() {
        this.mRestApi = new MerchantRestApiImpl();

    }

    public ContactListUseCaseController(EventBus eventBus) {
        this.mRestApi = new MerchantRestApiImpl(eventBus);

    }

    @Override
    public void getContactList(ContactListRequest request) {
        mRestApi.getContactList(request.getEncryptedRequest(request));
    }

    @Override
    public void sendMessage(FilterContactRequest request) {
        // The interface calls this sendMessage; the rest call is sendMessageToCustomer, and the
        // filter request is its only input.
        mRestApi.sendMessageToCustomer(request.getEncryptedRequest(request));
    }

    @Override
    public void updateContact(UpdateContactRequest request) {
        mRestApi.updateContact(request.getEncryptedRequest(request));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
