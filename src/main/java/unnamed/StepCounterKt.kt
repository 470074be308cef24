@file:JvmName("StepCounterKt")

package unnamed

import com.ralvivo.pedometer.PedometerService
import kotlinx.coroutines.launch

fun PedometerService.startStepCounter() {
    stepCounter.start()
    serviceScope.launch {
        stepCounter
            .flow
            .collect { handleStep(it) }
    }
}

private fun PedometerService.handleStep(stepCount: Float) {
    dataController.updateProgress(stepCount)
}
