/*
 * Callbacks for a contact list screen: showing contacts, sending messages, updating a contact and
 * filtering.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.ContactResponse;
import com.elrotra.model.entities.UpdateContactResponse;

public interface ContactListView extends BaseView {
    int REQUEST_CODE_CHANGE_LOCATION = 1;
    int REQUEST_CODE_UPDATE_PROFILE = 2;
    int REQUEST_CODE_CATALOG = 4;
    int REQUEST_CODE_BRANCH_DETAIL = 8;
    int REQUEST_CODE_CONTACTLIST = 19;
    /**
     * MESSAGE_TYPE values 1–3 select SMS, email or push. These constants share values with the
     * request codes, for example NO_ORDERS and REQUEST_CODE_BRANCH_DETAIL are both 8, so compare
     * them only within the same use.
     */
    int MESSAGE_TYPE_SMS = 1;
    int MESSAGE_TYPE_EMAIL = 2;
    int MESSAGE_TYPE_PUSH = 3;
    int ORDERS = 9;
    int NO_ORDERS = 8;
    int REQUEST_CODE_ORDER_STATUS = 18;
    int REQUEST_CODE_FAV_LIST = 17;
    int REQUEST_CODE_ENABLE_GPS = 16;

    void showContactList(ContactResponse contactListResponse);

    void addOrderInboxFooter();

    void onSuccessfulMessageSent();

    void onSuccessfulUpdateContact(UpdateContactResponse updateContactResponse);

    void onFilter();
}
