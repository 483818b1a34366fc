/*
 * Contract for searching localities from a single search request.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.SearchRequest;

public interface SearchLocalityUseCase extends Usecase {
    void searchLocality(SearchRequest searchRequest);
}
