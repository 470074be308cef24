package unnamed

object PushHistoryPreviewCondition2 : () -> Boolean {
    // The result is derived from an encoded constant at runtime.
    override fun invoke(): Boolean =
        StringDecoder.decodeIntIntBytes(-465459706, 1232091847, byteArrayOf(-126), false).toInt() > 1
}
