/*
 * Controls a service through BbiService.Launcher and opens the screens that talk to it.
 * checkAndStart starts the service only after three permission checks pass, then writes an enabled
 * flag on the Context through setServiceEnabled. startIfEnabled reads that flag and starts the
 * service only if it is not already running, and shutdown stops the service and rewrites the flag.
 * Each launch method builds an explicit Intent by handing argument arrays to dispatcher objects,
 * starts the activity for a result, and then records the launch through logBbiEvent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralvivo.bbi.service.BbiService
import com.ralvivo.bbi.ui.activity.extra.ExtraConnectionActivity
import com.ralvivo.bbi.ui.activity.main.MainConnectionActivity
import com.ralvivo.bbi.ui.activity.reconnect.ReconnectionActivity
import java.io.File

/**
 * Singleton wrapper for BBI lifecycle management and UI helpers
 */
object BbiManager {

    const val destinationKey = "bbi_destination"
    /**
     * The two launch paths use non-overlapping request codes: launchMainConnection and
     * launchExtraConnection use 983821940 or 983821941, and launchReconnection uses 983821942 or
     * 983821943, so a result handler can tell them apart by code.
     */
    const val REQUEST_CODE_PRIMARY = 983821941
    const val REQUEST_CODE_SECONDARY = 983821942

    /**
     * Shutdown the BBI service
     */
    fun shutdown(context: Context, clearDestination: Boolean = false) {
        // The stop call is issued before the flag is rewritten and before any cache deletion, so
        // the directory is only removed after the stop request.
        val bbiService = BbiService.Launcher

        bbiService.stopService(context)
        // The value written here comes from comparing a decoded number with 1, and it is the same
        // expression used as the fallback in hasRequiredPermissions; startIfEnabled later reads
        // this flag.
        context.setServiceEnabled(EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt() > 1)

        if (clearDestination) {
            // The directory is deleted only when the caller asks for it; the default false leaves
            // cached data in place.
            clearDestinationCache(context)
        }
    }

    /**
     * Log and delete the cached directory
     */
    private fun clearDestinationCache(context: Context) {
        val configKey = EncodedStrings.decodeSecondThree(543134645, byteArrayOf(), -174593469, -1037505384, false)
        val configValue = EncodedStrings.decodeFourthFour(1976880799, -116997613, 2018599764, byteArrayOf(), 2044284583, false)
        AppLog.log(configKey, configValue)

        // deleteRecursively returns a Boolean that is ignored here, so a partial delete is not
        // reported to the caller.
        PATHS.getDirectory(context).deleteRecursively()
    }

    /**
     * Check if required permissions are granted
     */
    private fun hasRequiredPermissions(context: Context): Boolean {
        val capCheck = Capabilities
        val hasBt = capCheck.hasBluetooth(context)
        val hasLoc = capCheck.hasFineLocation(context)
        val hasBg = capCheck.hasBackgroundLocation(context)

        // If Bluetooth, fine location and background location are all granted, the result is
        // whether one decoded number is above 0; if any check fails, the result is whether another
        // decoded number is above 1.
        val allPermitted = if (hasBt && hasLoc && hasBg) EncodedStrings.decodeHeadThree(byteArrayOf(), -447234904, 1609281650, 1642544850, false).toInt() > 0 else EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt() > 1
        EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt()
        // The three permission states are logged at debug level only when the combined result is
        // false.
        if (!allPermitted) {
            val permTag = EncodedStrings.decodeSecondThree(543134645, byteArrayOf(), -174593469, -1037505384, false)
            AppLog.logDebug(permTag, "bluetooth permission = $hasBt")
            AppLog.logDebug(permTag, "fine location permission = $hasLoc")
            AppLog.logDebug(permTag, "background location permission = $hasBg")
        }
        return allPermitted
    }

    fun startBbiService(context: Context) {
        // Makes the launcher's stopService call, the same one shutdown makes, but leaves the
        // enabled flag and the cache untouched.
        BbiService.Launcher.stopService(context)
    }

