/*
 * Decides whether starting the pedometer must wait for a notification permission explanation. It
 * runs a single check and then calls exactly one of the two callbacks.
 */
package unnamed

import android.app.Activity
import android.content.Context

import androidx.core.app.ActivityCompat

internal class PedometerScreenPermissionCheck(
    private val context: Context,
    private val showNotificationRequest: () -> Unit,
    private val startPedometer: () -> Unit
) {

    fun run() {
        // Below API 33 this check is skipped and the pedometer starts directly.
        if (SdkCheck.isAtLeast(33)) {
            // The cast requires the context to be an Activity, otherwise it throws
            // ClassCastException.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    StringDecoder.decrypt(
                        1311754026,
                        -1540415272,
                        -1175414834,
                        byteArrayOf(),
                        false,
                    )
                )
            ) {
                showNotificationRequest()
                // This return keeps the pedometer from starting while the explanation is shown.
                return
            }
        }
        startPedometer()
    }
}
