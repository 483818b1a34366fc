/*
 * Use-case contract for fetching statistics from a GetStatasticsRequest.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.GetStatasticsRequest;

public interface StatasticsUseCase extends Usecase {
    void getStatastics(GetStatasticsRequest getStatasticsRequest);
}
