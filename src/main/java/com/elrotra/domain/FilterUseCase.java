/*
 * Declares loading categories for a customer within a city.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;

public interface FilterUseCase extends Usecase {
    void getCategories(int customerId, int cityId);
}
