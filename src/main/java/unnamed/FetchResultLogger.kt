/*
 * Writes five entries to ConfigLogger after a successful remote-config fetch, building each
 * message from the current values of RemoteConfigManager's getters. Every call passes the same
 * instance, the same tag decoder call, the same flag expression and a trailing null. Only the
 * message and an integer chosen by a decoded threshold differ between calls.
 */
package unnamed

object FetchResultLogger {

    fun logResult(updateResult: Boolean) {
        // The first entry's message comes from a decoder call rather than a getter. The integer is
        // 5 when the decoded value exceeds 5 and 4 otherwise, so a decoded 6 gives 5 and a decoded
        // 2 gives 4.
        ConfigLogger.log(
            ConfigLogger.instance,
            StringDecoder.decodeThreeIntsBytes(1496275990, -995722401, 1213077980, byteArrayOf(), false),
            StringDecoder.decodeBytesThreeInts(byteArrayOf(), -1174503802, 1612772074, -211240554, false),
            StringDecoder.decodeThreeIntsBytesInt(-1487238385, -898287458, 159026123, byteArrayOf(-28), -1901696603, false).toInt() > 1,
            if (StringDecoder.decodeIntBytesThreeInts(-728135199, byteArrayOf(34), 673935286, 624116200, -892766878, false).toInt() > 5) 5 else 4,
            null)
        // Here the threshold is 3, choosing between 4 and 3. The getter is read at call time, so
        // the message shows the value currently active in Firebase Remote Config.
        ConfigLogger.log(
            ConfigLogger.instance,
            StringDecoder.decodeThreeIntsBytes(1496275990, -995722401, 1213077980, byteArrayOf(), false),
            "latestVersion = ${RemoteConfigManager.latestVersion}",
            StringDecoder.decodeThreeIntsBytesInt(-1487238385, -898287458, 159026123, byteArrayOf(-28), -1901696603, false).toInt() > 1,
            if (StringDecoder.decodeIntBytesThreeInts(-728135199, byteArrayOf(34), 673935286, 624116200, -892766878, false).toInt() > 3) 4 else 3,
            null)
        // The two booleans are joined with no separator, so true followed by false yields
        // LB(truefalse).
        ConfigLogger.log(
            ConfigLogger.instance,
            StringDecoder.decodeThreeIntsBytes(1496275990, -995722401, 1213077980, byteArrayOf(), false),
            "shouldUpdate = LB(${RemoteConfigManager.isShouldUpdate}${RemoteConfigManager.isShouldUpdateFallback})",
            StringDecoder.decodeThreeIntsBytesInt(-1487238385, -898287458, 159026123, byteArrayOf(-28), -1901696603, false).toInt() > 1,
            if (StringDecoder.decodeIntBytesThreeInts(-728135199, byteArrayOf(34), 673935286, 624116200, -892766878, false).toInt() > 3) 4 else 3,
            null)
        // The two firmware strings are concatenated directly in the same way, and if both are
        // empty the message ends in LB().
        ConfigLogger.log(
            ConfigLogger.instance,
            StringDecoder.decodeThreeIntsBytes(1496275990, -995722401, 1213077980, byteArrayOf(), false),
            "latestFirmwareVersion = LB(${RemoteConfigManager.latestFirmwareVersion}${RemoteConfigManager.latestFirmwareVersionExtra})",
            StringDecoder.decodeThreeIntsBytesInt(-1487238385, -898287458, 159026123, byteArrayOf(-28), -1901696603, false).toInt() > 1,
            if (StringDecoder.decodeIntBytesThreeInts(-728135199, byteArrayOf(34), 673935286, 624116200, -892766878, false).toInt() > 5) 5 else 4,
            null)
        // The condition is the reverse of the first entry's but picks the same integer: a decoded
        // value of 5 or less gives 4, and anything above 5 gives 5.
        ConfigLogger.log(
            ConfigLogger.instance,
            StringDecoder.decodeThreeIntsBytes(1496275990, -995722401, 1213077980, byteArrayOf(), false),
            "filePath = LB(${RemoteConfigManager.filePath}${RemoteConfigManager.filePathExtra})",
            StringDecoder.decodeThreeIntsBytesInt(-1487238385, -898287458, 159026123, byteArrayOf(-28), -1901696603, false).toInt() > 1,
            if (StringDecoder.decodeIntBytesThreeInts(-728135199, byteArrayOf(34), 673935286, 624116200, -892766878, false).toInt() <= 5) 4 else 5,
            null)
    }

}
