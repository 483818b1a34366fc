/*
 * Wraps the inherited CryptLib encrypt and decrypt calls with a fixed key and IV, so callers pass
 * only text, and turns every failure into a logged fallback value instead of an exception.
 * EncryptData wraps the M1Encrypt result in a one-field JSON object. DecryptData takes bare
 * ciphertext and hands it to M1Decrypt after a blank check.
 */
package com.elrotra.model.utils;

import com.elrotra.framework.security.aes.CryptLib;
import com.elrotra.framework.utils.AppLog;
import com.elrotra.framework.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class CryptLibUtil extends CryptLib {

    /**
     * Log tag equal to the simple class name, CryptLibUtil.
     */
    private static final String TAG = CryptLibUtil.class.getSimpleName().toString();

    public static String M1Encrypt(String _plainText) {
        // Stays empty if any exception is caught, so an empty result signals a failure that was
        // only logged.
        String encryptedText = "";
        try {
            encryptedText = encrypt(_plainText, "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            AppLog.e(TAG, "EncryptData() UnsupportedEncodingException=>" + e);
        } catch (InvalidAlgorithmParameterException e) {
            AppLog.e(TAG, "EncryptData() InvalidAlgorithmParameterException=>" + e);
        } catch (IllegalBlockSizeException e) {
            AppLog.e(TAG, "EncryptData() IllegalBlockSizeException=>" + e);
        } catch (BadPaddingException e) {
            AppLog.e(TAG, "EncryptData() BadPaddingException=>" + e);
        } catch (Throwable e) {
            AppLog.e(TAG, "EncryptData() Throwable=>" + e);
        }
        return encryptedText;
    }

    public static String M1Decrypt(String _plainText) {
        // Starts as the input, so on any failure the ciphertext comes back unchanged rather than
        // as null or empty.
        String plainText = _plainText;
        try {
            plainText = decrypt(_plainText, "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            AppLog.e(TAG, "EncryptData() InvalidKeyException=>" + e);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AppLog.e(TAG, "EncryptData() UnsupportedEncodingException=>" + e);
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            AppLog.e(TAG, "EncryptData() InvalidAlgorithmParameterException=>" + e);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            AppLog.e(TAG, "EncryptData() IllegalBlockSizeException=>" + e);
        } catch (BadPaddingException e) {
            e.printStackTrace();
            AppLog.e(TAG, "EncryptData() BadPaddingException=>" + e);
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.e(TAG, "DecryptData() Throwable=>" + e);
        }
        return plainText;
    }


    public static String EncryptData(String _plainText) {
        // If M1Encrypt returns abc, this builds { "ciphertext" : "abc" }; on failure the field is
        // empty.
        return "{ \"ciphertext\" : \"" + M1Encrypt(_plainText) + "\" }";
    }

    public static String DecryptData(String _encryptedText) {
        // Input that StringUtils.isTrimmedEmpty reports as blank is returned as given; other input
        // must be bare ciphertext, not the JSON wrapper that EncryptData builds.
        if (!StringUtils.isTrimmedEmpty(_encryptedText)) {
            return M1Decrypt(_encryptedText);
        } else {
            return _encryptedText;
        }
    }
}
