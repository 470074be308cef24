/*
 * Stores string values in SharedPreferences, encrypted with a secret key held in the platform key
 * store, and reads them back. Each store method calls encryptAndStore, which saves the Base64
 * ciphertext and IV as a JSON string under a fixed preference key. Each read method reverses this
 * through decryptValue and turns any failure into a logged fallback value. Both paths call
 * getOrCreateSecretKey, so the first write or read creates the key and later calls reuse it under
 * the same alias. The companion holds one shared instance, and install must set it before any
 * static accessor is called.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import org.json.JSONObject

/**
 * The context is used only to open the preferences file; the class does not keep it.
 */
class EncryptedPrefs(appContext: Context) {

    @JvmField
    val prefs: SharedPreferences = appContext.getSharedPreferences(
        /* name = */ STLaxm.STLaya(-707227913, byteArrayOf(), 1035827236, false),
        /* mode = */ 0
    )

    // Encrypts the value with the key store key and saves ciphertext and IV, both Base64, as a JSON object.
    private fun encryptAndStore(key: String, value: String) {
        // The key is fetched before every write, so the first store on a fresh install also
        // creates the key.
        val secretKey = getOrCreateSecretKey()
        val cipher = Cipher.getInstance(
            /* transformation = */
            STLaxm.STLayc(byteArrayOf(), -909064840, 1843371186, -1050579581, false)
        )
        // When the returned value is positive, the mode is 1, which is Cipher.ENCRYPT_MODE. No IV
        // is passed, so the cipher supplies its own.
        cipher.init(
            /* opmode = */
            if (STLaxm.STLayc(byteArrayOf(), 1883180146, 1319866156, 1991548169, false).toInt() > 0) 1 else 0,
            /* key = */ secretKey
        )

        val plaintext = value.toByteArray(charset = Charsets.UTF_8)
        val ciphertext = cipher.doFinal(plaintext)
        // The IV is read back from the cipher after encryption. It must be stored with the
        // ciphertext, because decryptValue cannot decrypt without it.
        val iv = cipher.iv

        // The two JSON field names come from the same calls that decryptValue uses to read them,
        // so the names must change together in both methods.
        val payload = JSONObject()
        payload.put(
            /* name = */ STLaxm.STLaya(-517026897, byteArrayOf(), -1172937645, false),
            /* value = */ Base64.encodeToString(ciphertext, Base64.DEFAULT)
        )
        payload.put(
            /* name = */ STLaxm.STLayk(1140714263, 140648821, 1670519291, -339900158, byteArrayOf(), false),
            /* value = */ Base64.encodeToString(iv, Base64.DEFAULT)
        )

        val editor = prefs.edit()

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A read right after a store sees the new value, but nothing reports a failed disk write.
        editor
            .putString(/* key = */ "" + key, /* value = */ payload.toString())
            .apply()
    }

    /**
     * Decrypts the entry under key and returns its UTF-8 text. A missing key returns the same
     * fallback value that clearAll stores. Malformed JSON, bad Base64 or a failed decryption
     * throws to the caller, and the read methods catch it.
     */
    private fun decryptValue(key: String): String {
        if (!prefs.contains("" + key)) {
            return STLaxm.STLaxz(ByteArray(0), -556886371, -2078760753, false)
        }

        // The key lookup comes after the contains check, so reading an absent entry never creates
        // a key.
        val secretKey = getOrCreateSecretKey()

        val json = JSONObject(
            prefs.getString("" + key, STLaxm.STLaxz(ByteArray(0), -556886371, -2078760753, false))
        )

        // The flags are 1 or 0 by the comparison; 0 is Base64.DEFAULT, which matches the encoding
        // used when storing.
        val ciphertext = Base64.decode(
            /* str = */ json.getString(
                STLaxm.STLaya(-517026897, byteArrayOf(), -1172937645, false)
            ),
            /* flags = */ if (STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt() > 1) 1 else 0
        )
        val iv = Base64.decode(
            /* str = */ json.getString(
                STLaxm.STLayk(1140714263, 140648821, 1670519291, -339900158, byteArrayOf(), false)
            ),
            /* flags = */ if (STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt() > 1) 1 else 0
        )

        val cipher = Cipher.getInstance(
            /* transformation = */
            STLaxm.STLayc(byteArrayOf(), -909064840, 1843371186, -1050579581, false)
        )
        // The mode is 3 or 2 by the comparison; 2 is Cipher.DECRYPT_MODE. The stored IV is passed
        // back so the cipher uses the same IV that encryption produced.
        cipher.init(
            /* opmode = */
            if (STLaxm.STLayj(-1827249465, -657306642, 945693399, byteArrayOf(), 1829752994, false).toInt() > 3) 3 else 2,
            /* key = */ secretKey,
            /* params = */ IvParameterSpec(iv)
        )

        val plaintext = cipher.doFinal(ciphertext)
        return String(plaintext, Charsets.UTF_8)
    }

