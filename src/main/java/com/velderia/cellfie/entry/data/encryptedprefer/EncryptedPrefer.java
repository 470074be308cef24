/*
 * Wraps an encrypted SharedPreferences file, protected by an AES-256-GCM master key from the
 * Android Keystore, with typed get and save helpers for strings, booleans, ints and string sets.
 * getInstance caches one object in a static field, so every caller shares the same prefs and only
 * the first call's Context is kept. Most helpers reject blank keys with a verbose log and a fixed
 * default, and log exceptions from the store instead of throwing them. Writes use apply, so they
 * update memory at once and reach disk asynchronously. A separate check generates a signing key
 * pair to report whether the Keystore runs in secure hardware.
 */
package com.velderia.cellfie.entry.data.encryptedprefer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import unnamed.Logger2;

public class EncryptedPrefer {
    /**
     * Null until the first successful getInstance call. After that it holds the shared object.
     */
    public static EncryptedPrefer instance = null;
    public final SharedPreferences prefs;
    public final Context context;

    /**
     * Opens or creates the CellfieEntryPreference file. Key names are encrypted deterministically
     * with AES256-SIV so lookups by name still work, and values use AES256-GCM. Throws if the
     * master key or the file cannot be set up.
     */
    public EncryptedPrefer(Context context) throws IOException, GeneralSecurityException {
        this.context = context;
        this.prefs = EncryptedSharedPreferences.create(context, "CellfieEntryPreference", this.createMasterKey(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }

    /**
     * Builds the object on the first call and returns the cached one afterwards. If construction
     * throws, instance stays null and the next call tries again. Context arguments after the first
     * are ignored.
     */
    public static EncryptedPrefer getInstance(Context context) throws IOException, GeneralSecurityException {
        if (instance == null) {
            instance = new EncryptedPrefer(context);
        }

        return instance;
    }

    /**
     * Loads or creates the Keystore key under this fixed alias. The store's data is encrypted
     * under this key, so a different alias would not read existing entries.
     */
    public final MasterKey createMasterKey() throws IOException, GeneralSecurityException {
        return (new MasterKey.Builder(this.context, "_androidx_security_master_key_velderia")).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
    }

    /**
     * Returns false for a blank key or a missing entry, but true when the read throws.
     */
    public boolean booleanGet(String key) {
        if (StringUtils.isBlank(key)) {
            Logger2.verbose("EncryptedPrefer", "키 이름은 빈 값이 올 수 없습니다.");
            return false;
        } else {
            try {
                return this.prefs.getBoolean(key, false);
            } catch (Exception e) {
                Log.e("EncryptedPrefer", e.getMessage(), e);
                return true;
            }
        }
    }

    /**
     * Only the key is checked, because a boolean value cannot be blank.
     */
    public void booleanSave(String key, boolean value) {
        if (StringUtils.isBlank(key)) {
            Logger2.verbose("EncryptedPrefer", "키 또는 값은 빈 값이 올 수 없습니다.");
        } else {
            try {
                this.prefs.edit().putBoolean(key, value).apply();
            } catch (Exception e) {
                Log.e("EncryptedPrefer", e.getMessage(), e);
            }

        }
    }

    /**
     * Removes every entry. Afterwards checkIntegrity returns C602 until DEVICE_ID is stored again,
     * and loadPublicKey reads the asset again.
     */
    public void clear() {
        try {
            this.prefs.edit().clear().apply();
        } catch (Exception e) {
            Log.e("EncryptedPrefer", e.getMessage(), e);
        }

    }

    /**
     * Null covers a blank key, an absent entry and a read failure alike.
     */
    public String get(String key) {
        if (StringUtils.isBlank(key)) {
            Logger2.verbose("EncryptedPrefer", "키 이름은 빈 값이 올 수 없습니다.");
            return null;
        } else {
            try {
                return this.prefs.getString(key, null);
            } catch (Exception e) {
                Log.e("EncryptedPrefer", e.getMessage(), e);
                return null;
            }
        }
    }

    /**
     * Has no blank-key check and no catch. A missing key yields a new empty set, and exceptions
     * propagate.
     */
    public Set<String> getList(String key) {
        Set<String> def = new HashSet<>();
        return this.prefs.getStringSet(key, def);
    }

    /**
     * A blank key, a missing entry and a read failure all return 0, the same as a stored 0.
     */
    public int intGet(String key) {
        if (StringUtils.isBlank(key)) {
            Logger2.verbose("EncryptedPrefer", "키 이름은 빈 값이 올 수 없습니다.");
            return 0;
        } else {
            try {
                return this.prefs.getInt(key, 0);
            } catch (Exception e) {
                Log.e("EncryptedPrefer", e.getMessage(), e);
                return 0;
            }
        }
    }

    public void intSave(String key, int value) {
        if (StringUtils.isBlank(key)) {
            Logger2.verbose("EncryptedPrefer", "키 또는 값은 빈 값이 올 수 없습니다.");
        } else {
            try {
                this.prefs.edit().putInt(key, value).apply();
            } catch (Exception e) {
                Log.e("EncryptedPrefer", e.getMessage(), e);
            }

        }
    }

    /**
     * Generates an RSA signing key pair under alias key1 in AndroidKeyStore on every call, then
     * reads its KeyInfo to see where the private key lives.
     */
    public boolean isInSecureHardware() {
        boolean isInside = false;

        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            keyPairGenerator.initialize(new KeyGenParameterSpec.Builder("key1", KeyProperties.PURPOSE_SIGN).build());
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            KeyFactory factory = KeyFactory.getInstance(keyPair.getPrivate().getAlgorithm(), "AndroidKeyStore");
            KeyInfo keyInfo = factory.getKeySpec(keyPair.getPrivate(), KeyInfo.class);
            int i;
            // Below API 31 the boolean from isInsideSecureHardware is used. From 31 on, only the
            // TEE or StrongBox security level counts, so software or unknown levels give false.
            if (Build.VERSION.SDK_INT < 31) {
                isInside = keyInfo.isInsideSecureHardware();
            } else {
                i = keyInfo.getSecurityLevel();
                if (i != KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT && i != KeyProperties.SECURITY_LEVEL_STRONGBOX) {
                    isInside = false;
                } else {
                    isInside = true;
                }
            }
        } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchProviderException | InvalidKeySpecException e) {
            e.printStackTrace();
        }

        String hw = isInside ? "지원 함" : "지원 안함";
        Logger2.warn("EncryptedPrefer", "Android Keystore의 H/W TEE 지원여부: " + hw);
        return isInside;
    }

    /**
     * Has no blank-key check. Removing an absent key changes nothing.
     */
    public void remove(String key) {
        try {
            this.prefs.edit().remove(key).apply();
        } catch (Exception e) {
            Log.e("EncryptedPrefer", e.getMessage(), e);
        }

    }

    /**
     * The only saver that also rejects a blank value, so an empty string is never stored.
     */
    public void save(String key, String value) {
        if (!StringUtils.isBlank(key) && !StringUtils.isBlank(value)) {
            try {
                this.prefs.edit().putString(key, value).apply();
            } catch (Exception e) {
                Log.e("EncryptedPrefer", e.getMessage(), e);
            }

        } else {
            Logger2.verbose("EncryptedPrefer", "키 또는 값은 빈 값이 올 수 없습니다.");
        }
    }

    /**
     * Has no blank check or catch, so exceptions reach the caller.
     */
    public void saveList(String key, Set<String> value) {
        this.prefs.edit().putStringSet(key, value).apply();
    }
}
