/*
 * Hosts a navigation graph for connecting an extra driver, running from a home screen through an
 * optional permission screen to a bonding screen and then a practice screen. The home screen
 * checks permissions when the user moves on. It opens bonding directly if every required
 * permission is held, and otherwise goes through the permission screen first. Eight Lottie
 * compositions are loaded once at the top and handed to the screens as lambdas. Enter and exit
 * transitions are both disabled, so destinations switch instantly.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun ExtraConnectRoute(
    navController: NavHostController,
    carNumber: String,
    invitationCode: String,
    registerCoDriver: suspend (String) -> Unit,
    setDestination: () -> Unit,
    finish: () -> Unit
) {
    val context = LocalContext.current

    // These load outside NavHost, so each composition is remembered for as long as this route
    // stays composed instead of reloading whenever a destination is entered. Each screen gets a
    // lambda that reads the delegated state when the screen invokes it, so a screen sees null
    // until its file has loaded.
    val composition1 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.Items.itemOne))
    val composition2 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.Items.itemTwo))
    val composition3 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.Items.itemThree))
    val composition4 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.Items.itemFour))
    val composition5 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.Items.itemNine))
    val composition6 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.Items.itemSix))
    val composition7 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.Items.itemSeven))
    val composition8 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.Items.itemEight))

    NavHost(
        navController = navController,
        startDestination = Route.RouteSecond.route,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        composable(Route.RouteSecond.route) {
            ExtraHomeScreen(
                carNumber = carNumber,
                invitationCode = invitationCode,
                registerCoDriver = registerCoDriver,
                goNext = {
                    // Skip the permission screen when everything is already granted
                    val nextRoute = if (PermissionUtils.hasAllRequiredPermissions(context)) {
                        Route.RouteFirst.route
                    } else {
                        Route.RouteFourth.route
                    }
                    navController.navigate(nextRoute)
                },
                finish = finish,
                animation1 = { composition1 },
                animation2 = { composition2 },
                animation3 = { composition3 },
            )
        }

        composable(Route.RouteFourth.route) {
            PermissionScreen(
                goBack = finish,
                goNext = {
                    navController.navigate(Route.RouteFirst.route) {
                        // With inclusive set, the permission screen is removed from the back
                        // stack, so Back from bonding returns to the home screen.
                        popUpTo(Route.RouteFourth.route) { inclusive = true }
                    }
                }
            )
        }

        composable(Route.RouteFirst.route) {
            // The constant key runs the start check once each time this destination enters
            // composition, not on every recomposition. The effect is cancelled when the
            // destination leaves.
            LaunchedEffect(null) {
                BbiManager.checkAndStart(context)
            }
            BondingScreen(
                isMain = false,
                isReconnect = false,
                finishActivity = finish,
                goNext = {
                    navController.navigate(Route.RouteFifth.route) {
                        popUpTo(Route.RouteThird.route)
                    }
                },
                setReconnectResult = setDestination,
                animation1 = { composition4 },
                animation2 = { composition5 },
            )
        }

        // The practice screen receives only finish, so this graph has no navigation forward from
        // here.
        composable(Route.RouteFifth.route) {
            PracticeScreen(
                finish = finish,
                animation1 = { composition6 },
                animation2 = { composition7 },
                animation3 = { composition8 },
            )
        }
    }
}
