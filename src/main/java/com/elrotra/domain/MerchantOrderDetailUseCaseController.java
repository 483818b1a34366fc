/*
 * Forwards merchant order-detail, status-change and cancel-reason calls to a merchant REST client
 * that receives the EventBus given to the constructor. The first two convert the caller's request
 * with getEncryptedRequest.
 */
package com.elrotra.domain;

import com.elrotra.model.entities.APIEncryptor;
import com.elrotra.model.entities.ChangeOrderStatusRequest;
import com.elrotra.model.entities.GetMerchantOrderDetailRequest;
import com.elrotra.model.rest.MerchantRestApiImpl;

import de.greenrobot.event.EventBus;

public class MerchantOrderDetailUseCaseController implements MerchantOrderDetailUseCase {

    private MerchantRestApiImpl mMerchantRestApiImpl;

    /**
     * There is no no-argument constructor, so a bus must always be supplied.
     */
    public MerchantOrderDetailUseCaseController(EventBus idBus) {
        mMerchantRestApiImpl = new MerchantRestApiImpl(idBus);

    }
    @Override
    public void getMerchantOrderDetail(GetMerchantOrderDetailRequest orderDetailRequest) {
        mMerchantRestApiImpl.getMerchantOrderDetail(orderDetailRequest.getEncryptedRequest(orderDetailRequest));

    }

    @Override
    public void callChangeOrderStatus(ChangeOrderStatusRequest changeOrderStatusRequest) {
        mMerchantRestApiImpl.MerchantChangeOrderStatus(changeOrderStatusRequest.getEncryptedRequest(changeOrderStatusRequest));

    }

    @Override
    public void getMerchantCancelReasons() {
        // Cancel reasons need no caller input, so a new APIEncryptor produces the payload itself
        // instead of a request object converting itself.
        APIEncryptor apiEncryptor=new APIEncryptor<>();
        mMerchantRestApiImpl.getMerchantCancelReasons(apiEncryptor.getEncryptedRequest(""));
    }

    @Override
    public boolean isWizardNeeded() {
        return false;
    }
}
