/*
 * Wires a PedometerService to its step source and broadcasts. startStepCounter starts stepCounter,
 * then collects its flow in serviceScope, passing each value to dataController.updateProgress. The
 * receiver helpers add and remove the service's broadcastReceiver.
 */
@file:JvmName("StepCounterKt")

package unnamed

import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.ralvivo.pedometer.PedometerService
import kotlinx.coroutines.launch

fun PedometerService.startStepCounter() {
    stepCounter.start()
    // Collection lasts until serviceScope is cancelled or the flow completes.
    serviceScope.launch {
        stepCounter
            .flow
            .collect { handleStep(it) }
    }
}

private fun PedometerService.handleStep(stepCount: Float) {
    dataController.updateProgress(stepCount)
}

/** Registers the service's [PedometerService.broadcastReceiver] for the date / screen broadcasts it forwards back to the service. */
fun PedometerService.registerScreenReceiver() {
    val filter = IntentFilter().apply {
        addAction(PedometerService.ACTION_DATE_CHANGED)
        addAction(PedometerService.ACTION_USER_PRESENT)
        addAction(PedometerService.ACTION_SCREEN_OFF)
    }
    // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver.
    ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
}

fun PedometerService.unregisterScreenReceiver() {
    // unregisterReceiver throws if the receiver is not registered; runCatching discards that, so
    // repeated calls are harmless.
    runCatching { unregisterReceiver(broadcastReceiver) }
}
