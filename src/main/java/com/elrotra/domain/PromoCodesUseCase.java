/*
 * Contract for listing promo codes and applying one, on top of the Usecase base.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.ApplyPromoCodeRequest;
import com.elrotra.model.entities.GetPromoCodeListRequest;

public interface PromoCodesUseCase extends Usecase {
    void getPromoCodeList(GetPromoCodeListRequest getPromoCodeListRequest);
    void  applyPromoCode(ApplyPromoCodeRequest applyPromoCodeRequest);

}
