/*
 * Wires the activity's result launchers and routes each event from the activity's eventStream to
 * them. Active states start a card scan behind a camera-permission request, launch the pedometer
 * with the event's entry, or open settings. Idle inactive states open the permission sheet
 * directly. Collection starts once, next to runStartupTask.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.lifecycleScope
import com.ralvivo.activity.MainActivity
import kotlinx.coroutines.launch

@Composable
fun MainActivity.CollectEvent() {
    val cardOcrLauncher = rememberCardOcrLauncher(this)
    // The lambda builds and launches the OCR intent, and it is handed to the permission launcher
    // so the scan starts from that launcher's callback rather than here.
    val ocrPermissionLauncher = rememberOcrPermissionLauncher(this) { cardOcrLauncher.launch(createCardOcrIntent(this@CollectEvent)) }
    val pedometerActivityLauncher = rememberPedometerActivityLauncher()


    fun handleStartActivityEvent(event: TrackerState.Active) {
        when (event) {
            is TrackerState.Active.CardOcr -> {
                launchCameraPermission(ocrPermissionLauncher, event.scanId)
            }
            is TrackerState.Active.Pedometer -> {
                pedometerActivityLauncher.launchPedometer(this, event.entry)
            }
            is TrackerState.Active.Standby -> SettingsNavigator.openSettings(this)
        }
    }


    fun handlePermissionEvent(event: TrackerState.Inactive) {
        // Inactive states other than Idle are ignored.
        if (event is TrackerState.Inactive.Idle) {
            viewModel
                .permissionSheetState()
                .singleChoice()
                .openDirectly(
                    StringDecoder.decode(
                        1151059591,
                        236050189,
                        byteArrayOf(97),
                        475082692,
                        -250718526,
                        false
                    ).toInt() > 0
                )
        }
    }

    fun handleEvent(event: TrackerState) {
        when (event) {
            is TrackerState.Active -> {
                handleStartActivityEvent(event)
            }

            is TrackerState.Inactive -> {
                handlePermissionEvent(event)
            }
        }
    }

    // A constant key of null means recomposition never restarts this effect.
    LaunchedEffect(null) {
        // Collection runs in lifecycleScope, so it is not cancelled when the effect leaves
        // composition.
        this@CollectEvent.lifecycleScope.launch {
            // collect suspends until the stream ends, so the startup task runs in its own child
            // coroutine alongside it.
            launch {
                this@CollectEvent.runStartupTask()
            }
            this@CollectEvent.eventStream.collect { event -> handleEvent(event) }
        }
    }
}
