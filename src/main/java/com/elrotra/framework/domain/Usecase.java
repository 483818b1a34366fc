/*
 * Base use-case contract; the sign-up, statistics and profile controllers return false.
 */
package com.elrotra.framework.domain;

public interface Usecase {
    boolean isWizardNeeded();
}
