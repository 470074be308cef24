package unnamed

/**
 * Key and IV of [StringCipher]. The first commit hides the key material behind the hidden-string helpers, so what
 * stands here is their placeholder: no working key is made, and encryption with it fails as the hidden cipher name
 * does.
 */
object KeyMaterial {
    fun getKey(): ByteArray = StringDecoder.PLACEHOLDER.toByteArray()

    fun getIv(): ByteArray = StringDecoder.PLACEHOLDER.toByteArray()
}
