/*
 * Keeps this device's Firebase push token in step with a backend. register posts the current
 * Firebase token to the token endpoint with a bearer header. unregister posts it to the remove
 * endpoint, with at most one retry. renew deletes the Firebase token and waits on a channel for
 * either a new token or a timeout. Two PrefsStore flags hold the shared state: getFlag/setFlag
 * gates register and is cleared after a successful post, and getAltFlag/setAltFlag gates renew and
 * also stops register. register and unregister return at once while launchOnIo does the work, but
 * renew suspends until it has an outcome.
 */
package unnamed

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

object PushTokenManager {
    fun reset(context: Context) {
        PrefsStore.initPrefs(context)
    }

    /**
     * Register the push token with the backend...
     */
    fun register(connWebUrl: String, token: String, isReset: Boolean = true) {
        // Nothing to send without a token...
        if (if (token.isEmpty()) STLaxm.STLaye(-1144773207, -1167230851, byteArrayOf(-49), -1699203460, false).toInt() > 0
            else STLaxm.STLayf(669046054, 978142561, -176559397, byteArrayOf(), false).toInt() > 1
        ) return

        // With isReset true, the flag is written before the alternate flag is checked, so the
        // write happens even when the method then returns. With isReset false, nothing is sent
        // unless an earlier call left the flag set.
        if (isReset) {
            PrefsStore.setFlag(STLaxm.STLaye(-1144773207, -1167230851, byteArrayOf(-49), -1699203460, false).toInt() > 0)
            if (PrefsStore.getAltFlag()) return
        } else if (!PrefsStore.getFlag()) return

        // Nothing below reaches the caller: runCatching sends every exception, including a failed
        // await, to the error log.
        launchOnIo {
            runCatching {
                // Request Firebase for push token...
                val fcmToken = FirebaseMessaging.getInstance().token.await()

                val url = buildString {
                    // substringBeforeLast cuts from the last occurrence of the string, so when the
                    // URL ends with it, only that suffix is dropped before the path is appended.
                    append(if (connWebUrl.endsWith(STLaxm.STLaya(-2035690557, byteArrayOf(55), -279855912, false)))
                               connWebUrl.substringBeforeLast(STLaxm.STLaya(-2035690557, byteArrayOf(55), -279855912, false))
                           else connWebUrl)
                    append("/api/v1/common/app/fcm/token")
                }

                // Build request body...
                val body = jsonOf(
                    STLaxm.STLayk(-445114232, 1124765222, 136542532, 825198771, byteArrayOf(), false) to
                        STLaxm.STLayh(-373892776, byteArrayOf(), 552416183, 1714232542, 129870560, false),
                    STLaxm.STLayc(byteArrayOf(), 541077515, 42591093, 541849817, false) to fcmToken
                )

                // Build request headers...
                val headers: Map<String, String> = mapOf(
                    AuthorizationHeader.createBearerHeader(token)
                )

                // Post request...
                val response = HttpClient.postJson(url, body, headers)

                // If, response is success...
                if (response is HttpResult.Success) {
                    // Token was sent, clear the flag...
                    PrefsStore.setFlag(false)

                    // The flag is cleared only on HttpResult.Success; any other result leaves it
                    // as it was, so a later register with isReset false posts again.
                    Logger.debug(
                        STLaxm.STLayh(-1080932554, byteArrayOf(), 1008363524, -165164809, -1663909760, false),
                        STLaxm.STLaye(1482859594, 2116130588, byteArrayOf(), -792940669, false)
                    )

                    Logger.info(
                        STLaxm.STLayh(-1080932554, byteArrayOf(), 1008363524, -165164809, -1663909760, false),
                        fcmToken
                    )
                }
            }.onFailure {
                /**
                 * Log all the failures moving forward... Sometimes something unknown can be raised...
                 */
                Logger.error(
                    STLaxm.STLayh(-1080932554, byteArrayOf(), 1008363524, -165164809, -1663909760, false),
                    it.stackTraceToString()
                )
            }
        }
    }

