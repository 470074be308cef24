/*
 * Remembers a Compose launcher that refreshes the main activity's foreground web view whenever the
 * launched activity returns. An extension on that launcher starts the pedometer screen and passes
 * an entry path along with it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import com.ralvivo.activity.MainActivity
import com.ralvivo.ui.pedometer.PedometerActivity

@Composable
fun MainActivity.rememberPedometerActivityLauncher() =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        this.foregroundWebView.refresh()
    }

/**
 * Builds an intent for PedometerActivity and passes it through ReflectiveInvoker with flagsId and
 * the no-animation flag. It then passes the returned Intent through MethodInvoker with putExtraId
 * and the entry path, and launches the result.
 */
fun ManagedActivityResultLauncher<Intent, ActivityResult>.launchPedometer(context: Context, entry: String) {
    launch(
        (MethodInvoker.invoke(
            (ReflectiveInvoker.invoke(
                Intent(context, PedometerActivity::class.java),
                ReflectiveInvoker.flagsId, arrayOf(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            ) as Intent),
            MethodInvoker.putExtraId, arrayOf("pedometer_screen_entry_path", entry)
        ) as Intent)
    )
}
