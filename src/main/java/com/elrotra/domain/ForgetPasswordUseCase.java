/*
 * Declares the password-recovery steps: requesting a reset, verifying a token and setting the new
 * password, each from its own request type.
 */
package com.elrotra.domain;

import com.elrotra.framework.domain.Usecase;
import com.elrotra.model.entities.ForgetPasswordRequest;
import com.elrotra.model.entities.ResetPasswordRequest;
import com.elrotra.model.entities.VerifyTokenRequest;

public interface ForgetPasswordUseCase extends Usecase {

    void doResetPassword(ForgetPasswordRequest forgetPasswordRequest);

    void doSetPassword(ResetPasswordRequest resetPasswordRequest);

    void verifyToken(VerifyTokenRequest verifyTokenRequest);

}
