package unnamed

object PushHistoryPreviewEmptyCondition1 : () -> Boolean {
    // The result is derived from an encoded constant at runtime.
    override fun invoke(): Boolean =
        StringDecoder.decodeBytesIntIntInt(byteArrayOf(-16), -415225022, 596484259, 68972105, false).toInt() > 1
}
