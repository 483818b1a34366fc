/*
 * Keeps a reference to the product info view plus customer and store fields; it uses no event bus,
 * so registering and unregistering do nothing.
 */
package com.elrotra.mone.mvp.presenters;

import com.elrotra.framework.mvp.presenters.Presenter;
import com.elrotra.mone.mvp.views.ProductInfoView;

public class ProductInfoPresenter implements Presenter {
    ProductInfoView mView;
    int customerId = 0;
    public int miStoreId;
    public String msStoreName;

    public ProductInfoPresenter(ProductInfoView view) {
        this.mView = view;
    }

    @Override
    public void registerBus() {

    }

    @Override
    public void unRegisterBus() {

    }
}
