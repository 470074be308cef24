/*
 * Hosts four configuration screens in a Compose navigation graph, starting at the main route, and
 * every destination switches without animation. The notification toggle callback reaches only the
 * main screen, while the shared state holder reaches only the alarm setting screen. createNavGraph
 * builds such a toggle callback by capturing the context and member credentials and saving each
 * new flag value through NotificationSettings.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

@Composable
fun appNavHost(
    navController: NavHostController,
    setNotificationState: (Boolean) -> Unit,
    notificationStateHolder: StateHolder<Boolean>
) {
    NavHost(
        navController = navController,
        startDestination = ConfigScreen.Main.route
    ) {
        composable(
            route = ConfigScreen.Main.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            ConfigRoute(navController, setNotificationState)
        }

        composable(
            route = ConfigScreen.Push.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            ConfigPushScreen(navController)
        }

        composable(
            route = ConfigScreen.Version.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            ConfigVersionScreen(navController)
        }

        composable(
            route = ConfigScreen.AlarmSetting.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            AlarmSettingScreen(
                notificationStateHolder = notificationStateHolder,
                onBackClick = { navController.popBackStack() }
            )
        }
    }
}

fun createNavGraph(
    context: Context,
    memberId: String,
    refreshToken: String
): (Boolean) -> Unit {
    // Context, member id and token are fixed when the lambda is created, so each call supplies
    // only the enabled flag.
    return { enabled ->
        NotificationSettings.save(context, memberId, refreshToken, enabled)
    }
}
