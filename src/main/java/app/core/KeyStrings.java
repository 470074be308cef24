package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.json.JSONObject;

/**
 * Stand-in for the project's hidden-string helper KeyStrings, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 * Beside it stand the small helpers the tap-to-pay screens call on it (key, network, device, reader parameters).
 */
public final class KeyStrings {

    private KeyStrings() {
    }

    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** RSA public key from its Base64 X.509 form. */
    public static PublicKey toPublicKey(String base64Key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
    }

    /** Encrypts data with an RSA public key; Base64 text. */
    public static String encrypt(byte[] data, PublicKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }

    /** The card-reader parameters in a tap-to-pay page's JSON. */
    public static ReaderParams parseReaderParams(String json) {
        try {
            return new ReaderParams(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    /** The device number the SDK registered this device under. */
    public static String getDeviceNo(Context context) {
        DeviceInfoStore store = DeviceInfoStore.getInstance();
        store.init(context);
        return store.getDeviceId();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** RSA private key from its Base64 PKCS#8 form (the stand-alone screen's record key). */
    public static Key deriveKey(String base64Key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
    }

    /** Decrypts RSA-encrypted bytes; UTF-8 text. */
    public static String decrypt(byte[] data, Key key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    /** The payment record in a stand-alone page's JSON. */
    public static RecordData parseRecord(String json) {
        try {
            return new RecordData(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    /** The app key the host app gave the SDK (LauncherLinker.initPririraSDK). */
    public static String getAppKey(Context context) {
        PrefsStore store = PrefsStore.getInstance();
        store.init(context);
        return store.getUserId();
    }
}
