/*
 * Base class for request types. It serializes a request's @Expose fields to JSON and wraps the
 * result in a JsonObject under the single key RequestJSON, either encrypted with M1Encrypt or as
 * plain text. Subclasses pass their own type as T and themselves as the argument.
 */
package com.elrotra.model.entities;

import com.elrotra.model.ModelApp;
import com.elrotra.model.utils.CryptLibUtil;
import com.google.gson.JsonObject;

public class APIEncryptor<T> {
    public JsonObject getEncryptedRequest(T requestObj) {
        JsonObject obj = new JsonObject();

        // A null request is never encrypted; it sends the JSON form of an empty string.
        if (requestObj == null) {
            obj.addProperty("RequestJSON", ModelApp.getGsonWithExpose().toJson(""));
        } else {
            String json = ModelApp.getGsonWithExpose().toJson(requestObj);
            String encryptedJson = CryptLibUtil.M1Encrypt(json);
            obj.addProperty("RequestJSON", encryptedJson);
        }

        return obj;
    }

    public JsonObject getRequest(T requestObj) {
        JsonObject obj = new JsonObject();

        if (requestObj == null) {
            obj.addProperty("RequestJSON", ModelApp.getGsonWithExpose().toJson(""));
        } else {
            String json = ModelApp.getGsonWithExpose().toJson(requestObj);
            obj.addProperty("RequestJSON", json);
        }

        return obj;
    }
}
