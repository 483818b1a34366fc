/*
 * Shared base of ProductAttributeView and ProductSKUView, giving both the default progress
 * toggles, addRating and REQUEST_ADD_REVIEW (32).
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;

public interface FacebookshareView extends BaseView{

    public  final int REQUEST_ADD_REVIEW= 32;
    void showDefaultProgressbar();

    void hideDefaultProgressbar();

    void addRating();

}
