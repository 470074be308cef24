/*
 * A singleton push listener that drops most callbacks and logs only the token and service
 * registration results through PushLogger, each as a fixed message followed by the data received.
 */
package unnamed

import com.veltania.pushlib.PushEventListener
import org.json.JSONObject

object PushEventHandler : PushEventListener {
    /**
     * Empty bodies accept and discard these results.
     */
    override fun onExtensionResult(type: String?, code: String?, data: JSONObject?) {}
    override fun onGetTopicListResult(type: String?, data: JSONObject?) {}
    override fun onEnableDoNotDisturbResult(type: String?, code: String?, data: JSONObject?) {}
    override fun onRegNotificationResult(type: String?, data: JSONObject?) {}
    override fun onRegNotificationAgreeResult(type: String?, code: String?, data: JSONObject?) {}

    override fun onRegNotificationAgreeTopicResult(type: String?, code: String?, statCd: String?, statMsg: String?, topics: String?, data: JSONObject?) {

    }

    override fun onRegPushTokenResult(type: String?, data: String?) {

        // Both logging calls share the same first argument; the second call passes data unchanged,
        // null included.
        PushLogger.log(STLaxm.STLayb(967594353, -206875207, byteArrayOf(), false),
            STLaxm.STLaxz(byteArrayOf(), 1478734235, 21168396, false))

        PushLogger.log(STLaxm.STLayb(967594353, -206875207, byteArrayOf(), false), data)


    }

    override fun onRegPushServiceResult(type:String?, data:JSONObject?) {

        // Same two-step pattern as the token callback, but the payload logged is the JSONObject.
        PushLogger.log(STLaxm.STLayb(967594353, -206875207, byteArrayOf(), false),
            STLaxm.STLayc(byteArrayOf(), -1391132606, -780223998, 982065865, false))

        PushLogger.log(STLaxm.STLayb(967594353, -206875207, byteArrayOf(), false), data)

    }
}