    fun stopBbiService(context: Context) {
        // Delegates to the launcher's restartService.
        BbiService.Launcher.restartService(context)
    }

    fun bindBbiService(context: Context) {
        // Delegates to the launcher's startScan; nothing is bound here.
        BbiService.Launcher.startScan(context)
    }

    fun unbindBbiService(context: Context) {
        // Delegates to the launcher's stopScan.
        BbiService.Launcher.stopScan(context)
    }

    fun setBbiState(context: Context, value: Int) {
        // The value is passed to sendBrightness unchanged, with no range check at this level.
        BbiService.Launcher.sendBrightness(context, value)
    }

    /**
     * Check permissions and start BBI if allowed, otherwise show error
     */
    fun checkAndStart(context: Context) {
        // When permission is denied, neither the service nor the stored flag changes; only a toast
        // is shown.
        if (hasRequiredPermissions(context)) {
            BbiService.Launcher.startService(context)
            // The flag is written only after startService is called, so startIfEnabled can bring
            // the service back later.
            context.setServiceEnabled(EncodedStrings.decodeHeadThree(byteArrayOf(), -447234904, 1609281650, 1642544850, false).toInt() > 0)
        } else {
            val errorMsg = EncodedStrings.decodeSecondFour(-1572212319, byteArrayOf(), -1679240643, 1970154659, -360083174, false)
            context.showToast(errorMsg)
        }
    }

    /**
     * Start BBI if the service is enabled and not already running
     */
    fun startIfEnabled(context: Context) {
        if (context.isServiceEnabled()) {
            val bbi = BbiService.Launcher
            // The isRunning check stops a second start of a running service; the log line is
            // written only when a start was actually issued.
            if (!bbi.isRunning(context)) {
                bbi.startService(context)
                val restartKey = EncodedStrings.decodeTailFour(1986588538, -936053647, 712049579, -286123332, byteArrayOf(), false)
                val restartValue = EncodedStrings.decodeSecondThree(457065912, byteArrayOf(), -1630349601, -1045343432, false)
                AppLog.log(restartKey, restartValue)
            }
        }
    }

    /**
     * Launch main connection activity for result
     */
    fun launchMainConnection(activity: ComponentActivity, eventName: String, channelName: String) {
        // Launch flags are applied through the reflective dispatcher
        val launchFlags = if (EncodedStrings.decodeThirdTwo(409782274, 1738468730, byteArrayOf(), false).toInt() > 65535) 65536 else 65535
        // The array length and the slot that receives launchFlags are each picked by a comparison
        // on a decoded number; launchFlags itself is 65536 or 65535, chosen the same way.
        val flagArgs = arrayOfNulls<Any>(if (EncodedStrings.decodeHeadThree(byteArrayOf(), -447234904, 1609281650, 1642544850, false).toInt() > 0) 1 else 0)
        flagArgs[if (EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt() <= 1) 0 else 1] = launchFlags
        // The dispatcher is called with addFlagsCallId on a new explicit Intent, and its return is
        // cast to Intent, so a non-Intent return throws ClassCastException.
        val intent = ReflectiveIntentDispatcher.invokeApi(Intent(activity, MainConnectionActivity::class.java), ReflectiveIntentDispatcher.addFlagsCallId, flagArgs) as Intent

        // The code is REQUEST_CODE_PRIMARY (983821941) when a decoded number exceeds 983821940,
        // and 983821940 otherwise.
        val requestCode = if (EncodedStrings.decodeHeadThree(byteArrayOf(), -307007414, 1957549070, -1736592202, false).toInt() > REQUEST_CODE_PRIMARY - 1) REQUEST_CODE_PRIMARY else REQUEST_CODE_PRIMARY - 1
        activity.startActivityForResult(intent, requestCode)

        // The log is written after startActivityForResult returns: eventName goes in as ctmno and
        // channelName as section02.
        logBbiEvent(
            context = activity,
            event = EncodedStrings.decodeThirdFour(786177950, 694600440, byteArrayOf(), -1937973480, -81909713, false),
            ctmno = eventName,
            section02 = channelName
        )
    }

