/*
 * Declares one call that requests about-us details with an AboutUsRequest, on top of Usecase.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.AboutUsRequest;

public interface AboutUsUseCase extends Usecase{

    public void getAboutUsDetails(AboutUsRequest requesst);

}
