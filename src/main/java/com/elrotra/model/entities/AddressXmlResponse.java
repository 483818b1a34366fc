/*
 * Wraps a single string, mString, with a getter and a setter; it starts as null.
 */
package com.elrotra.model.entities;

public class AddressXmlResponse {
    String mString;

    public String getmString() {
        return mString;
    }

    public void setmString(String mString) {
        this.mString = mString;
    }
}
