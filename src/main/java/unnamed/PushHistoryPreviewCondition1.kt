package unnamed

object PushHistoryPreviewCondition1 : () -> Boolean {
    // The result is derived from an encoded constant at runtime.
    override fun invoke(): Boolean =
        StringDecoder.decodeIntBytesInt(-1145167416, byteArrayOf(45), -1689965497, false).toInt() > 1
}
