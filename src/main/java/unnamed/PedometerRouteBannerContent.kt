/*
 * Wraps PedometerRoute in a class that is itself a no-argument composable function, so the route's
 * arguments are captured once and the route renders whenever the instance is invoked.
 */
package unnamed

import androidx.compose.runtime.Composable

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

class PedometerRouteBannerContent(
    private val serviceStateHolder: ServiceStateHolder<PedometerServiceState>,
    private val finish: () -> Unit,
    private val openLink: () -> Unit,
    private val reportBannerAppear: () -> Unit,
    private val viewModel: PedometerScreenViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        render()
    }

    @Composable
    private fun render() {
        // The captured view model goes in as the route's model argument.
        PedometerRoute(
            serviceStateHolder = serviceStateHolder,
            finish = finish,
            openLink = openLink,
            reportBannerAppear = reportBannerAppear,
            model = viewModel,
        )
    }
}
