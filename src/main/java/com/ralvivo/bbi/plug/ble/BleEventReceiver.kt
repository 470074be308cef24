/*
 * Routes Bluetooth and date broadcasts to handlers that update the app's session state. onReceive
 * reads the intent's action and picks among three expected action strings by hash and then by
 * equality. One handler starts BbiService and shows an alert when an int extra equals 10. Another
 * resets the insurance status of every stored user on an IO coroutine, and the third tracks the
 * pairing state of a device that SessionManager already knows and publishes it as an Outcome. The
 * injected fields serve all handlers, and the companion flag firstRun carries state from one
 * broadcast to the next.
 */
package com.ralvivo.bbi.plug.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import com.ralvivo.data.repository.bbi.model.BbiUserData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.ralvivo.bbi.service.BbiService
import unnamed.AppLog
import unnamed.SessionManager
import unnamed.logBbiEvent
import unnamed.MethodInvoker
import unnamed.Outcome
import unnamed.hasPermission
import unnamed.ReflectiveCallDispatcher
import unnamed.ReflectiveInvoker
import unnamed.StringCodec
import unnamed.UserData
import unnamed.launchOnIo
import unnamed.showBluetoothAlert

@AndroidEntryPoint
class BleEventReceiver : Hilt_BleEventReceiver() {

    /**
     * Supplies the stored user list, the known-device check and the observable Outcome state that
     * the bonding handler updates.
     */
    @Inject lateinit var repository: SessionManager
    /**
     * Read only when a device reaches state 12, to attach ctmno and accountId to the logged event.
     */
    @Inject lateinit var userData: UserData

    /**
     * A companion field is shared by every instance, so the flag survives between broadcasts that
     * separate receiver objects handle.
     */
    companion object {
        // When false, the next unbonded event skips the outcome update once
        var firstRun = true
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must run first, because the Hilt base performs field injection here. Reading repository
        // before this call would throw UninitializedPropertyAccessException.
        super.onReceive(context, intent)

        // Android may pass nulls through this signature. Neither handler can work without both
        // values, so the broadcast is ignored.
        if (context == null || intent == null) return

        // A null action ends processing, so no handler runs.
        val action = ReflectiveInvoker.invoke(intent, ReflectiveInvoker.GET_ACTION_METHOD, arrayOfNulls<Any>(if (StringCodec.decodeQuadLeading(byteArrayOf(), 1678304920, -1972312710, -862530166, 1564149831, false).toInt() > 1) 1 else 0)) as String? ?: return

        // Dispatch on the action's hash, then confirm the match with equals
        when (ReflectiveInvoker.invoke(action, ReflectiveInvoker.HASH_CODE_METHOD, arrayOfNulls<Any>(if (StringCodec.decodeQuadLeading(byteArrayOf(), 1678304920, -1972312710, -862530166, 1564149831, false).toInt() > 1) 1 else 0)) as Int) {

            -1530327060 -> {
                // Each branch builds a one-slot argument array from StringCodec results and passes
                // the expected string to equals. Distinct strings can share a hash code, so a
                // collision without this check would start the wrong handler.
                val expected = StringCodec.decodeTripleLate(-1130163387, -949562857, byteArrayOf(), 908075498, false)
                val args = arrayOfNulls<Any>(if (StringCodec.decodeTripleLate(-1460360438, 1580873837, byteArrayOf(), -4745828, false).toInt() > 0) 1 else 0)
                args[if (StringCodec.decodeQuadLeading(byteArrayOf(), 1678304920, -1972312710, -862530166, 1564149831, false).toInt() > 1) 1 else 0] = expected
                if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.EQUALS_METHOD, args) as Boolean) handleBluetoothStateEvent(context, intent)
            }

