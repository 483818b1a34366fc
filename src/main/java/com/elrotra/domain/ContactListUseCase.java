/*
 * Declares contact calls: fetching the contact list, sending a message to contacts chosen by a
 * FilterContactRequest, and updating a contact.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.ContactListRequest;
import com.elrotra.model.entities.FilterContactRequest;
import com.elrotra.model.entities.UpdateContactRequest;

public interface ContactListUseCase extends Usecase {
    public void getContactList(ContactListRequest requesst);

    public void sendMessage(FilterContactRequest request);

    public void updateContact(UpdateContactRequest request);
}
