/*
 * Asks for the activity-recognition permission on platform level 29 or newer, then sends the view
 * model back.
 */
package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.internal.Lambda

class HandleDialogStateActivityRecognitionLambda(val activityRecognitionContract: ManagedActivityResultLauncher<String, Boolean>, val viewModel: PedometerScreenViewModel) : Lambda<Unit>(0), Function0<Unit> {
    fun requestActivityRecognition() {
        // Below level 29 no request is launched, yet goBack below still runs, so the dialog is
        // left either way.
        if (SdkCheck.isAtLeast(29)) {
            activityRecognitionContract.launch(STLaxm.STLayf(-253688887, 316213407, 1059043361, byteArrayOf(), false))
        }
        viewModel.goBack()
    }

    public override operator fun invoke() = requestActivityRecognition()
}