    /**
     * Launch extra connection activity for result
     */
    fun launchExtraConnection(activity: ComponentActivity, eventName: String, channelName: String, param1: String, param2: String) {
        // Launch flags and extras are applied through the reflective dispatchers
        val launchFlags = if (EncodedStrings.decodeThirdTwo(409782274, 1738468730, byteArrayOf(), false).toInt() > 65535) 65536 else 65535
        val flagArgs = arrayOfNulls<Any>(if (EncodedStrings.decodeHeadThree(byteArrayOf(), -447234904, 1609281650, 1642544850, false).toInt() > 0) 1 else 0)
        flagArgs[if (EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt() > 1) 1 else 0] = launchFlags
        val flaggedIntent = ReflectiveIntentDispatcher.invokeApi(Intent(activity, ExtraConnectionActivity::class.java), ReflectiveIntentDispatcher.addFlagsCallId, flagArgs) as Intent

        val key1 = EncodedStrings.decodeHeadTwo(byteArrayOf(), -1213182305, 1754855343, false)
        // Each putExtra call gets a one- or two-slot array; the key and the value each pick index
        // 0 or 1 from their own decoded comparisons.
        val firstExtraArgs = arrayOfNulls<Any>(if (EncodedStrings.decodeTailThree(1226424076, -839816973, 824735331, byteArrayOf(), false).toInt() > 1) 2 else 1)
        firstExtraArgs[if (EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt() > 1) 1 else 0] = key1
        firstExtraArgs[if (EncodedStrings.decodeHeadThree(byteArrayOf(), -447234904, 1609281650, 1642544850, false).toInt() > 0) 1 else 0] = param1
        // Each dispatcher call returns the Intent that the next call builds on, so the flags and
        // both extras end up on one Intent.
        val firstExtraIntent = ReflectiveExtraDispatcher.invokeApi(flaggedIntent, ReflectiveExtraDispatcher.putExtraCallId, firstExtraArgs) as Intent

        // This key comes from the same decode call as the first map key below, so the log pairs
        // param2 with the same key it has in the Intent.
        val key2 = EncodedStrings.decodeSecondThree(-1006414474, byteArrayOf(), 397012091, -439659372, false)
        val secondExtraArgs = arrayOfNulls<Any>(if (EncodedStrings.decodeTailThree(1226424076, -839816973, 824735331, byteArrayOf(), false).toInt() > 1) 2 else 1)
        secondExtraArgs[if (EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt() > 1) 1 else 0] = key2
        secondExtraArgs[if (EncodedStrings.decodeHeadThree(byteArrayOf(), -447234904, 1609281650, 1642544850, false).toInt() > 0) 1 else 0] = param2
        val intent = ReflectiveExtraDispatcher.invokeApi(firstExtraIntent, ReflectiveExtraDispatcher.putExtraCallId, secondExtraArgs) as Intent

        val requestCode = if (EncodedStrings.decodeHeadThree(byteArrayOf(), -307007414, 1957549070, -1736592202, false).toInt() > REQUEST_CODE_PRIMARY - 1) REQUEST_CODE_PRIMARY else REQUEST_CODE_PRIMARY - 1
        activity.startActivityForResult(intent, requestCode)

        val eventKey = EncodedStrings.decodeSecondTwo(-1880801119, byteArrayOf(), 1387955231, false)
        // The logged payload carries both parameters next to the event, ctmno and section02 values
        // that launchMainConnection also logs.
        val extraPayload = mapOf(
            EncodedStrings.decodeSecondThree(-1006414474, byteArrayOf(), 397012091, -439659372, false) to param2,
            EncodedStrings.decodeSecondFour(720461369, byteArrayOf(), 2021514169, -277834945, 95477687, false) to param1
        )
        logBbiEvent(
            context = activity,
            event = eventKey,
            ctmno = eventName,
            section02 = channelName,
            extraData = extraPayload
        )
    }

