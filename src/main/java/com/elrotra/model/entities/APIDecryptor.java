/*
 * Base helper for response types. It decrypts an encrypted payload string with
 * CryptLibUtil.M1Decrypt, then parses the plain JSON with a Gson that reads only @Expose fields,
 * either as a single object or, through a TypeToken, as a list.
 */
package com.elrotra.model.entities;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.elrotra.model.ModelApp;
import com.elrotra.model.utils.CryptLibUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class APIDecryptor {

    protected <T> T decryptAndPrepareModel(@NonNull String str, Class<T> classType) {
        // Null or empty input returns null without decrypting, so callers must handle a null
        // model.
        if(TextUtils.isEmpty(str)){
            return null;
        }else{
            String decryptedData = CryptLibUtil.M1Decrypt(str);
            return ModelApp.getGsonWithExpose().fromJson(decryptedData, classType);
        }
    }

    protected <T> List<T> decryptAndPrepareArrayModel(@NonNull String str, TypeToken<ArrayList<T>> dataObjectTypeToken) {
        if(TextUtils.isEmpty(str)){
            return null;
        }else{
            String decryptedData = CryptLibUtil.M1Decrypt(str);
            return ModelApp.getGsonWithExpose().fromJson(decryptedData, dataObjectTypeToken.getType());
        }
    }
}
