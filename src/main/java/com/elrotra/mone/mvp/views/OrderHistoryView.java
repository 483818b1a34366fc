/*
 * Order history contract with only progress toggles and error callbacks declared.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

public interface OrderHistoryView extends BaseView {

    public void showProgressbar();
    public void hideProgressbar();
    public void showError(String err);
    public void showInternetConnectionError();
}