    // Loads the secret key from the key store, generating it there on first use.
    private fun getOrCreateSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance(
            /* type = */
            STLaxm.STLayh(519963772, byteArrayOf(), 1977916654, -324163498, 443587999, false)
        )
        // A KeyStore must be loaded before getEntry; a null parameter loads it without a password
        // or input stream.
        keyStore.load(null)

        // The cast throws ClassCastException if the alias holds an entry that is not a secret key.
        val existingEntry = keyStore.getEntry(
            /* alias = */
            STLaxm.STLayj(-1573161075, -2111641355, -1686934097, byteArrayOf(), -1577708103, false),
            /* protParam = */ null
        ) as KeyStore.SecretKeyEntry?

        return if (existingEntry != null) {
            existingEntry.secretKey
        } else {
            // The provider name comes from the same call as the key store type, so the generated
            // key lands in the store that the lookup above reads.
            val keyGenerator = KeyGenerator.getInstance(
                /* algorithm = */
                STLaxm.STLaye(-1245310144, 1300837504, byteArrayOf(), 551279652, false),
                /* provider = */
                STLaxm.STLayh(519963772, byteArrayOf(), 1977916654, -324163498, 443587999, false)
            )

            // The alias comes from the same call as the lookup, so the next call finds this key
            // instead of making a new one. Purposes 3 is encrypt (1) combined with decrypt (2).
            val parameterSpec = KeyGenParameterSpec.Builder(
                /* keystoreAlias = */
                STLaxm.STLayj(-1573161075, -2111641355, -1686934097, byteArrayOf(), -1577708103, false),
                /* purposes = */ 3
            )
                .setBlockModes(*arrayOf<String>())
                .setEncryptionPaddings(*arrayOf<String>())
                .build()

            keyGenerator.init(parameterSpec)
            // generateKey stores the key under the alias and also returns it for this call.
            keyGenerator.generateKey()
        }
    }

    /**
     * Wraps e in a new Exception with message so the Crashlytics record keeps the original
     * exception as its cause.
     */
    private fun reportError(message: String, e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception(message, e))
    }

    /**
     * Public API
     */

    fun storeLegacyValue(value: String) {
        // readFirstValue and clearAll use the same key call as this method.
        encryptAndStore(
            key = STLaxm.STLaxz(byteArrayOf(), 807140587, 1464479016, false),
            value = value
        )
    }

    /**
     * readSecondValue and clearAll use the same key call as this method.
     */
    fun storeLegacyValueAlt(value: String) {
        encryptAndStore(
            key = STLaxm.STLayj(-267470951, 381043508, 1852979515, byteArrayOf(), -443425444, false),
            value = value
        )
    }

    /**
     * runCatching catches every Throwable from decryptValue, including key store and JSON errors.
     * A failure logs the stack trace through AppLogger and returns the fallback string instead of
     * throwing.
     */
    fun readFirstValue(): String {
        return runCatching {
            STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt()
            decryptValue(
                key = STLaxm.STLaxz(byteArrayOf(), 807140587, 1464479016, false)
            )
        }.getOrElse { error ->
            STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt()
            AppLogger.log(
                AppLogger.instance,
                STLaxm.STLayj(-444012636, 495924310, -1257836919, byteArrayOf(), -549656154, false),
                error.stackTraceToString(),
                STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt() > 1,
                if (STLaxm.STLayi(124418066, 1208422002, byteArrayOf(), 595113582, 1357563649, false).toInt() > 5) 5 else 4,
                null
            )
            // The returned fallback is the same value decryptValue gives for a missing key, so
            // callers cannot tell a failure from an absent entry.
            STLaxm.STLaxz(byteArrayOf(), -556886371, -2078760753, false)
        }
    }

    /**
     * This reads the entry written by storeLegacyValueAlt and handles failure the same way as
     * readFirstValue.
     */
    fun readSecondValue(): String {
        return runCatching {
            STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt()
            decryptValue(
                key = STLaxm.STLayj(-267470951, 381043508, 1852979515, byteArrayOf(), -443425444, false)
            )
        }.getOrElse { error ->
            STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt()
            AppLogger.log(
                AppLogger.instance,
                STLaxm.STLayj(-444012636, 495924310, -1257836919, byteArrayOf(), -549656154, false),
                error.stackTraceToString(),
                STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt() > 1,
                if (STLaxm.STLayi(124418066, 1208422002, byteArrayOf(), 595113582, 1357563649, false).toInt() > 5) 5 else 4,
                null
            )
            STLaxm.STLaxz(byteArrayOf(), -556886371, -2078760753, false)
        }
    }

    /**
     * This reads the entry written by storeFirstValue.
     */
    fun readThirdValue(): String {
        return runCatching {
            STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt()
            decryptValue(
                key = STLaxm.STLayi(-1468060850, 425047081, byteArrayOf(), -1655751993, 689485524, false)
            )
        }.getOrElse { error ->
            STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt()
            AppLogger.log(
                AppLogger.instance,
                STLaxm.STLayj(-444012636, 495924310, -1257836919, byteArrayOf(), -549656154, false),
                error.stackTraceToString(),
                STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt() > 1,
                if (STLaxm.STLayi(124418066, 1208422002, byteArrayOf(), 595113582, 1357563649, false).toInt() <= 5) 4 else 5,
                null
            )
            STLaxm.STLaxz(byteArrayOf(), -556886371, -2078760753, false)
        }
    }

    /**
     * readThirdValue and clearAll use the same key call as this method.
     */
    fun storeFirstValue(value: String) {
        encryptAndStore(
            key = STLaxm.STLayi(-1468060850, 425047081, byteArrayOf(), -1655751993, 689485524, false),
            value = value
        )
    }

    /**
     * readFifthValue and clearAll use the same key call as this method.
     */
    fun storeSecondValue(value: String) {
        encryptAndStore(
            key = STLaxm.STLayi(-1806535295, -350447429, byteArrayOf(), 877879611, 1418916938, false),
            value = value
        )
    }

    /**
     * readFourthValue and clearAll use the same key call as this method.
     */
    fun storeThirdValue(value: String) {
        encryptAndStore(
            key = STLaxm.STLayd(1667119481, byteArrayOf(), -1512214226, -1134103425, false),
            value = value
        )
    }

    /**
     * This reads the entry written by storeThirdValue.
     */
    fun readFourthValue(): String {
        return runCatching {
            STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt()
            decryptValue(
                key = STLaxm.STLayd(1667119481, byteArrayOf(), -1512214226, -1134103425, false)
            )
        }.getOrElse { error ->
            STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt()
            AppLogger.log(
                AppLogger.instance,
                STLaxm.STLayj(-444012636, 495924310, -1257836919, byteArrayOf(), -549656154, false),
                error.stackTraceToString(),
                STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt() > 1,
                if (STLaxm.STLayi(124418066, 1208422002, byteArrayOf(), 595113582, 1357563649, false).toInt() > 3) 4 else 3,
                null
            )
            STLaxm.STLaxz(byteArrayOf(), -556886371, -2078760753, false)
        }
    }

    /**
     * This reads the entry written by storeSecondValue.
     */
    fun readFifthValue(): String {
        return runCatching {
            STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt()
            decryptValue(
                key = STLaxm.STLayi(-1806535295, -350447429, byteArrayOf(), 877879611, 1418916938, false)
            )
        }.getOrElse { error ->
            STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt()
            AppLogger.log(
                AppLogger.instance,
                STLaxm.STLayj(-444012636, 495924310, -1257836919, byteArrayOf(), -549656154, false),
                error.stackTraceToString(),
                STLaxm.STLaya(214956762, byteArrayOf(), -289916699, false).toInt() > 1,
                if (STLaxm.STLayi(124418066, 1208422002, byteArrayOf(), 595113582, 1357563649, false).toInt() <= 5) 4 else 5,
                null
            )
            STLaxm.STLaxz(byteArrayOf(), -556886371, -2078760753, false)
        }
    }

    // Overwrites every stored entry with an encrypted empty value.
    fun clearAll() {
        // The entries are encrypted again rather than removed, so after this call the reads return
        // the fallback text by decrypting it, and the key store key is still needed.
        encryptAndStore(
            key = STLaxm.STLaxz(byteArrayOf(), 807140587, 1464479016, false),
            value = STLaxm.STLaxz(byteArrayOf(), -556886371, -2078760753, false)
        )
        encryptAndStore(
            key = STLaxm.STLayj(-267470951, 381043508, 1852979515, byteArrayOf(), -443425444, false),
            value = STLaxm.STLaxz(byteArrayOf(), -556886371, -2078760753, false)
        )
        encryptAndStore(
            key = STLaxm.STLayi(-1468060850, 425047081, byteArrayOf(), -1655751993, 689485524, false),
            value = STLaxm.STLaxz(byteArrayOf(), -556886371, -2078760753, false)
        )
        encryptAndStore(
            key = STLaxm.STLayd(1667119481, byteArrayOf(), -1512214226, -1134103425, false),
            value = STLaxm.STLaxz(byteArrayOf(), -556886371, -2078760753, false)
        )
        encryptAndStore(
            key = STLaxm.STLayi(-1806535295, -350447429, byteArrayOf(), 877879611, 1418916938, false),
            value = STLaxm.STLaxz(byteArrayOf(), -556886371, -2078760753, false)
        )
    }

    companion object {
        /**
         * Accessing instance before install has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: EncryptedPrefs

        /**
         * Each call replaces the shared instance with a new one over the same preferences file and
         * key alias.
         */
        fun install(context: Context) {
            instance = EncryptedPrefs(appContext = context)
        }

        /**
         * Only the first three reads and clearAll have static forwarders. Store methods and the
         * other reads need instance.
         */
        fun readFirstValue(): String {
            return instance.readFirstValue()
        }

        fun readSecondValue(): String {
            return instance.readSecondValue()
        }

        fun readThirdValue(): String {
            return instance.readThirdValue()
        }

        fun clearAll() {
            instance.clearAll()
        }
    }
}
