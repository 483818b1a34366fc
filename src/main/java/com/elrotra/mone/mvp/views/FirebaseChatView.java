/*
 * Chat screen contract limited to progress toggles and error reporting, with no data callbacks
 * declared.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

public interface FirebaseChatView extends BaseView {

    public void showProgressbar();
    public void hideProgressbar();
    public void showError(String err);
    public void showInternetConnectionError();
}
