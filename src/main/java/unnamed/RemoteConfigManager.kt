/*
 * Registers default values for seven Firebase Remote Config keys, starts a fetch-and-activate, and
 * exposes typed getters that read those keys from the active config. Each getter uses the same
 * decoder call for its key as the matching default entry, which keeps the two paired.
 * initRemoteConfig is the only caller of the fetch. On success, FetchResultLogger reads the
 * getters back and logs them.
 */
package unnamed

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

object RemoteConfigManager {

    /**
     * Only a successful task is handled, so a failed fetch logs nothing. The listener receives the
     * Boolean result of fetchAndActivate, which Firebase sets to true when newly fetched values
     * were activated.
     */
    private fun fetchRemoteConfig() {
        val logger: (Boolean) -> Unit = FetchResultLogger::logResult

        Firebase.remoteConfig.fetchAndActivate()
            .addOnSuccessListener { logger(it) }
    }

    /**
     * Getters are evaluated on every access and are not cached. Before activation they return the
     * defaults set in initRemoteConfig, or Firebase's empty string or false for a key that has no
     * default.
     */
    val latestVersion: String
        get() = Firebase.remoteConfig.getString(
            StringDecoder.decodeBytesTwoInts(byteArrayOf(), 450739448, -604700782, false)
        )

    val isShouldUpdate: Boolean
        get() = Firebase.remoteConfig.getBoolean(
            StringDecoder.decodeBytesFourInts(byteArrayOf(), 2109237520, 1366595734, -860154169, 1151872505, false)
        )

    val isShouldUpdateFallback: Boolean
        get() = Firebase.remoteConfig.getBoolean(
            StringDecoder.decodeIntBytesInt(828528123, byteArrayOf(), -849680516, false)
        )

    val latestFirmwareVersion: String
        get() = Firebase.remoteConfig.getString(
            StringDecoder.decodeTwoIntsBytesInt(888877701, -755825393, byteArrayOf(), 1128655979, false)
        )

    val latestFirmwareVersionExtra: String
        get() = Firebase.remoteConfig.getString(
            StringDecoder.decodeTwoIntsBytesTwoInts(904499594, 929415497, byteArrayOf(), -1782638166, -761598908, false)
        )

    val filePath: String
        get() = Firebase.remoteConfig.getString(
            StringDecoder.decodeIntBytesThreeInts(-1701797468, byteArrayOf(), -1295424083, -1323765139, -2084084277, false)
        )

    val filePathExtra: String
        get() = Firebase.remoteConfig.getString(
            StringDecoder.decodeTwoIntsBytesInt(-1867684556, 1975681939, byteArrayOf(), -703203720, false)
        )

    @Suppress("UNCHECKED_CAST")
    fun initRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        val one = 1
        StringDecoder.decodeIntBytesTwoInts(602030435, byteArrayOf(-45), -610631753, -1599045777, false).toInt()

        // Default values; some slot positions and flags are derived from decoded values.
        val defaults = arrayOfNulls<Pair<String, Any?>>(7)
        // Slot 1 is used when the decoded value exceeds 1, otherwise slot 0. For example, a
        // decoded 2 puts the latestVersion default in slot 1.
        defaults[if (StringDecoder.decodeIntBytesTwoInts(602030435, byteArrayOf(-45), -610631753, -1599045777, false).toInt() > 1) 1 else 0] =
            StringDecoder.decodeBytesTwoInts(byteArrayOf(), 450739448, -604700782, false) to
                StringDecoder.decodeTwoIntsBytesInt(822963250, 275059757, byteArrayOf(), -935603139, false)

