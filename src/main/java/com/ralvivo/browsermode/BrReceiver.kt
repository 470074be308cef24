package com.ralvivo.browsermode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import unnamed.DebugFlags
import unnamed.DevLog
import unnamed.MethodInvoker
import unnamed.ReflectiveInvoker
import unnamed.DevLogger
import unnamed.StringDecoder

class BrReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "DevReceiver"

        @JvmField
        var isRegistered = false
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            if (!DebugFlags.isEnabled()) return

            val action = ReflectiveInvoker.invoke(
                intent,
                ReflectiveInvoker.GET_ACTION,
                arrayOfNulls<Any>(if (StringDecoder.decodeA(1506480405, byteArrayOf(), 1700305537, false).toInt() > 1) 1 else 0)
            ) as String?
            // Matches the action by hash first, then by equality
            if (action != null && (ReflectiveInvoker.invoke(
                    action,
                    ReflectiveInvoker.HASH_CODE,
                    arrayOfNulls<Any>(if (StringDecoder.decodeA(1506480405, byteArrayOf(), 1700305537, false).toInt() > 1) 1 else 0)
                ) as Int) == 1041332296
            ) {
                val expectedAction = StringDecoder.decodeB(-1358727321, -1706238804, byteArrayOf(), false)
                val equalsArgs = arrayOfNulls<Any>(
                    if (StringDecoder.decodeI(-193118502, -1539919327, byteArrayOf(16), -1027719908, -1733444262, false).toInt() > 0) 1 else 0
                )
                equalsArgs[if (StringDecoder.decodeA(1506480405, byteArrayOf(), 1700305537, false).toInt() > 1) 1 else 0] = expectedAction
                if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.EQUALS, equalsArgs) as Boolean) {
                    DevLogger.stopAndClear(context)
                    DevLog.log(
                        StringDecoder.decodeH(66695094, byteArrayOf(), -1007264462, -93802617, 40600959, false),
                        StringDecoder.decodeA(-1978856026, byteArrayOf(), 848795049, false)
                    )
                }
            }
        }
    }

    fun register(context: Context) {
        if (!isRegistered) {
            val filter = IntentFilter(StringDecoder.decodeB(-1358727321, -1706238804, byteArrayOf(), false))
            val appContext = ReflectiveInvoker.invoke(
                context,
                ReflectiveInvoker.GET_APPLICATION_CONTEXT,
                arrayOfNulls<Any>(if (StringDecoder.decodeA(1506480405, byteArrayOf(), 1700305537, false).toInt() > 1) 1 else 0)
            ) as Context?
            val registerArgs = arrayOfNulls<Any>(
                if (StringDecoder.decodeC(byteArrayOf(8), -194681005, -1153802839, 2052409700, false).toInt() <= 3) 2 else 3
            )
            registerArgs[if (StringDecoder.decodeA(1506480405, byteArrayOf(), 1700305537, false).toInt() > 1) 1 else 0] = this
            registerArgs[if (StringDecoder.decodeI(-193118502, -1539919327, byteArrayOf(16), -1027719908, -1733444262, false).toInt() > 0) 1 else 0] = filter
            val statusIntent = MethodInvoker.invoke(
                appContext,
                MethodInvoker.REGISTER_RECEIVER,
                registerArgs
            ) as Intent?
            isRegistered = StringDecoder.decodeI(-193118502, -1539919327, byteArrayOf(16), -1027719908, -1733444262, false).toInt() > 0

            DevLog.log(
                StringDecoder.decodeH(66695094, byteArrayOf(), -1007264462, -93802617, 40600959, false),
                StringDecoder.decodeK(-1794632928, -560520787, 310391663, 1154046413, byteArrayOf(), false)
            )
        }
    }

    fun unregister(context: Context) {
        if (isRegistered) {
            isRegistered = StringDecoder.decodeA(1506480405, byteArrayOf(), 1700305537, false).toInt() > 1
            try {
                context.applicationContext.unregisterReceiver(this)
                DevLog.log(
                    StringDecoder.decodeH(66695094, byteArrayOf(), -1007264462, -93802617, 40600959, false),
                    StringDecoder.decodeA(-1773248774, byteArrayOf(), -1759352803, false)
                )
            } catch (e: Exception) {
                DevLog.logError(
                    StringDecoder.decodeH(66695094, byteArrayOf(), -1007264462, -93802617, 40600959, false),
                    e.stackTraceToString()
                )
            }
        }
    }
}
