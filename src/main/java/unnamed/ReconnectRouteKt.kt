/*
 * Builds the reconnect flow as a nested navigation graph that starts at the home screen and ends
 * at the bonding screen. From home, the next step depends on a live permission check: with every
 * required permission it goes straight to bonding, otherwise it passes through the permission
 * guide first. The guide then removes itself from the back stack. Animations are loaded once at
 * this level and handed to each screen as lambdas.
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
import unnamed.Route.RouteFirst
import unnamed.Route.RouteFourth
import unnamed.Route.RouteSecond

@Composable
fun ReconnectRoute(
    navController: NavHostController,
    carNumber: String,
    finish: () -> Unit,
    setResultOk: () -> Unit
) {
    val ctx = LocalContext.current

    /* ---------- Lottie ---------- */
    val extra1 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.raw.itemOne))
    // Each composition is read through a delegated State, so the lambdas passed below return
    // whatever has loaded when they are called, and may return null before loading ends.
    val extra2 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.raw.itemTwo))
    val extra3 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.raw.itemThree))
    val main3 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.raw.itemFour))
    val extra5 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.raw.itemFive))

    /* ---------- 내부 네비게이션 ---------- */
    NavHost(
        navController      = navController,
        startDestination   = RouteSecond.route,
        enterTransition    = { EnterTransition.None },
        exitTransition     = { ExitTransition.None }

    ) {
        composable(RouteSecond.route) {   // ★ 여기서부터 시작
            ExtraHomeScreen(
                carNumber       = carNumber,
                goNext          = {
                    val next = if (PermissionUtils.hasAllRequiredPermissions(ctx)) RouteFirst else RouteFourth
                    navController.navigate(next.route)
                },
                finish          = finish,
                animation1      = { extra1 },
                animation2      = { extra2 },
                animation3      = { extra3 }
            )
        }

        /* ---------- 0️⃣ 권한 안내 ---------- */
        composable(RouteFourth.route) {
            PermissionScreen(
                goBack = finish,
                goNext = {
                    navController.navigate(RouteFirst.route) {
                        // Inclusive popUpTo drops the permission guide, so Back from bonding
                        // returns to the home screen, not to the guide.
                        popUpTo(RouteFourth.route) { inclusive = true }
                    }
                }
            )
        }

        /* ---------- 1️⃣ 본딩 ---------- */
        composable(RouteFirst.route) {

            // A constant key starts this once when the destination enters composition, and again
            // on each re-entry; recomposition does not restart it.
            LaunchedEffect(null) {
                BbiManager.checkAndStart(ctx)
            }


            // Both exit callbacks end the flow through finish, and setResultOk is passed on as the
            // reconnect result.
            BondingScreen(
                false,
                true,
                finishActivity                 = finish,
                goNext                = finish,
                setReconnectResult    = setResultOk,
                animation1            = { main3 },
                animation2 = { extra5 }
            )
        }
    }
}
