package unnamed

object PushHistoryPreviewEmptyCondition2 : () -> Boolean {
    // The result is derived from an encoded constant at runtime.
    override fun invoke(): Boolean =
        StringDecoder.decodeIntBytesIntInt(-1931756748, byteArrayOf(44), 1740975505, -991774338, false).toInt() > 1
}
