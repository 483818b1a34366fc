/*
 * Promo-code picker contract: it receives the list of codes and the result of applying one, with
 * the default progress toggles.
 */
package com.elrotra.mone.mvp.views;

import com.elrotra.framework.mvp.views.BaseView;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.GetPromoCodeListResponse;

public interface PromoCodesView extends BaseView  {
    void showDefaultProgressbar();
    void hideDefaultProgressbar();
    void setPromoCodeList(GetPromoCodeListResponse getDeliverySlotsResponse);

    void onAppliedPromoCode(ApplyPromoCodeResponse applyPromoCodeResponse);
}
