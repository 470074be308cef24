/*
 * Wraps the shared SafeOnPushClient singleton for setup, device registration and logout, and sends
 * form POSTs to a base URL to fetch notification history and to report that messages were received
 * or opened. `initialize` writes the chosen base URL and API key into the static fields of
 * SafeOnFcmListenerService. `baseUrl` reads that same static first, so once it holds a non-empty
 * value, every later request here uses it. History is fetched inside the caller's coroutine, while
 * the receive and open reports are started through `launchOnIo` and return to the caller at once.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.ralvivo.external.safeon.model.ResponseModel
import com.ralvivo.external.safeon.model.SafeOnNotificationModel
import com.veltania.pushlib.SafeOnFcmListenerService
import com.veltania.pushlib.SafeOnLog
import com.veltania.pushlib.SafeOnPushClient
import com.veltania.pushlib.util.SystemUtil

object PushManager {

    const val BATCH_SIZE = 8
    const val MAX_HISTORY_SIZE = 80
    /**
     * Sent in the history request form next to the caller's page number, so each page asks for
     * this many entries.
     */
    const val DEFAULT_PAGE_SIZE = 10

    /**
     * A getter, not a stored value, so the decrypt call and the comparison run again on every
     * read.
     */
    private val isDebugMode: Boolean get() = StringCrypt.decrypt(byteArrayOf(), 409904172, -2076073105, 1788267113, -1909234311, false).toInt() > 0

    /**
     * Prefers the value already held in SafeOnFcmListenerService.BASE_URL and only chooses between
     * the two built-in values when that is empty. Since `initialize` stores the result back into
     * BASE_URL, the debug/release choice is normally made once.
     */
    private val baseUrl: String
        get() = SafeOnFcmListenerService.BASE_URL.ifEmpty { if (isDebugMode) {
            StringCrypt.decrypt(-1410605927, -1545152844, -660353620, -561834191, byteArrayOf(), false)
        } else {
            StringCrypt.decrypt(31612627, -883804299, byteArrayOf(), false)
        } }

    /**
     * Recomputed on each read from the same debug test. The same value goes to the listener
     * service in `initialize` and into every request header.
     */
    private val apiKey: String
        get() = if (isDebugMode) {
            StringCrypt.decrypt(-210982689, -312676068, 1014230303, byteArrayOf(), -1487715746, false)
        } else {
            StringCrypt.decrypt(1202689325, 1921112833, byteArrayOf(), false)
        }

    /**
     * Sent in the history request form and passed to `getRemoteOpenAll`, so both paths use the
     * same value.
     */
    private val osType: String
        get() = if (isDebugMode) {
            StringCrypt.decrypt(byteArrayOf(6), 409904172, -2076073105, 1788267113, -1909234311, false)
        } else {
            StringCrypt.decrypt(1147605390, 1287648745, byteArrayOf(96), 322775369, 150333328, false)
        }

    /**
     * A fresh single-entry map is built on every read, pairing one header name with `apiKey`.
     */
    private val headers: Map<String, String> get() = mapOf(
        StringCrypt.decrypt(422210867, byteArrayOf(), -623356296, -1342786990, false) to apiKey
    )

    /**
     * Copies the endpoint and key into the listener service's statics before touching the client.
     * It then attaches PushEventHandler as the event listener before `initPushService` is called.
     */
    fun initialize(context: Context) {
        SafeOnFcmListenerService.BASE_URL = baseUrl
        SafeOnFcmListenerService.API_KEY = apiKey

        val pushClient = getPushClient(context)
        StringCrypt.decrypt(-1185868051, 1775476154, byteArrayOf(), false).toInt()
        pushClient.setPushEventListener(PushEventHandler)
        pushClient.initPushService(StringCrypt.decrypt(-1996854384, -1363259320, -580096771, byteArrayOf(), 1248113347, false))

        // The flag is only assigned when `isDebugMode` is false; otherwise SafeOnLog.IS_DEBUG_MODE
        // keeps whatever value it already has.
        if (!isDebugMode) {
            SafeOnLog.IS_DEBUG_MODE = StringCrypt.decrypt(byteArrayOf(), 409904172, -2076073105, 1788267113, -1909234311, false).toInt() > 0
        }
    }

    /**
     * Picks a device identifier and builds a small user-info map from `memberNo` and `ctmNo`. It
     * then hands both to `regPushService` along with a boolean flag.
     */
    fun registerDevice(context: Context, memberNo: String, ctmNo: String) {
        LogHelper.log(StringCrypt.decrypt(-1937130232, 1062221997, byteArrayOf(), false), "register push device (memberNo=$memberNo, ctmno=$ctmNo)")
        // `getDeviceId` must not return null here, because the `!!` below throws
        // NullPointerException before the UUID fallback is reached.
        val deviceId = SystemUtil.getDeviceId(context)
        StringCrypt.decrypt(-1185868051, 1775476154, byteArrayOf(), false).toInt()
        // Falls back to the generated UUID when the device id is rejected
        val uuid = deviceId!!
            .takeIf {
                if (it.isNotBlank()) {
                    StringCrypt.decrypt(byteArrayOf(), 409904172, -2076073105, 1788267113, -1909234311, false).toInt() > 0
                } else {
                    StringCrypt.decrypt(-1185868051, 1775476154, byteArrayOf(), false).toInt() > 1
                }
            }
            ?: SystemUtil.GetDeviceUUID(context)
        // The array length and the slot each pair goes into both come from decrypted comparisons
        // rather than fixed numbers.
        val pairs = arrayOfNulls<Pair<String, String>>(
            if (StringCrypt.decrypt(byteArrayOf(), -132247403, -1457073694, false).toInt() <= 3) 2 else 3
        )
        pairs[if (StringCrypt.decrypt(-1185868051, 1775476154, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            StringCrypt.decrypt(byteArrayOf(), 827042837, 937085467, 1664538939, false) to memberNo
        pairs[if (StringCrypt.decrypt(byteArrayOf(), 409904172, -2076073105, 1788267113, -1909234311, false).toInt() > 0) 1 else 0] =
            StringCrypt.decrypt(byteArrayOf(), -125806021, 675352332, -758130183, -762622947, false) to ctmNo
        // The unchecked cast assumes every slot of `pairs` was filled; a slot left null would make
        // `hashMapOf` fail when it destructures that element.
        @Suppress("UNCHECKED_CAST")
        val userInfo = hashMapOf(*(pairs as Array<Pair<String, String>>))
        getPushClient(context).regPushService(
            userInfo,
            uuid,
            StringCrypt.decrypt(byteArrayOf(), 409904172, -2076073105, 1788267113, -1909234311, false).toInt() > 0
        )
    }
    /**
     * Forwards straight to the client; nothing is cached or checked here.
     */
    fun registerNotification(context: Context, notificationType: String, enabled: Boolean) {
        getPushClient(context).regNotification(notificationType, enabled)
    }

    /**
     * Both `logout` and `updateToken` go straight to the singleton client and change no state in
     * this object.
     */
    fun logout(context: Context) = getPushClient(context).logout()

    fun updateToken(context: Context, token: String) = getPushClient(context).updateToken(token)

    /**
     * Reads a table key and a message id from the intent and sends an open report only when both
     * pass their checks. A missing value becomes a fallback string instead of null.
     */
    fun reportFromIntent(intent: Intent) {
        // Both values are read from the intent through the reflective invoker
        val tableKeyName = StringCrypt.decrypt(1193128369, 677133708, 697318564, byteArrayOf(), false)
        val method = ReflectiveInvoker.METHOD_ID
        val tableKeyArgs = arrayOfNulls<Any>(
            if (StringCrypt.decrypt(byteArrayOf(), 409904172, -2076073105, 1788267113, -1909234311, false).toInt() > 0) 1 else 0
        )
        tableKeyArgs[if (StringCrypt.decrypt(-1185868051, 1775476154, byteArrayOf(), false).toInt() > 1) 1 else 0] = tableKeyName
        // A null result takes the fallback, but a non-null result that is not a String throws
        // ClassCastException at this cast.
        val tableKey = ReflectiveInvoker.invoke(intent, method, tableKeyArgs) as String?
            ?: StringCrypt.decrypt(620848114, ByteArray(0), 799103140, false)
        val messageIdName = StringCrypt.decrypt(1095468260, -988544718, byteArrayOf(), 535992614, false)
        val messageIdArgs = arrayOfNulls<Any>(
            if (StringCrypt.decrypt(byteArrayOf(), 409904172, -2076073105, 1788267113, -1909234311, false).toInt() > 0) 1 else 0
        )
        messageIdArgs[if (StringCrypt.decrypt(-1185868051, 1775476154, byteArrayOf(), false).toInt() > 1) 1 else 0] = messageIdName
        val messageId = ReflectiveInvoker.invoke(intent, method, messageIdArgs) as String?
            ?: StringCrypt.decrypt(620848114, ByteArray(0), 799103140, false)

        // A non-blank key and a blank key are tested against different decrypted comparisons. The
        // open report needs this result and the matching message-id test to both be true.
        val tableKeyValid = if (tableKey.isNotBlank()) {
            StringCrypt.decrypt(byteArrayOf(), 409904172, -2076073105, 1788267113, -1909234311, false).toInt() > 0
        } else {
            StringCrypt.decrypt(-1185868051, 1775476154, byteArrayOf(), false).toInt() > 1
        }
        if (tableKeyValid && (if (messageId.isNotBlank()) {
                StringCrypt.decrypt(byteArrayOf(), 409904172, -2076073105, 1788267113, -1909234311, false).toInt() > 0
            } else {
                StringCrypt.decrypt(-1185868051, 1775476154, byteArrayOf(), false).toInt() > 1
            })
        ) {
            // `reportOpen` only starts background work, so this method returns before the request
            // finishes.
            reportOpen(tableKey, messageId)
        }
    }

    /**
     * Posts the OS type, page size, member number and page to the history endpoint. It returns the
     * decoded list only when the response is a Success whose body contains an expected marker, and
     * null in every other case.
     */
    suspend fun getNotificationHistory(memberNo: String, page: Int): List<SafeOnNotificationModel>? {
        val url = baseUrl + "/detail/box/android"
        val requestHeaders = headers
        val pairs = arrayOfNulls<Pair<String, Any>>(
            if (StringCrypt.decrypt(-541246952, byteArrayOf(), -993316205, 599881234, false).toInt() <= 5) 4 else 5
        )
        pairs[if (StringCrypt.decrypt(-1185868051, 1775476154, byteArrayOf(), false).toInt() > 1) 1 else 0] =
            StringCrypt.decrypt(-2032413828, 1708026074, -2066890144, byteArrayOf(), -1154223296, false) to osType
        pairs[if (StringCrypt.decrypt(byteArrayOf(), 409904172, -2076073105, 1788267113, -1909234311, false).toInt() > 0) 1 else 0] =
            StringCrypt.decrypt(280210719, -184574831, byteArrayOf(), false) to DEFAULT_PAGE_SIZE
        pairs[if (StringCrypt.decrypt(byteArrayOf(), -132247403, -1457073694, false).toInt() > 3) 3 else 2] =
            StringCrypt.decrypt(byteArrayOf(), 827042837, 937085467, 1664538939, false) to memberNo
        pairs[if (StringCrypt.decrypt(118597586, byteArrayOf(-34), 850386464, 1960876214, -2016911907, false).toInt() <= 4) 3 else 4] =
            StringCrypt.decrypt(1535390093, -1758196953, byteArrayOf(), false) to page
        @Suppress("UNCHECKED_CAST")
        val body = mapOf(*(pairs as Array<Pair<String, Any>>))

        // This call is outside the `runCatching` block, so any exception it throws reaches the
        // caller instead of being logged here.
        val result = HttpClient.postForm(url = url, form = body, headers = requestHeaders)
        StringCrypt.decrypt(-1185868051, 1775476154, byteArrayOf(), false).toInt()
        runCatching {
            StringCrypt.decrypt(-1185868051, 1775476154, byteArrayOf(), false).toInt()
            if (result is HttpResult.Success && result.resultMessage.contains(StringCrypt.decrypt(506787959, -2043567319, 1880680946, byteArrayOf(), -1109527827, false))) {
                val json = serialization
                // `runCatching` is inline, so this `return` leaves `getNotificationHistory` itself
                // with the list and the `return null` below is never reached. A decode error is
                // caught and logged instead.
                return json.decodeFromString(ResponseModel.serializer(), result.resultMessage).list
            }
        }.onFailure { e ->
            LogHelper.logException(StringCrypt.decrypt(-1937130232, 1062221997, byteArrayOf(), false), e.stackTraceToString())
        }
        return null
    }

    /**
     * The result is only logged in the callback; callers get no value or completion signal.
     */
    fun reportOpenAll(context: Context, memberNo: String) {
        SafeOnPushClient.getInstance(context).getRemoteOpenAll(osType, memberNo) { _, result ->
            LogHelper.log("SafeOn", "readAllMessage -> $result")
        }
    }

    /**
     * Starts a background post of table key, message id and type to the receive endpoint and
     * returns immediately. Success is logged only for a Success result containing an expected
     * marker; otherwise a message and the raw result are each logged as failures.
     */
    fun reportReceive(tableKey: String, messageId: String, type: String) {
        launchOnIo {
            val url = baseUrl + "/mrc/android"
            val requestHeaders = headers
            val pairs = arrayOfNulls<Pair<String, String>>(
                if (StringCrypt.decrypt(201643664, byteArrayOf(83), -51752130, false).toInt() > 4) 4 else 3
            )
            pairs[if (StringCrypt.decrypt(709396418, -1665343248, -1743864666, -2024813265, byteArrayOf(), false).toInt() > 1) 1 else 0] =
                StringCrypt.decrypt(1188620518, -1015256713, 526015354, byteArrayOf(), 250506760, false) to tableKey
            pairs[if (StringCrypt.decrypt(2012999521, 1893804601, 466510422, byteArrayOf(-126), false).toInt() > 0) 1 else 0] =
                StringCrypt.decrypt(1227290946, byteArrayOf(), 1381792558, 373570757, 1828387719, false) to messageId
            pairs[if (StringCrypt.decrypt(byteArrayOf(-75), 1760103579, 1750574040, 2007844235, 736458547, false).toInt() > 0) 2 else 1] =
                StringCrypt.decrypt(byteArrayOf(), 1902549092, 116387204, 733415703, false) to type
            @Suppress("UNCHECKED_CAST")
            val params = mapOf(*(pairs as Array<Pair<String, String>>))

            val result = HttpClient.postForm(
                url = url,
                form = params,
                headers = requestHeaders
            )

            StringCrypt.decrypt(709396418, -1665343248, -1743864666, -2024813265, byteArrayOf(), false).toInt()
            if (result is HttpResult.Success && result.resultMessage.contains(StringCrypt.decrypt(1760731253, 1912989017, 1861757283, -1901255862, byteArrayOf(), false))) {
                // The key and id are joined with no separator, so "a1" and "b2" appear as "a1b2".
                LogHelper.log(StringCrypt.decrypt(760597727, byteArrayOf(), -1267335324, -1343992831, 2011695742, false), "report receive success ($tableKey$messageId)")
            } else {
                LogHelper.logFailure(StringCrypt.decrypt(760597727, byteArrayOf(), -1267335324, -1343992831, 2011695742, false), "report receive fail ($tableKey$messageId)")
                LogHelper.logFailure(StringCrypt.decrypt(760597727, byteArrayOf(), -1267335324, -1343992831, 2011695742, false), result)
            }
        }
    }

    /**
     * Same request-and-log pattern as `reportReceive`, with two fields and the open endpoint. The
     * only caller is `reportFromIntent`.
     */
    private fun reportOpen(tableKey: String, messageId: String) {
        launchOnIo {
            val url = baseUrl + "/mrc/open/android"
            val requestHeaders = headers
            val pairs = arrayOfNulls<Pair<String, String>>(
                if (StringCrypt.decrypt(461361196, byteArrayOf(-19), 668805828, false).toInt() > 3) 3 else 2
            )
            pairs[if (StringCrypt.decrypt(byteArrayOf(), 1579042020, 453381356, 1469831742, -2000958721, false).toInt() > 1) 1 else 0] =
                StringCrypt.decrypt(byteArrayOf(), 614273514, 1124547416, false) to tableKey
            pairs[if (StringCrypt.decrypt(1989929749, 187052062, 1999507880, -896284649, byteArrayOf(78), false).toInt() > 0) 1 else 0] =
                StringCrypt.decrypt(byteArrayOf(), 1867868599, -697819336, 1608685969, -234222050, false) to messageId
            @Suppress("UNCHECKED_CAST")
            val params = mapOf(*(pairs as Array<Pair<String, String>>))

            val result = HttpClient.postForm(
                url = url,
                form = params,
                headers = requestHeaders
            )

            StringCrypt.decrypt(byteArrayOf(), 1579042020, 453381356, 1469831742, -2000958721, false).toInt()
            if (result is HttpResult.Success && result.resultMessage.contains(StringCrypt.decrypt(300011640, -1553116947, byteArrayOf(), -579071574, false))) {
                LogHelper.log(StringCrypt.decrypt(-1969081483, -936652780, 1377801443, byteArrayOf(), 1587412327, false), "report open success ($tableKey$messageId)")
            } else {
                LogHelper.logFailure(StringCrypt.decrypt(-1969081483, -936652780, 1377801443, byteArrayOf(), 1587412327, false), "report open fail ($tableKey$messageId)")
                LogHelper.logFailure(StringCrypt.decrypt(-1969081483, -936652780, 1377801443, byteArrayOf(), 1587412327, false), result)
            }
        }
    }

    /**
     * Fetches the singleton on every call instead of holding it, so no Context is retained by this
     * object.
     */
    private fun getPushClient(context: Context) =
        SafeOnPushClient.getInstance(context)
}
