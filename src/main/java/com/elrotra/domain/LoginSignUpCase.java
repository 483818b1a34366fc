/*
 * Declares loading country codes for the login and sign-up flow.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetCountriesRequest;

public interface LoginSignUpCase extends Usecase {

    void doCountryCode(GetCountriesRequest getCountriesRequest);
}
