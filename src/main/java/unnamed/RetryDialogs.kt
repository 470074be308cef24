/*
 * Extension functions that show retry and message dialogs on two activities, each showing nothing
 * once the activity is finishing. The SelfTestActivity variants post the dialog from a new
 * MainScope coroutine, wire confirm to a retry call, and let cancel or exit end the screen. When
 * the activity is already finishing, they instead set Crashlytics custom keys and record a
 * non-fatal exception. Keys are set before recordException so that they go with that report.
 */
package unnamed

import android.graphics.Bitmap
import com.ralvivo.activity.MainActivity
import com.ralvivo.activity.SelfTestActivity
import com.ralvivo.core.ui.xml.dialog.DialogFragmentOneButton
import com.ralvivo.core.ui.xml.dialog.DialogFragmentTwoButton
import com.google.firebase.crashlytics.ktx.setCustomKeys
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Shows a single-button dialog with the given text, and is skipped once the activity is finishing.
 */
fun MainActivity.showMessageDialog(message: String) {
    if (!isFinishing) {
        DialogFragmentOneButton.showDialog(supportFragmentManager, message = message)
    }
}

/**
 * Confirming retries uploadSerialImage with the same bitmap; no cancel or exit handler is passed
 * here.
 */
fun MainActivity.showUploadRetryDialog(bitmap: Bitmap) {
    if (!isFinishing) {
        DialogFragmentTwoButton.show(supportFragmentManager, message = getString(AppResources.string.retry_upload), onConfirm = { uploadSerialImage(bitmap) })
    }
}

/**
 * Confirming logs to Crashlytics and retries uploadCaptureImage. Cancel and exit both run
 * finisher, which sets keys, records an exception and then calls finish.
 */
fun SelfTestActivity.showUploadRetryDialog(bitmap: Bitmap) {
    // Reports the failed upload and closes the screen
    val finisher = {
        crashlytics.setCustomKeys {
            // Each key's boolean value is true only when the toInt result of the STLaxm call is
            // greater than zero.
            key(STLaxm.STLayi(-1715119287, -1668530722, byteArrayOf(), -1104870383, -1772104490, false), STLaxm.STLayk(1843316685, -1234190853, -1710836495, -534017347, byteArrayOf(), false).toInt() > 0)
            key(STLaxm.STLayk(-1138404466, 37384094, 43953477, 1824964627, byteArrayOf(), false), STLaxm.STLayk(1843316685, -1234190853, -1710836495, -534017347, byteArrayOf(), false).toInt() > 0)
        }
        crashlytics.recordException(Throwable(STLaxm.STLayk(462085940, -890841365, 1411506574, 280454046, byteArrayOf(), false)))
        finish()
    }

    if (!isFinishing) {
        // MainScope dispatches on the main thread, so the fragment transaction runs there. The
        // scope is not stored, so nothing here cancels it.
        MainScope().launch {
            DialogFragmentTwoButton.show(supportFragmentManager, message = getString(AppResources.string.retry_upload), onConfirm = {
                crashlytics.log(STLaxm.STLaye(347093009, 1955226803, byteArrayOf(), 1768054525, false))
                uploadCaptureImage(bitmap = bitmap)
            }, onCancel = finisher, onExit = finisher)
        }
    } else {
        // In the finishing path no dialog is shown and finish is not called again; only the report
        // is sent.
        crashlytics.setCustomKeys {
            key(STLaxm.STLayb(1961969002, 579366310, byteArrayOf(), false), STLaxm.STLayi(2137072478, -1350778174, byteArrayOf(), 520275405, 343193592, false).toInt() > 0)
            key(STLaxm.STLayi(88500083, 1090387073, byteArrayOf(), 1870339484, 1030908147, false), STLaxm.STLayi(2137072478, -1350778174, byteArrayOf(), 520275405, 343193592, false).toInt() > 0)
        }
        crashlytics.recordException(Throwable("CRACK: Activity is finishing"))
    }
}

/**
 * Confirming logs to Crashlytics and retries sendMci with the same spcode.
 */
fun SelfTestActivity.showSendMciRetryDialog(spcode: String) {
    val finisher = {
        crashlytics.setCustomKeys {
            key(STLaxm.STLayf(1380956242, -178448384, -599876387, byteArrayOf(), false), STLaxm.STLayd(-55510244, byteArrayOf(16), -740861506, -137211561, false).toInt() > 0)
            key(STLaxm.STLayj(543689631, -1724141245, -654462080, byteArrayOf(), 368093547, false), STLaxm.STLayd(-55510244, byteArrayOf(16), -740861506, -137211561, false).toInt() > 0)
        }
        crashlytics.recordException(Throwable(STLaxm.STLayh(318187001, byteArrayOf(), -296139149, -1365741428, 327157993, false)))
        finish()
    }

    if (!isFinishing) {
        MainScope().launch {
            // Cancel and exit here call finish directly, without the Crashlytics report that the
            // upload variant sends.
            DialogFragmentTwoButton.show(supportFragmentManager, message = getString(AppResources.string.retry_upload), onConfirm = {
                crashlytics.log(STLaxm.STLayi(412994394, -1344120172, byteArrayOf(), 1986604398, 1559257956, false))
                sendMci(spcode = spcode)
            }, onCancel = { finish() }, onExit = { finish() })
        }
    } else {
        // This is the same finishing-activity report as in the upload variant: custom keys first,
        // then recordException.
        crashlytics.setCustomKeys {
            key(STLaxm.STLayj(-985745907, 2119865348, -614680249, byteArrayOf(), 506799472, false), STLaxm.STLayf(-1737555439, -2087259008, -164558682, byteArrayOf(106), false).toInt() > 0)
            key(STLaxm.STLaya(1156836771, byteArrayOf(), -2044592087, false), STLaxm.STLayf(-1737555439, -2087259008, -164558682, byteArrayOf(106), false).toInt() > 0)
        }
        crashlytics.recordException(Throwable("CRACK: Activity is finishing"))
    }
}