            // Same pattern as above, with a different expected string. On a match it calls the
            // user-reset handler, which needs neither the context nor the intent.
            1041332296 -> {
                val expected = StringCodec.decodePair(425248736, byteArrayOf(), 554001881, false)
                val args = arrayOfNulls<Any>(if (StringCodec.decodeTripleLate(-1460360438, 1580873837, byteArrayOf(), -4745828, false).toInt() > 0) 1 else 0)
                args[if (StringCodec.decodeQuadLeading(byteArrayOf(), 1678304920, -1972312710, -862530166, 1564149831, false).toInt() > 1) 1 else 0] = expected
                if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.EQUALS_METHOD, args) as Boolean) handleDateChanged()
            }

            // On a match this calls the bonding handler, which needs the intent's extras and the
            // context for the permission check.
            2116862345 -> {
                val expected = StringCodec.decodeQuadTrailing(-1585985073, 1770635160, 1908222757, -1358291111, byteArrayOf(), false)
                val args = arrayOfNulls<Any>(if (StringCodec.decodeTripleLate(-1460360438, 1580873837, byteArrayOf(), -4745828, false).toInt() > 0) 1 else 0)
                args[if (StringCodec.decodeQuadLeading(byteArrayOf(), 1678304920, -1972312710, -862530166, 1564149831, false).toInt() > 1) 1 else 0] = expected
                if (ReflectiveInvoker.invoke(action, ReflectiveInvoker.EQUALS_METHOD, args) as Boolean) handleBondingEvent(context, intent)
            }
        }
    }

    /**
     * Reads one int extra through MethodInvoker and reacts only when the value is 10. Any other
     * value, including the default used when the extra is missing, does nothing.
     */
    private fun handleBluetoothStateEvent(context: Context, intent: Intent) {
        val extra    = StringCodec.decodeTripleLate(-908261024, -2033754458, byteArrayOf(), -1085137627, false)
        // The fallback is -1 or -2. Neither can equal 10, so an intent without the extra never
        // starts the service.
        val default  = if (StringCodec.decodePairLeading(byteArrayOf(), 964638420, 214060089, false).toInt() > -2) -1 else -2
        val args     = arrayOfNulls<Any>(if (StringCodec.decodeTriple(-1775824665, byteArrayOf(), -535701095, -1275597788, false).toInt() <= 1) 1 else 2)
        args[if (StringCodec.decodeQuadLeading(byteArrayOf(), 1678304920, -1972312710, -862530166, 1564149831, false).toInt() > 1) 1 else 0] = extra
        args[if (StringCodec.decodeTripleLate(-1460360438, 1580873837, byteArrayOf(), -4745828, false).toInt() <= 0) 0 else 1] = default
        val state    = MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, args) as Int
        // Starts the service before showing the alert, so the service is already requested when
        // the user sees the prompt.
        if (state == 10) {
            BbiService.startService(context)
            showBluetoothAlert(context)
        }
    }

    /**
     * Returns at once. The reads and writes run later in launchOnIo, so the broadcast thread is
     * not blocked on repository I/O.
     */
    private fun handleDateChanged() {
        launchOnIo {
            val bbiRepository = repository
            StringCodec.decodePair(1427579513, byteArrayOf(), -427425891, false).toInt()
            val users = bbiRepository.getUserData()
            StringCodec.decodePair(1427579513, byteArrayOf(), -427425891, false).toInt()
            // Walks the stored users one at a time. An empty list skips the loop and saves
            // nothing.
            val iterator = ReflectiveInvoker.invoke(users, ReflectiveInvoker.ITERATOR_METHOD, arrayOfNulls<Any>(if (StringCodec.decodePair(1427579513, byteArrayOf(), -427425891, false).toInt() > 1) 1 else 0)) as Iterator<*>
            while (ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD, arrayOfNulls<Any>(if (StringCodec.decodePair(1427579513, byteArrayOf(), -427425891, false).toInt() > 1) 1 else 0)) as Boolean) {
                // Each element is cast to BbiUserData. An element of any other type throws
                // ClassCastException inside the coroutine and stops the remaining saves.
                val user = ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD, arrayOfNulls<Any>(if (StringCodec.decodePair(1427579513, byteArrayOf(), -427425891, false).toInt() > 1) 1 else 0)) as BbiUserData
                StringCodec.decodePair(1427579513, byteArrayOf(), -427425891, false).toInt()
                // Saves the value returned by resetInsuranceStatus. The second argument is a
                // boolean computed from a StringCodec result.
                bbiRepository.saveUserData(
                    user.resetInsuranceStatus(),
                    StringCodec.decodePair(1427579513, byteArrayOf(), -427425891, false).toInt() > 1
                )
            }
        }
    }

    /**
     * Stops early if the permission check fails, if the device, its address or its name is
     * missing, or if the address is not known to the repository. Only then does it act on the new
     * state.
     */
    private fun handleBondingEvent(context: Context, intent: Intent) {
        if (!hasPermission(context, StringCodec.decodeTripleLate(-1036188853, 1347523498, byteArrayOf(), 1761468893, false), 31)) return
        val extra       = StringCodec.decodeTripleLeading(byteArrayOf(), -2004215020, 1885720560, 451903668, false)
        // The fallback is Int.MIN_VALUE or -2147483647. Neither matches 10, 11 or 12, so a missing
        // extra falls through the when without effect.
        val default     = if (StringCodec.decodeQuad(1631612531, -137467905, -243343223, byteArrayOf(), 1377049033, false).toInt() <= -2147483647) Int.MIN_VALUE else -2147483647
        val stateArgs   = arrayOfNulls<Any>(if (StringCodec.decodeTriple(-1775824665, byteArrayOf(), -535701095, -1275597788, false).toInt() > 3) 3 else 2)
        stateArgs[if (StringCodec.decodeQuadLeading(byteArrayOf(), 1678304920, -1972312710, -862530166, 1564149831, false).toInt() > 1) 1 else 0] = extra
        stateArgs[if (StringCodec.decodeTripleLate(-1460360438, 1580873837, byteArrayOf(), -4745828, false).toInt() > 0) 1 else 0] = default
        val newState    = MethodInvoker.invoke(intent, MethodInvoker.GET_INT_EXTRA_METHOD, stateArgs) as Int
        val deviceExtra = StringCodec.decodeTriple(-1829389950, byteArrayOf(), 617465826, -2127778280, false)
        val deviceArgs  = arrayOfNulls<Any>(if (StringCodec.decodeTripleLate(-1460360438, 1580873837, byteArrayOf(), -4745828, false).toInt() > 0) 1 else 0)
        deviceArgs[if (StringCodec.decodeQuadLeading(byteArrayOf(), 1678304920, -1972312710, -862530166, 1564149831, false).toInt() > 1) 1 else 0] = deviceExtra
        // The device is read with a reflective getParcelableExtra call and may be null. In that
        // case the let is skipped and the function returns.
        val device = ReflectiveCallDispatcher.invokeByCode(intent, ReflectiveCallDispatcher.GET_PARCELABLE_EXTRA_METHOD, deviceArgs) as BluetoothDevice?
        val remoteAddress = device?.let { ReflectiveInvoker.invoke(it, ReflectiveInvoker.GET_ADDRESS_METHOD, arrayOfNulls<Any>(if (StringCodec.decodeQuadLeading(byteArrayOf(), 1678304920, -1972312710, -862530166, 1564149831, false).toInt() > 1) 1 else 0)) as String? } ?: return
        val deviceName = ReflectiveInvoker.invoke(device, ReflectiveInvoker.GET_NAME_METHOD, arrayOfNulls<Any>(if (StringCodec.decodeQuadLeading(byteArrayOf(), 1678304920, -1972312710, -862530166, 1564149831, false).toInt() > 1) 1 else 0)) as String? ?: return
        // Events for addresses the repository does not recognize are ignored, so other paired
        // devices cannot change the session state.
        if (!repository.isKnownDevice(remoteAddress)) return

        val logTag = StringCodec.decodePair(-68520268, byteArrayOf(), 784612378, false)

        when (newState) {
            10 -> {
                // Example: with firstRun true, state 10 posts Loading. With firstRun false, this
                // one event posts nothing and sets the flag back, so the next state 10 posts
                // Loading again.
                if (firstRun) repository.setState(Outcome.Loading)
                else firstRun = true
                AppLog.log(logTag, StringCodec.decodeQuadTrailing(587314547, -1588203535, -2067869457, -17583692, byteArrayOf(), false))
            }
            11 -> {
                AppLog.log(logTag, StringCodec.decodeQuad(-2086033267, -1485082637, 1384466402, byteArrayOf(), -169583817, false))
                // State 11 moves the session back to Idle after logging.
                repository.setState(Outcome.Idle)
            }
            12 -> {
                repository.deviceAddress = deviceName
                // The device name becomes the Success payload, so observers receive the name and
                // not the address.
                repository.setState(Outcome.Success(deviceName))
                AppLog.log(logTag, "device registered (${deviceName})")
                // The event carries the device name as extra data, along with ctmno and accountId
                // read from the injected UserData.
                logBbiEvent(
                    context = context,
                    event = StringCodec.decodeQuadLeading(byteArrayOf(), -1605698024, -377759432, 1639245632, 1318231152, false),
                    ctmno = userData.ctmno,
                    section02 = userData.accountId,
                    extraData = mapOf(StringCodec.decodeQuadLeading(byteArrayOf(), 374931957, 1859503157, 2056469389, -2023473606, false) to deviceName)
                )
            }
        }
    }
}
