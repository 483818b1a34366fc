/*
 * Holds one raw response string in the public field Responce, with a matching getter and setter.
 */
package com.elrotra.model.entities;

public class AuthorizeDotNetResponce {

    public String Responce;

    public void setResponce(String responce) {
        Responce = responce;
    }

    public String getResponce() {
        return Responce;
    }
}
