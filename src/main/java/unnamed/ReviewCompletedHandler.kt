/*
 * Success callback for the launched review flow. It writes one info log entry.
 */
package unnamed

object ReviewCompletedHandler : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        AppLogger.logInfo(tag = STLaxm.STLayc(byteArrayOf(), 1492125303, -193364718, 453567299, false), message = STLaxm.STLayd(387235703, byteArrayOf(), 947322645, -1441367835, false))
    }
}
