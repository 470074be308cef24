/*
 * Reads and writes the app's stored values through one EncryptedPrefs built on the application
 * context, and serves three of them as the DeviceInfoProvider properties. The getter numbers do
 * not match the slots they read: getFirstValue reads the fifth slot, getSecondValue the third and
 * getFourthValue the second.
 */
package unnamed

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LocalStorage @Inject constructor(
    @ApplicationContext context: Context,
) : DeviceInfoProvider {
    private val prefs = EncryptedPrefs(context)

    fun getFirstValue(): String = prefs.readFifthValue()
    fun getSecondValue(): String = prefs.readThirdValue()

    fun getFourthValue(): String = prefs.readSecondValue()

    fun getStoredFirstValue(): String = prefs.readFirstValue()

    fun getStoredFourthValue(): String = prefs.readFourthValue()

    /**
     * Each property reads its slot again on every access, so a write through the setters shows at
     * the next read.
     */
    override val correctApi: String get() = getFirstValue()
    override val wrongApi: String get() = getSecondValue()
    override val deviceId: String get() = getFourthValue()

    fun setPair(s: String, s1: String) {
        StringDecoder.decode(1218744805, 1494205980, byteArrayOf(45), false).toInt()
        prefs.storeLegacyValue(s)
        prefs.storeLegacyValueAlt(s1)
    }

    fun removeFirst(s: String) {
        prefs.storeFirstValue(s)
    }

    fun removeSecond(s: String) {
        prefs.storeSecondValue(s)
    }

    fun removeThird(s: String) {
        prefs.storeThirdValue(s)
    }

    private fun resetFourthAndFifth() {
        StringDecoder.decode(1218744805, 1494205980, byteArrayOf(45), false).toInt()
        prefs.storeLegacyValue(StringDecoder.decode(-675001543, byteArrayOf(), -812669841, -1820301213, -48024683, false))
        prefs.storeLegacyValueAlt(StringDecoder.decode(-675001543, byteArrayOf(), -812669841, -1820301213, -48024683, false))
    }

    private fun resetFirst() {
        prefs.storeFirstValue(StringDecoder.decode(-675001543, byteArrayOf(), -812669841, -1820301213, -48024683, false))
    }

    private fun resetThird() {
        prefs.storeThirdValue(StringDecoder.decode(-675001543, byteArrayOf(), -812669841, -1820301213, -48024683, false))
    }

    /**
     * Overwrites the legacy pair, the first slot and the third slot, each with the same decoded
     * text, in that order.
     */
    fun resetAll() {
        resetFourthAndFifth()
        resetFirst()
        resetThird()
    }
}
