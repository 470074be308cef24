/*
 * Hosts a single-destination navigation graph that opens on ExperimentScreen and passes the finish
 * callback through to it.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

@Composable
fun LabNavigation(navController: NavHostController, finish: () -> Unit) {
    NavHost(navController = navController, startDestination = Route3.DefaultRoute.route) {
        // Registered under the same route as startDestination, with transitions disabled so the
        // screen appears and leaves without animation.
        composable(
            route = Route3.DefaultRoute.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None }
        ) {
            ExperimentScreen(finish)
        }
    }
}
