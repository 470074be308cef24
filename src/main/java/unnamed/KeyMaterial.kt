package unnamed

import java.security.SecureRandom

/**
 * Key and IV of [StringCipher]. The real key material is hidden; this stand-in draws a random AES-256 key
 * and IV once per process, so encrypt and decrypt agree within a run.
 */
object KeyMaterial {
    private val key: ByteArray = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val iv: ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }

    fun getKey(): ByteArray = key.copyOf()

    fun getIv(): ByteArray = iv.copyOf()
}
