package app.core;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    public static String unscramble(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /**
     * AES/CBC of one value (or, with whole, of a whole JSON text), Base64 out. The key and IV texts are taken
     * as UTF-8 bytes, zero-padded or cut to 16.
     */
    public static String encrypt(String value, String key, String iv, String algorithm, boolean whole) {
        if (value == null) return null;
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv, algorithm);
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** Reverses encrypt; logs under tag when it cannot. */
    public static String decryptAndLog(String value, String tag, String key, String iv) {
        if (value == null) return null;
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv, null);
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            android.util.Log.w(tag == null ? "CryptoUtil" : tag, "decrypt: " + e.getMessage());
            return null;
        }
    }

    static Cipher cipher(int mode, String key, String iv, String algorithm) throws Exception {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(algorithm);
        } catch (Exception e) {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        }
        cipher.init(mode, new SecretKeySpec(bytes16(key), "AES"), new IvParameterSpec(bytes16(iv)));
        return cipher;
    }

    static byte[] bytes16(String text) {
        return Arrays.copyOf((text == null ? "" : text).getBytes(StandardCharsets.UTF_8), 16);
    }
}