    /**
     * Posts fcmToken to the remove endpoint and returns the last response, successful or not. The
     * retry limit is 1 or 0, depending on the STLaxm.STLaye comparison. With limit 1, a failure at
     * index 0 waits 60 seconds and calls again with index 1; a second failure is logged and
     * returned.
     */
    private suspend fun attemptToRemovePushToken(connWebUrl: String, fcmToken: String, token: String, index: Int = 0): HttpResult? {
        // Remove trailing slashes from the connection URL...
        val url = buildString {
            // trimEnd drops every trailing slash, so "host//" becomes "host" before the path is
            // added.
            append(connWebUrl.trimEnd('/'))
            append("/api/v1/common/app/fcm/token/remove")
        }

        // Build request body...
        val body = jsonOf(
            // Remove push notification token for this device here...
            STLaxm.STLayh(1426641246, byteArrayOf(), 90583514, -8165522, 552734489, false) to fcmToken
        )

        // Build request headers...
        val headers: Map<String, String> = mapOf(
            AuthorizationHeader.createBearerHeader(token)
        )

        // Post request...
        val response = HttpClient.postJson(url, body, headers)

        // If, response is success...
        if (response is HttpResult.Success) {
            Logger.debug(
                STLaxm.STLayf(-236514338, 35434008, 114134539, byteArrayOf(), false),
                STLaxm.STLayg(byteArrayOf(), -1781299123, 2114303986, -758101388, -1570294435, false)
            )

            return response
        } else {
            if (index < (if (STLaxm.STLaye(-1144773207, -1167230851, byteArrayOf(-49), -1699203460, false).toInt() > 0) 1 else 0)) {
                Logger.error(
                    STLaxm.STLayf(-236514338, 35434008, 114134539, byteArrayOf(), false),
                    STLaxm.STLayk(491742854, -474071728, 1541047921, 1227928224, byteArrayOf(), false)
                )

                // delay suspends rather than blocking, so the retry only happens while the
                // launching coroutine is still active.
                delay(TimeUtils.secondsToMillis(60))

                return attemptToRemovePushToken(
                    connWebUrl = connWebUrl,
                    fcmToken = fcmToken,
                    token = token,
                    index = index + 1
                )
            } else
                Logger.error(
                    STLaxm.STLayf(-236514338, 35434008, 114134539, byteArrayOf(), false),
                    STLaxm.STLayk(-1809465353, 1140340507, 1852385268, -259508645, byteArrayOf(), false)
                )
        }

        // Reached only after the last failed attempt; callers get the failing response, not null.
        return response
    }

    /**
     * Remove push token from our backend...
     */
    fun unregister(connWebUrl: String, token: String) {
        launchOnIo {
            runCatching {
                // Request Firebase for push token...
                val fcmToken = FirebaseMessaging.getInstance().token.await()

                // Drop the trailing separator...
                val url = if (connWebUrl.endsWith(STLaxm.STLayi(-1291772344, -1428791699, byteArrayOf(123), 1081659558, 1533208164, false)))
                    // After this suffix is removed, attemptToRemovePushToken still trims trailing
                    // slashes as well.
                    connWebUrl.substringBeforeLast(STLaxm.STLayi(-1291772344, -1428791699, byteArrayOf(123), 1081659558, 1533208164, false))
                else connWebUrl

                // The response is discarded here, so a failed removal shows up only in the log.
                attemptToRemovePushToken(
                    connWebUrl = url,
                    fcmToken = fcmToken,
                    token = token
                )
            }.onFailure {
                Logger.error(STLaxm.STLaya(-863695793, byteArrayOf(), -518699763, false), it.stackTraceToString())
            }
        }
    }

    /**
     * Delete push notification token from Firebase
     */
    fun delete(context: Context) {
        // The MainScope is created and not kept, so this coroutine cannot be cancelled from
        // outside, and renew's result is ignored.
        MainScope().launch { renew(context) }
    }

