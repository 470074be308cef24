/*
 * Reacts to broadcasts by checking whether the service is enabled and logging the received intent.
 * It then maps one of two recognised actions to an event name, records that event with the
 * injected user's identifiers and restarts BbiService. Unrecognised actions return after the log
 * line, so neither the event nor the restart happens.
 */
package com.ralvivo.bbi.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppLogger
import unnamed.MethodInvoker
import unnamed.logBbiEvent
import unnamed.isServiceEnabled
import unnamed.StringDecoder
import unnamed.UserData

@AndroidEntryPoint
class ServiceEventReceiver : Hilt_ServiceEventReceiver() {
    @Inject
    lateinit var userData: UserData

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base class injects userData during super.onReceive, so this call must run
        // before userData is read.
        super.onReceive(context, intent)
        val shouldHandle = if (context != null) {
            // Handling continues only when the enabled state equals a decoded flag. A null context
            // takes the other decoded flag instead.
            if (context.isServiceEnabled() ==
                (StringDecoder.decode(-151543257, -29207812, 393179056, -1544488400, byteArrayOf(), false)
                    .toInt() > 0)
            ) {
                StringDecoder.decode(-151543257, -29207812, 393179056, -1544488400, byteArrayOf(), false)
                    .toInt() > 0
            } else {
                StringDecoder.decode(-1437931535, byteArrayOf(-6), 884570726, 873530863, false).toInt() > 1
            }
        } else {
            StringDecoder.decode(-1437931535, byteArrayOf(-6), 884570726, 873530863, false).toInt() > 1
        }
        if (!shouldHandle) {
            return
        }
        // Logs the last dot-separated part of the value read from the intent
        AppLogger.log(
            StringDecoder.decode(-2114329666, -1521695573, 1916910155, 1382987185, byteArrayOf(), false),
            "receive ${
                intent?.let {
                    MethodInvoker.call(
                        it,
                        MethodInvoker.GET_INTENT_STRING,
                        arrayOfNulls<Any>(
                            if (StringDecoder.decode(-1437931535, byteArrayOf(-6), 884570726, 873530863, false)
                                    .toInt() > 1
                            ) 1 else 0
                        )
                    ) as String?
                }?.split('.')?.last()
            }"
        )
        // Only the two decoded action names are matched, and each maps to its own decoded event
        // name. A null intent or any other action exits here.
        val eventName = when (intent?.action) {
            StringDecoder.decode(-834414578, -623210719, byteArrayOf(), 1947631319, false) ->
                StringDecoder.decode(-253433196, 1750574395, byteArrayOf(), 755423845, 291466404, false)
            StringDecoder.decode(504378503, -1317128333, byteArrayOf(), -2009975371, 156422180, false) ->
                StringDecoder.decode(byteArrayOf(), -1154730333, -1992328444, false)
            else -> return
        }
        // The event carries the ctmno and accountId from the injected UserData. The restart
        // follows only after the event is logged.
        logBbiEvent(context!!, eventName, userData.ctmno, userData.accountId)
        BbiService.restartService(context)
    }
}