        // The shouldUpdate entry goes in slot 1 when the decoded value is above 0, otherwise in
        // slot 0.
        val shouldUpdateSlot = if (StringDecoder.decodeBytesTwoInts(byteArrayOf(), -1608599801, 1797568366, false).toInt() > 0) 1 else 0
        val shouldUpdateKey = StringDecoder.decodeBytesFourInts(byteArrayOf(), 2109237520, 1366595734, -860154169, 1151872505, false)
        val shouldUpdateDefault = StringDecoder.decodeIntBytesTwoInts(602030435, byteArrayOf(-45), -610631753, -1599045777, false).toInt() > 1
        val boxBoolean = MethodDispatcher.boxBooleanId
        // The argument array has length 1 or 0 based on the same above-0 test. It is passed to
        // MethodDispatcher.dispatch with boxBooleanId, and the result is cast to Boolean? before
        // being paired with the key.
        val shouldUpdateArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeBytesTwoInts(byteArrayOf(), -1608599801, 1797568366, false).toInt() > 0) 1 else 0
        )
        shouldUpdateArgs[if (StringDecoder.decodeIntBytesTwoInts(602030435, byteArrayOf(-45), -610631753, -1599045777, false).toInt() > 1) 1 else 0] =
            shouldUpdateDefault
        defaults[shouldUpdateSlot] = shouldUpdateKey to (MethodDispatcher.dispatch(null, boxBoolean, shouldUpdateArgs) as Boolean?)

        // The fallback entry goes in slot 3 when the decoded value exceeds 3, otherwise in slot 2.
        val fallbackSlot = if (StringDecoder.decodeThreeIntsBytes(2145922201, -1916489824, -1068855763, byteArrayOf(25), false).toInt() > 3) 3 else 2
        val fallbackKey = StringDecoder.decodeIntBytesInt(828528123, byteArrayOf(), -849680516, false)
        val fallbackDefault = StringDecoder.decodeIntBytesTwoInts(602030435, byteArrayOf(-45), -610631753, -1599045777, false).toInt() > 1
        val fallbackArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeBytesTwoInts(byteArrayOf(), -1608599801, 1797568366, false).toInt() > 0) 1 else 0
        )
        // This test is the reverse of the one for shouldUpdateArgs but, with one equal to 1, gives
        // the same index: 1 when the decoded value is above 1, otherwise 0.
        fallbackArgs[if (StringDecoder.decodeIntBytesTwoInts(602030435, byteArrayOf(-45), -610631753, -1599045777, false).toInt() <= 1) 0 else one] =
            fallbackDefault
        defaults[fallbackSlot] = fallbackKey to (MethodDispatcher.dispatch(null, boxBoolean, fallbackArgs) as Boolean?)

        // Both firmware keys get the same default expression, and the two file-path keys below
        // share another one.
        defaults[3] = StringDecoder.decodeTwoIntsBytesInt(888877701, -755825393, byteArrayOf(), 1128655979, false) to
            StringDecoder.decodeIntBytesInt(-1325242728, byteArrayOf(), -1781569738, false)
        defaults[4] = StringDecoder.decodeTwoIntsBytesTwoInts(904499594, 929415497, byteArrayOf(), -1782638166, -761598908, false) to
            StringDecoder.decodeIntBytesInt(-1325242728, byteArrayOf(), -1781569738, false)
        defaults[5] = StringDecoder.decodeIntBytesThreeInts(-1701797468, byteArrayOf(), -1295424083, -1323765139, -2084084277, false) to
            StringDecoder.decodeBytesFourInts(ByteArray(0), -2010438654, -1417696898, 1641416671, 678227775, false)
        defaults[6] = StringDecoder.decodeTwoIntsBytesInt(-1867684556, 1975681939, byteArrayOf(), -703203720, false) to
            StringDecoder.decodeBytesFourInts(ByteArray(0), -2010438654, -1417696898, 1641416671, 678227775, false)

        // The cast lets the nullable array be spread as pairs into mapOf, which keeps the last
        // value when a key repeats, so slot order decides which default wins.
        remoteConfig.setDefaultsAsync(mapOf(*(defaults as Array<Pair<String, Any?>>)))

        // The fetch starts right after the defaults call is issued, without waiting for the task
        // it returns.
        fetchRemoteConfig()
    }

}
