/*
 * Abstract class with no members beyond a private TAG holding its own simple name.
 */
package com.elrotra.model.entities;

public abstract  class BaseApiPostRequest{
    private static final String TAG = BaseApiPostRequest.class.getSimpleName();
}
