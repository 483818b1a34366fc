/*
 * Replacement for the app's server (NOT the real back end): a local stand-in used by the app's tests.
 * The payload cipher the app speaks (protocol.md §2.5): AES/CBC/PKCS5Padding, key = UTF-8 bytes of
 * "YOUR_ENCRYPTION_KEY" zero-padded to 32 bytes, IV = first 16 bytes of "YOUR_ENCRYPTION_IV", base64
 * without line breaks. Written on its own so the server does not depend on app classes.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubCrypt {

    private static final byte[] KEY = Arrays.copyOf("YOUR_ENCRYPTION_KEY".getBytes(StandardCharsets.UTF_8), 32);
    private static final byte[] IV = Arrays.copyOf("YOUR_ENCRYPTION_IV".getBytes(StandardCharsets.UTF_8), 16);

    private StubCrypt() {
    }

    public static String encrypt(String plain) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts base64 ciphertext; throws IllegalArgumentException when the text is not a valid cipher text. */
    public static String decrypt(String base64) {
        try {
            byte[] in = Base64.getDecoder().decode(base64.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt RequestJSON: " + e.getMessage(), e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return c;
    }
}
