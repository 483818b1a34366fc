/*
 * Encrypts the payment parameters with the gateway's RSA public key.
 */
package com.elrotra.framework.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtility {

	/**
	 * RSA/PKCS1 encryption of plainText with a base64 X.509 public key; the result is base64, or
	 * null when the key cannot be used.
	 */
	public static String encrypt(String plainText, String key) {
		try {
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			AppLog.e("RSAUtility", "encrypt: " + e);
			return null;
		}
	}
}
