package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ralvivo.activity.MainActivity

/**
 * The main screen's Compose layer over its web views: it starts the screens that the web app's bridge events put on
 * the activity's event stream (the card scan, the pedometer screen).
 */
object MainContent {
    @Composable
    fun Show(activity: MainActivity) {
        val cardOcrLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        val pedometerLauncher = activity.rememberPedometerActivityLauncher()
        LaunchedEffect(activity) {
            activity.eventStream.collect { event ->
                when (event) {
                    is TrackerState.Active.CardOcr -> cardOcrLauncher.launch(createCardOcrIntent(activity))
                    is TrackerState.Active.Pedometer -> pedometerLauncher.launchPedometer(activity, event.entry)
                    else -> Unit
                }
            }
        }
    }
}
