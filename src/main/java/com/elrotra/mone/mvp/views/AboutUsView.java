/*
 * Callbacks an about-us screen implements, so a presenter can toggle progress, deliver the
 * AboutUsResponse content and report general or connectivity errors.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.AboutUsResponse;

public interface AboutUsView extends BaseView {
    @Override
    void hideProgressbar();

    void setAboutUs(AboutUsResponse aboutUsResponse);

    @Override
    void showError(String message);

    void showInternetConnectionError();

    @Override
    void showProgressbar();
}