    /**
     * Follows the same flags, two extras, launch and log sequence as launchExtraConnection, but
     * the ReconnectionActivity target, the extra keys and the request-code range all differ.
     */
    fun launchReconnection(activity: ComponentActivity, eventName: String, channelName: String, param1: String, param2: String) {
        // Launch flags and extras are applied through the reflective dispatchers
        val launchFlags = if (EncodedStrings.decodeThirdTwo(409782274, 1738468730, byteArrayOf(), false).toInt() > 65535) 65536 else 65535
        val flagArgs = arrayOfNulls<Any>(if (EncodedStrings.decodeHeadThree(byteArrayOf(), -447234904, 1609281650, 1642544850, false).toInt() > 0) 1 else 0)
        flagArgs[if (EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt() > 1) 1 else 0] = launchFlags
        val flaggedIntent = ReflectiveIntentDispatcher.invokeApi(Intent(activity, ReconnectionActivity::class.java), ReflectiveIntentDispatcher.addFlagsCallId, flagArgs) as Intent

        val key1 = EncodedStrings.decodeTailFour(1982788245, -726293770, -521229151, 1246858481, byteArrayOf(), false)
        val firstExtraArgs = arrayOfNulls<Any>(if (EncodedStrings.decodeTailThree(1226424076, -839816973, 824735331, byteArrayOf(), false).toInt() > 1) 2 else 1)
        firstExtraArgs[if (EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt() > 1) 1 else 0] = key1
        firstExtraArgs[if (EncodedStrings.decodeHeadThree(byteArrayOf(), -447234904, 1609281650, 1642544850, false).toInt() > 0) 1 else 0] = param1
        val firstExtraIntent = ReflectiveExtraDispatcher.invokeApi(flaggedIntent, ReflectiveExtraDispatcher.putExtraCallId, firstExtraArgs) as Intent

        // This key uses the same decode call as key1 in launchExtraConnection, so here it carries
        // param2, whereas there it carries param1.
        val key2 = EncodedStrings.decodeHeadTwo(byteArrayOf(), -1213182305, 1754855343, false)
        // Unlike the other extra arrays, the length here is 2 or 3, chosen against a threshold of
        // 3 rather than 1.
        val secondExtraArgs = arrayOfNulls<Any>(if (EncodedStrings.decodeTailThree(1226424076, -839816973, 824735331, byteArrayOf(), false).toInt() <= 3) 2 else 3)
        secondExtraArgs[if (EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt() > 1) 1 else 0] = key2
        secondExtraArgs[if (EncodedStrings.decodeHeadThree(byteArrayOf(), -447234904, 1609281650, 1642544850, false).toInt() > 0) 1 else 0] = param2
        val intent = ReflectiveExtraDispatcher.invokeApi(firstExtraIntent, ReflectiveExtraDispatcher.putExtraCallId, secondExtraArgs) as Intent

        // The code is 983821942 when a decoded number is at most 983821943, and 983821943
        // otherwise.
        val requestCode = if (EncodedStrings.decodeSecondTwo(2061237684, byteArrayOf(), -1612768484, false).toInt() <= REQUEST_CODE_SECONDARY + 1) REQUEST_CODE_SECONDARY else REQUEST_CODE_SECONDARY + 1
        activity.startActivityForResult(intent, requestCode)

        val eventKey = EncodedStrings.decodeHeadTwo(byteArrayOf(), -482758257, 62789697, false)
        // These map keys repeat the decode calls used for key1 and key2, so the logged names match
        // the Intent extras.
        val extraPayload = mapOf(
            EncodedStrings.decodeTailFour(1982788245, -726293770, -521229151, 1246858481, byteArrayOf(), false) to param1,
            EncodedStrings.decodeHeadTwo(byteArrayOf(), -1213182305, 1754855343, false) to param2
        )
        logBbiEvent(
            context = activity,
            event = eventKey,
            ctmno = eventName,
            section02 = channelName,
            extraData = extraPayload
        )
    }

