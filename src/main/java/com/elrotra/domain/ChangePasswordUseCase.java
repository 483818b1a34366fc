/*
 * Declares one call that changes a password with a ChangePasswordRequest.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.ChangePasswordRequest;

public interface ChangePasswordUseCase extends Usecase {
    void doChangePassword(ChangePasswordRequest requesst);
}
