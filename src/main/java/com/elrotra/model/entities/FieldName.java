/*
 * Runtime-retained marker for fields only, so reflection can read it; parameter() has no default
 * and must always be given.
 */
package com.elrotra.model.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldName {
    public String parameter();
}