    fun isLocationEnabled(context: Context): Boolean {
        // Returns the flag written by checkAndStart and shutdown, not a location setting.
        return context.isServiceEnabled()
    }

    fun isBbiRunning(context: Context): Boolean {
        return BbiService.Launcher.isRunning(context)
    }

    fun startBbiWithDefault(context: Context) {
        // Starts the service with no permission check and without writing the enabled flag, unlike
        // checkAndStart.
        BbiService.Launcher.startService(context)
    }

    fun setWhiteColor(context: Context) {
        // Passes 255 for each of the three parameters.
        BbiService.Launcher.sendPackedParameters(context, 255, 255, 255)
    }

    fun getDestinationFile(context: Context, createIfMissing: Boolean): File? {
        // Returns null whenever DestinationFiles.resolve does; createIfMissing is passed through
        // unchanged.
        return DestinationFiles.resolve(context, createIfMissing)
    }

    fun finishWithResult(activity: Activity) {
        // The result code is Activity.RESULT_OK (-1) when a decoded number exceeds -2, and -2
        // otherwise.
        val resultCode = if (EncodedStrings.decodeSecondTwo(-884113591, byteArrayOf(), 2070829059, false).toInt() > -2) Activity.RESULT_OK else -2
        val extraKey = EncodedStrings.decodeSecondThree(424278303, byteArrayOf(), -445286847, 1952152734, false)
        val extraValue = EncodedStrings.decodeTailThree(-83785229, -546281370, 175482398, byteArrayOf(), false)
        val extraArgs = arrayOfNulls<Any>(if (EncodedStrings.decodeTailThree(1226424076, -839816973, 824735331, byteArrayOf(), false).toInt() > 1) 2 else 1)
        extraArgs[if (EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt() > 1) 1 else 0] = extraKey
        extraArgs[if (EncodedStrings.decodeHeadThree(byteArrayOf(), -447234904, 1609281650, 1642544850, false).toInt() > 0) 1 else 0] = extraValue
        // The extra is put on an empty Intent that has no component, since it serves only as a
        // result payload.
        val intent = ReflectiveExtraDispatcher.invokeApi(Intent(), ReflectiveExtraDispatcher.putExtraCallId, extraArgs) as Intent

        val resultArgs = arrayOfNulls<Any>(if (EncodedStrings.decodeTailThree(1226424076, -839816973, 824735331, byteArrayOf(), false).toInt() > 1) 2 else 1)
        resultArgs[if (EncodedStrings.decodeSecondFour(943731608, byteArrayOf(), -1020705872, -1750199172, -977861526, false).toInt() > 1) 1 else 0] = resultCode
        resultArgs[if (EncodedStrings.decodeHeadThree(byteArrayOf(), -447234904, 1609281650, 1642544850, false).toInt() <= 0) 0 else 1] = intent
        // The activity, the result code and the result Intent are handed to the dispatcher under
        // decodedIntKey107; this method makes no direct finish call.
        ReflectiveApiDispatcher.invokeApi(activity, ReflectiveApiDispatcher.decodedIntKey107, resultArgs)
    }

    /**
     * Each member forwards to a Context extension whose name differs from its own: the trip and
     * crash notification flags are what get read and written.
     */
    object ServiceStateHelper {
        fun isBluetoothEnabled(context: Context): Boolean {
            // Returns the trip notification flag.
            return context.isTripNotificationEnabled()
        }

        fun isGpsEnabled(context: Context): Boolean {
            // Returns the crash notification flag.
            return context.isCrashNotificationEnabled()
        }

        fun setKeepAlive(context: Context, enabled: Boolean) {
            // Writes the trip notification flag, which isBluetoothEnabled reads back.
            context.setTripNotificationEnabled(enabled)
        }

        fun setDebugMode(context: Context, enabled: Boolean) {
            // Writes the crash notification flag, which isGpsEnabled reads back.
            context.setCrashNotificationEnabled(enabled)
        }
    }
}
