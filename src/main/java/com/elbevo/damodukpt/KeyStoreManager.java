/*
 * Keeps one RSA key pair in the Android Keystore and uses it to encrypt and decrypt byte arrays.
 * The constructor probes for the entry with getPrivateKeyEntry and calls createKey only when that
 * probe throws, so it must run before the no-alias overloads can find a key. encrypt takes the
 * public key from the entry's certificate and decrypt takes the private key, and each re-reads the
 * keystore on every call. Their failures are logged and rethrown as RuntimeException.
 */
package com.elbevo.damodukpt;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

import unnamed.Logger2;

public class KeyStoreManager {

    /**
     * Any lookup failure counts as no key, including a keystore that fails to load. An
     * IllegalStateException from createKey then escapes the constructor.
     */
    public KeyStoreManager(Context context) {
        try {
            getPrivateKeyEntry("");
        } catch (RuntimeException e) {
            createKey(context);
        }
    }

    public static KeyStore.PrivateKeyEntry getPrivateKeyEntry(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with null is how the AndroidKeyStore provider is initialised, and a fresh
            // instance is loaded on every call.
            keyStore.load(null);
            KeyStore.Entry entry = keyStore.getEntry(alias, null);
            if (entry == null || !(entry instanceof KeyStore.PrivateKeyEntry)) {
                Logger2.info("", "No Key found");
                // The checked exception only routes control into the catch below, so callers see a
                // RuntimeException whose cause carries the alias.
                throw new NoSuchFieldException("No Key found under alias: " + alias);
            }
            return (KeyStore.PrivateKeyEntry) entry;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void createKey(Context context) {
        try {
            Calendar startDate = new GregorianCalendar();
            Calendar endDate = new GregorianCalendar();
            // The certificate is valid from the moment of creation until 30 years later.
            endDate.add(Calendar.YEAR, 30);

            // Math.abs keeps the fixed serial number positive.
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias("")
                    .setSubject(new X500Principal(""))
                    .setSerialNumber(BigInteger.valueOf(Math.abs(-717063308)))
                    .setStartDate(startDate.getTime())
                    .setEndDate(endDate.getTime())
                    .build();

            // The provider stores the generated pair under the spec's alias. The returned pair is
            // discarded because later calls fetch it from the keystore.
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            generator.initialize(spec);
            generator.generateKeyPair();
        } catch (Exception e) {
            Logger2.info("", "CreateKey Error!");
            throw new IllegalStateException("key store initialization error");
        }
    }

    /**
     * 개인키를 사용하여 전달받은 암호문 복호화
     *
     * @param ct 복호화 할 암호문
     * @return 복호화된 평문
     */
    public byte[] decrypt(String alias, byte[] ct) {
        try {
            PrivateKey privateKey = getPrivateKeyEntry(alias).getPrivateKey();
            Cipher cipher = Cipher.getInstance(String.format("", "RSA", "NONE", "PKCS1Padding"));
            cipher.init(Cipher.PRIVATE_KEY, privateKey);
            return cipher.doFinal(ct);
        } catch (Exception e) {
            Logger2.info("", "KeyStore decrypt Erroe!");
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same alias literal as createKey, so it works on the pair that the constructor
     * ensures exists.
     */
    public byte[] decrypt(byte[] ct) {
        return decrypt("", ct);
    }

    /**
     * 전달받은 평문을 공개키로 암호화 하는 함수
     *
     * @param msg 암호화할 대상 평문
     * @return 암호화된 암호문
     */
    public byte[] encrypt(String alias, byte[] msg) {
        try {
            // The public key comes from the self-signed certificate stored with the entry, so no
            // separate public-key entry is needed.
            PublicKey publicKey = getPrivateKeyEntry(alias).getCertificate().getPublicKey();
            Cipher cipher = Cipher.getInstance(String.format("", "RSA", "NONE", "PKCS1Padding"));
            cipher.init(Cipher.PUBLIC_KEY, publicKey);
            return cipher.doFinal(msg);
        } catch (Exception e) {
            Logger2.info("", "KeyStore encrypt Error!");
            throw new RuntimeException(e);
        }
    }


    public byte[] encrypt(byte[] msg) {
        // Uses the same alias literal as createKey and the constructor's probe.
        return encrypt("", msg);
    }
}
