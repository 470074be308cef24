package unnamed

// Key and IV of StringCipher. Both are hidden in the first commit; like the hidden-string stand-ins they give the
// placeholder's bytes (StringCipher's algorithm name is hidden too, so its encrypt/decrypt cannot run here).
object KeyMaterial {
    fun getKey(): ByteArray = StringDecoder.PLACEHOLDER.toByteArray()

    fun getIv(): ByteArray = StringDecoder.PLACEHOLDER.toByteArray()
}
