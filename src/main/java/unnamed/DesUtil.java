package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES ("DES/ECB/PKCS5Padding") of request payloads. The key is the first 8 bytes (UTF-8, zero-padded)
 * of the app setting ftreasure.desKey, which the server shares.
 */
public class DesUtil {

    public static final String KEY_PROPERTY = "ftreasure.desKey";
    private static final String DEFAULT_KEY = "ftr8key1";

    /**
     * Encrypts plain (UTF-8) and returns Base64 without line breaks, or null when plain is null or
     * encryption fails.
     */
    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] key = Arrays.copyOf(System.getProperty(KEY_PROPERTY, DEFAULT_KEY).getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            ErrorHandler.handle(e);
            return null;
        }
    }
}
