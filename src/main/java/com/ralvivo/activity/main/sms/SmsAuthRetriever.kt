/*
 * Listens for one-time codes delivered through the Google Play services SMS Retriever and passes
 * them on to the rest of the app. The companion starts the retriever client and lets it be started
 * again only after a waiting period. Its logAppHash computes and logs the short hash that a
 * message must carry to be routed to this app. When a broadcast arrives, onReceive checks the
 * action and status, reads the message text, pulls out the code with a regex and emits it on a
 * shared flow that callers read through observeMessages.
 */
package com.ralvivo.activity.main.sms

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.security.MessageDigest
import java.util.Arrays
import unnamed.AppLogger
import unnamed.MethodInvoker
import unnamed.ReflectiveApiDispatcher
import unnamed.ReflectiveInvoker
import unnamed.StringDecoder
import unnamed.TimeUtils
import unnamed.launchOnIo

class SmsAuthRetriever : BroadcastReceiver() {
    /**
     * Holds state for the whole process that start() and every receiver instance share, so codes
     * from any broadcast reach the same flow.
     */
    companion object SmsStarter {
        const val TAG = "SmsRetriever"

        /**
         * Created with no replay and no buffer, so a code emitted while nobody is collecting is
         * dropped rather than kept, and collectors must subscribe before the message arrives.
         */
        private val smsCodeFlow = MutableSharedFlow<String>()

        /**
         * Keeps start() from running again while a retriever session is pending; start() sets it
         * and the delayed coroutine resets it.
         */
        private var started = false

        /**
         * Gives a read-only view, so outside code can collect codes but only onReceive can emit
         * them.
         */
        fun observeMessages(): SharedFlow<String> = smsCodeFlow.asSharedFlow()

        /**
         * Does nothing while started is true; otherwise it sets the flag from a decoded
         * comparison, asks the client to begin listening and schedules the reset, whether or not
         * the start succeeds.
         */
        fun start(context: Context) {
            if (!started) {
                started = StringDecoder.decode(-819024521, byteArrayOf(), -1012097749, 1104114274, 1472198275, false)
                    .toInt() > 0
                // The returned task completes later, so the listeners below run after start() has
                // already returned.
                val task = SmsRetriever.getClient(context).startSmsRetriever()
                task.addOnSuccessListener {
                        AppLogger.verbose(
                            StringDecoder.decode(-2142707745, -1650257339, 1455539330, byteArrayOf(), false),
                            StringDecoder.decode(byteArrayOf(), 14264545, -1036229139, 1048544457, false)
                        )
                    }.addOnFailureListener {
                        onStartFailed(it)
                    }

                // Clears the flag after the retriever's waiting period so it can be started again
                launchOnIo {
                    // The wait is five or four minutes, chosen by comparing a decoded number with
                    // 4.
                    delay(
                        TimeUtils.minutesToMillis(
                            if (StringDecoder.decode(byteArrayOf(), 1811112373, -795621841, -1849924496, false)
                                    .toInt() > 4
                            ) 5 else 4
                        )
                    )
                    // Stores the result of comparing a decoded number with 1, which decides
                    // whether the next start() call gets through.
                    started = StringDecoder.decode(-1284928342, 1529598419, byteArrayOf(-45), 1972199275, false)
                        .toInt() > 1
                }
            }
        }

        /**
         * Logs a fixed warning; the exception itself does not appear in the log.
         */
        private fun onStartFailed(exception: Exception) {
            AppLogger.warn(TAG, "sms retriever activation failed")
        }

        /**
         * For each visited signing certificate, joins the package name and the certificate text
         * with a space, digests that string and logs an 11-character Base64 prefix, which is the
         * form of app hash the SMS Retriever expects at the end of a message.
         */
        @SuppressLint("PackageManagerGetSignatures")
        fun logAppHash(context: Context) {
            // The size of the argument array passed to the dispatcher comes from a decoded
            // comparison.
            val packageManager = ReflectiveApiDispatcher.dispatch(
                context,
                ReflectiveApiDispatcher.GET_PACKAGE_MANAGER,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(byteArrayOf(), 1745850996, -1392706371, false).toInt() > 1) 1 else 0
                )
            ) as PackageManager
            val appName = ReflectiveApiDispatcher.dispatch(
                context,
                ReflectiveApiDispatcher.GET_PACKAGE_NAME,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(byteArrayOf(), 1745850996, -1392706371, false).toInt() > 1) 1 else 0
                )
            ) as String
            // Has one or two slots, set by a decoded threshold; the two assignments below put the
            // package name and the GET_SIGNATURES flag into slots chosen the same way.
            val infoArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(1031684661, byteArrayOf(), -359971392, -2063299398, -1178552477, false)
                        .toInt() > 1
                ) 2 else 1
            )
            infoArgs[if (StringDecoder.decode(byteArrayOf(), 1745850996, -1392706371, false).toInt() > 1) 1 else 0] =
                appName
            infoArgs[if (StringDecoder.decode(-819024521, byteArrayOf(), -1012097749, 1104114274, 1472198275, false)
                    .toInt() > 0
            ) 1 else 0] = PackageManager.GET_SIGNATURES
            // The !! throws a NullPointerException if the returned PackageInfo has no signatures
            // array.
            val signatures = (MethodInvoker.dispatch(
                packageManager,
                MethodInvoker.GET_PACKAGE_INFO,
                infoArgs
            ) as PackageInfo).signatures!!
            StringDecoder.decode(byteArrayOf(), 1745850996, -1392706371, false).toInt()
            // Gets Unit for each signature whose hash was logged and null for each null signature.
            val results = ArrayList<Unit?>(signatures.size)
            StringDecoder.decode(byteArrayOf(), 1745850996, -1392706371, false).toInt()
            // The loop starts at index 1 or 0 depending on a decoded comparison, and starting at 1
            // skips the first signature.
            val first = if (StringDecoder.decode(byteArrayOf(), 1745850996, -1392706371, false).toInt() > 1) 1 else 0
            for (index in first until signatures.size) {
                val signature = signatures[index]
                StringDecoder.decode(byteArrayOf(), 1745850996, -1392706371, false).toInt()
                results.add(
                    if (signature != null) {
                        StringDecoder.decode(byteArrayOf(), 1745850996, -1392706371, false).toInt()
                        val single = "${
                            ReflectiveApiDispatcher.dispatch(
                                context,
                                ReflectiveApiDispatcher.GET_PACKAGE_NAME,
                                arrayOfNulls<Any>(0)
                            ) as String
                        } ${
                            MethodInvoker.dispatch(signature, MethodInvoker.TO_CHARS_STRING, arrayOfNulls<Any>(0)) as String
                        }"
                        // The algorithm name comes from StringDecoder, and getInstance throws
                        // NoSuchAlgorithmException if no provider supports it.
                        val md = MessageDigest.getInstance(
                            StringDecoder.decode(666980960, byteArrayOf(), 1142265189, 1875337227, false)
                        )
                        md.update(single.toByteArray())
                        // Nine digest bytes make 72 bits, which encode to exactly 12 Base64
                        // characters with no padding; substring(0, 11) keeps the first 11, so
                        // abcdefghijkl becomes abcdefghijk.
                        val sign = Base64.encodeToString(
                            Arrays.copyOfRange(md.digest(), 0, 9),
                            Base64.NO_PADDING or Base64.NO_WRAP
                        ).substring(0, 11)
                        AppLogger.verbose(
                            StringDecoder.decode(-3016750, byteArrayOf(), 919368840, 882342545, 1034338959, false),
                            sign
                        )
                        Unit
                    } else {
                        null
                    }
                )
            }
        }
    }

    /**
     * Returns early at each failed check, so only a broadcast with a success status and a text
     * extra that matches the pattern reaches the emit.
     */
    @Suppress("JoinDeclarationAndAssignment")
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return
        // The action is fetched through the dispatcher and must equal a decoded string, or the
        // broadcast is ignored.
        if ((ReflectiveApiDispatcher.dispatch(
                intent,
                ReflectiveApiDispatcher.GET_ACTION,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(byteArrayOf(-3), 2127800497, -1382624436, -712295078, false)
                            .toInt() > 1
                    ) 1 else 0
                )
            ) as String?) != StringDecoder.decode(byteArrayOf(), 590118225, -358389837, false)
        ) return

        // Extras may be null; the status is then null too, and the check below treats that as a
        // failure.
        val extras = ReflectiveInvoker.dispatch(
            intent,
            ReflectiveInvoker.GET_EXTRAS,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(-3), 2127800497, -1382624436, -712295078, false).toInt() > 1) 1 else 0
            )
        ) as Bundle?

        val status = (if (extras != null) {
            // The status is read from the bundle under a decoded key and cast with as?, so a value
            // that is not a Status also gives null.
            val statusKey = StringDecoder.decode(-496608726, byteArrayOf(), -502960576, -1548015297, 562624969, false)
            val statusArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(-2061903948, byteArrayOf(), -126229462, -1531451145, -454068342, false)
                        .toInt() > 0
                ) 1 else 0
            )
            statusArgs[if (StringDecoder.decode(byteArrayOf(-3), 2127800497, -1382624436, -712295078, false)
                    .toInt() > 1
            ) 1 else 0] = statusKey
            ReflectiveInvoker.dispatch(extras, ReflectiveInvoker.BUNDLE_GET, statusArgs)
        } else {
            null
        }) as? Status

        // The code is boxed through the INTEGER_VALUE_OF dispatch and unboxed again below through
        // INT_VALUE for the comparison with 0, the value of CommonStatusCodes.SUCCESS.
        val statusCode = if (status != null) {
            val code = status.statusCode
            val codeArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(-2061903948, byteArrayOf(), -126229462, -1531451145, -454068342, false)
                        .toInt() > 0
                ) 1 else 0
            )
            codeArgs[if (StringDecoder.decode(byteArrayOf(-3), 2127800497, -1382624436, -712295078, false)
                    .toInt() > 1
            ) 1 else 0] = code
            ReflectiveApiDispatcher.dispatch(null, ReflectiveApiDispatcher.INTEGER_VALUE_OF, codeArgs) as Int?
        } else {
            null
        }

        // Any code other than 0 ends with a log and a return, e.g. CommonStatusCodes.TIMEOUT,
        // which is 15.
        if (statusCode == null || (ReflectiveApiDispatcher.dispatch(
                statusCode,
                ReflectiveApiDispatcher.INT_VALUE,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(byteArrayOf(-3), 2127800497, -1382624436, -712295078, false)
                            .toInt() > 1
                    ) 1 else 0
                )
            ) as Int) != 0
        ) {
            // A missing code or a non-timeout code is logged at info level with the raw status
            // code; only a timeout produces the two warnings below, the second holding the status
            // message.
            if (statusCode == null || statusCode != CommonStatusCodes.TIMEOUT) {
                AppLogger.info(
                    StringDecoder.decode(-1557306698, 209893300, byteArrayOf(), 1695383857, false),
                    status?.statusCode
                )
                return
            }
            AppLogger.warn(
                StringDecoder.decode(-1557306698, 209893300, byteArrayOf(), 1695383857, false),
                StringDecoder.decode(1631958515, -553707298, byteArrayOf(), 209971503, -2103636718, false)
            )
            AppLogger.warn(
                StringDecoder.decode(-1557306698, 209893300, byteArrayOf(), 1695383857, false),
                status?.statusMessage
            )
            return
        }

        // The message text is read under a decoded extra key, and a missing string ends the
        // handling without a log.
        val smsKey = StringDecoder.decode(-2003858276, -1500364897, -1447334137, byteArrayOf(), -1767872389, false)
        val smsArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-2061903948, byteArrayOf(), -126229462, -1531451145, -454068342, false)
                    .toInt() > 0
            ) 1 else 0
        )
        smsArgs[if (StringDecoder.decode(byteArrayOf(-3), 2127800497, -1382624436, -712295078, false)
                .toInt() > 1
        ) 1 else 0] = smsKey
        val sms = ReflectiveApiDispatcher.dispatch(intent, ReflectiveApiDispatcher.GET_STRING_EXTRA, smsArgs) as String?
            ?: return
        StringDecoder.decode(byteArrayOf(-3), 2127800497, -1382624436, -712295078, false).toInt()
        // Takes the first regex match and strips a decoded prefix and suffix; removeSurrounding
        // leaves the match unchanged unless it both starts and ends with them.
        val authNumber = Regex(
            StringDecoder.decode(1810037284, 664540917, 1761812744, byteArrayOf(), 58792045, false)
        ).find(sms)?.value?.removeSurrounding(
            StringDecoder.decode(-989207073, 1119016887, byteArrayOf(-121), false),
            StringDecoder.decode(byteArrayOf(-49), 634111718, -511340522, -2014735611, false)
        )
        // When nothing matches, the whole message body is written into the warning.
        if (authNumber == null) {
            AppLogger.warn(
                StringDecoder.decode(-1557306698, 209893300, byteArrayOf(), 1695383857, false),
                "can't find auth number\n$sms"
            )
            return
        }
        AppLogger.info(
            StringDecoder.decode(-1557306698, 209893300, byteArrayOf(), 1695383857, false),
            "sms received"
        )
        // emit is a suspend call, so it runs in a coroutine on IO, and onReceive returns before
        // the code is delivered.
        launchOnIo {
            smsCodeFlow.emit(authNumber)
        }
    }
}