    /**
     * Replace the old push notification token in Firebase with a brand new one
     */
    suspend fun renew(context: Context, returnFlag: Boolean = true): Boolean {
        // Only when returnFlag is true is the alternate flag overwritten before the check on the
        // next line.
        if (returnFlag) PrefsStore.setAltFlag(STLaxm.STLaye(-1144773207, -1167230851, byteArrayOf(-49), -1699203460, false).toInt() > 0)
        if (!PrefsStore.getAltFlag()) return STLaxm.STLaye(-1144773207, -1167230851, byteArrayOf(-49), -1699203460, false).toInt() > 0

        // A rendezvous channel: trySend succeeds only while receive below is waiting, so the first
        // sender wins and later sends fail silently.
        val pushChannel = Channel<Boolean>()

        val job = CoroutineScope(Dispatchers.IO).launch {
            FirebaseMessaging.getInstance().run {
                // Without an executor, these Task listeners run on the main thread. If deleteToken
                // fails, no listener fires, and only the timeout send at the end reaches the
                // channel.
                deleteToken().addOnSuccessListener {
                    Logger.debug(
                        STLaxm.STLaya(1735480718, byteArrayOf(), -1350399391, false),
                        STLaxm.STLayk(1847056192, -1432982531, -422203840, 644815155, byteArrayOf(), false)
                    )

                    // Requesting the token after deletion makes Firebase issue a new one. The
                    // cache clear and flag write wait until that token arrives.
                    token.addOnSuccessListener { _ ->
                        Logger.debug(
                            STLaxm.STLayc(byteArrayOf(), 408935206, 1259246994, -1946498405, false),
                            STLaxm.STLayc(byteArrayOf(), -278953571, -794290307, -1395714606, false)
                        )

                        // Old push notification token is gone, clear the cache
                        TokenCache.clearCache(context)

                        PrefsStore.setAltFlag(STLaxm.STLaya(1666385661, byteArrayOf(-85), -188291243, false).toInt() > 1)

                        // If this fires after the timeout value has already been received, there
                        // is no receiver and the send is dropped.
                        pushChannel.trySend(STLaxm.STLayb(1652734405, -873592369, byteArrayOf(-21), false).toInt() > 0)
                    }
                }

                // Give up waiting for Firebase after a few seconds
                delay(TimeUtils.secondsToMillis(if (STLaxm.STLayh(1622046366, byteArrayOf(108), 2030880101, 1168617837, 350733559, false).toInt() > 4) 5 else 4))

                // This runs after the 5 or 4 second wait chosen above, and only if the job was not
                // cancelled first.
                pushChannel.trySend(STLaxm.STLayi(252174063, 2097167233, byteArrayOf(-59), -1882741606, -1122992049, false).toInt() > 1)
            }
        }

        // Suspends until one of the two sends arrives. Cancelling the job afterwards stops a
        // pending delay, so a success does not also trigger the timeout send.
        val result = pushChannel.receive()
        job.cancel()

        // The logged value is result combined with an STLaxm comparison, but the method returns
        // result unchanged.
        Logger.debug(
            STLaxm.STLayf(-236514338, 35434008, 114134539, byteArrayOf(), false),
            "push token delete [${result && STLaxm.STLaye(-1144773207, -1167230851, byteArrayOf(-49), -1699203460, false).toInt() > 0}]"
        )

        return result
    }

    /**
     * Runs renew and then register in one IO coroutine. Both returnFlag and isReset come from the
     * same STLaxm.STLayb comparison, and register launches its own coroutine for the network work.
     */
    fun checkTasks(applicationContext: Context, connWebUrl: String, accessToken: String) {
        launchOnIo {
            val removed = renew(
                context = applicationContext,
                returnFlag = STLaxm.STLayb(1918063574, 1610372504, byteArrayOf(-98), false).toInt() > 1
            )

            // Was push notification token removed successfully?
            if (removed) { // If yes, then re-register the push notification to the server-side...
                register(
                    connWebUrl = connWebUrl,
                    token = accessToken,
                    isReset = STLaxm.STLayb(1918063574, 1610372504, byteArrayOf(-98), false).toInt() > 1
                )
            }
        }
    }
}
