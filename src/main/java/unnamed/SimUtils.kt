/*
 * Reports true only when the SIM state equals SIM_STATE_READY.
 */
package unnamed

import android.telephony.TelephonyManager

fun TelephonyManager.isSimReady(): Boolean {
    return simState == TelephonyManager.SIM_STATE_READY
}
