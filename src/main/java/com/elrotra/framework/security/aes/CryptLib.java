/*
 * Hashes strings (MD5 and truncated SHA-256 hex), makes random hex IVs, and encrypts or decrypts
 * strings with AES/CBC/PKCS5Padding to and from Base64. All cipher work goes through
 * encryptDecrypt. It copies the caller's key and IV into static 32- and 16-byte buffers and
 * re-initialises one static Cipher on each call. That shared state is why the method is
 * synchronized.
 */
package com.elrotra.framework.security.aes;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptLib {
    private static final String TAG = "CryptLib";
    /**
     * Initialised afresh on every call, so no mode or key carries over from the previous one.
     */
    private static Cipher mCipher;
    private static byte[] mCipherKey;
    private static byte[] mCipherIV;
    private enum EncryptMode {
        ENCRYPT, DECRYPT;
    }


    /**
     * Returns lowercase hex of the digest, 32 characters long, or an empty string when MD5 is
     * unavailable. The input bytes use the platform default charset.
     */
    public static final String md5(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(password.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking turns a signed byte into 0–255, so -1 becomes 255 and gives "ff". A byte
                // of 10 gives "a", which the loop pads to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static synchronized String encryptDecrypt(String value, String key, EncryptMode mode, String initVector) throws UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        String out = "";
        SecretKeySpec keySpec;
        IvParameterSpec ivSpec;
        // Key bytes beyond 32 are dropped, so a 40-byte UTF-8 key uses only its first 32 bytes.
        // Shorter keys are zero-padded: "abc" gives those 3 bytes followed by 29 zeros, and AES
        // always gets a 256-bit key.
        int len = key.getBytes("UTF-8").length;
        if (key.getBytes("UTF-8").length > getKey().length) {
            len = getKey().length;
        }
        int ivlen = initVector.getBytes("UTF-8").length;
        if (initVector.getBytes("UTF-8").length > getIV().length) {
            ivlen = getIV().length;
        }
        // Clearing first stops bytes left by a longer key or IV from an earlier call leaking into
        // this one.
        Arrays.fill(getKey(), (byte) 0);
        Arrays.fill(getIV(), (byte) 0);
        System.arraycopy(key.getBytes("UTF-8"), 0, getKey(), 0, len);
        System.arraycopy(initVector.getBytes("UTF-8"), 0, getIV(), 0, ivlen);
        keySpec = new SecretKeySpec(getKey(), "AES");
        ivSpec = new IvParameterSpec(getIV());
        if (mode.equals(EncryptMode.ENCRYPT)) {
            // Encryption of String message
            getChiper().init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] cipherText = getChiper().doFinal(value.getBytes("UTF-8"));
            out = Base64.encodeToString(cipherText, Base64.NO_WRAP);
        }
        if (mode.equals(EncryptMode.DECRYPT)) {
            // Decryption of String message
            getChiper().init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] cipherText = Base64.decode(value.getBytes(), Base64.NO_WRAP);
            byte[] plainText = getChiper().doFinal(cipherText);
            out = new String(plainText);
        }
        return out;
    }

    /**
     * Returns the first length hex characters of the SHA-256 digest, so 16 gives 16 characters. A
     * length above 64 returns all 64, and a negative length makes substring throw.
     */
    public static String SHA256(String text, int length) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        String resultString;
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(text.getBytes("UTF-8"));
        byte[] digest = md.digest();
        StringBuffer result = new StringBuffer();
        for (byte b : digest) {
            result.append(String.format("%02x", b)); //convert to hex
        }
        if (length > result.toString().length()) {
            resultString = result.toString();
        } else {
            resultString = result.toString().substring(0, length);
        }
        return resultString;
    }

    public static String encrypt(String value, String key, String initVector) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return encryptDecrypt(value, key, EncryptMode.ENCRYPT, initVector);
    }

    public static String decrypt(String encrypted, String key, String initVector) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return encryptDecrypt(encrypted, key, EncryptMode.DECRYPT, initVector);
    }

    /**
     * Always draws 16 random bytes, giving a 32-character hex string that length then cuts. Asking
     * for 16 yields 16 ASCII characters, which fill the 16-byte IV buffer exactly.
     */
    public static String generateRandomIV(int length) {
        SecureRandom ranGen = new SecureRandom();
        byte[] aesKey = new byte[16];
        ranGen.nextBytes(aesKey);
        StringBuffer result = new StringBuffer();
        for (byte b : aesKey) {
            result.append(String.format("%02x", b)); //convert to hex
        }
        String out;
        if (length > result.toString().length()) {
            out = result.toString();
        } else {
            out = result.toString().substring(0, length);
        }
        return out;
    }

    /**
     * Creates the Cipher on first use. If the provider lacks the transformation, the field stays
     * null and the next call tries again.
     */
    public static Cipher getChiper() {
        if (mCipher == null) {
            try {
                mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            }
        }
        return mCipher;
    }

    /**
     * Returns the shared 32-byte buffer itself, not a copy, so encryptDecrypt overwrites it on
     * each call.
     */
    public static byte[] getKey() {
        if (mCipherKey == null) {
            mCipherKey = new byte[32];
        }
        return mCipherKey;
    }

    /**
     * Works like getKey, but for the 16-byte IV, which is the AES block size that CBC requires.
     */
    public static byte[] getIV() {
        if (mCipherIV == null) {
            mCipherIV = new byte[16];
        }
        return mCipherIV;
    }
}
