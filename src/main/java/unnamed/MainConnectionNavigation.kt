/*
 * Builds the main connection flow as a navigation graph: home first, then a permission screen only
 * when a required permission is missing, then bonding, then practice. Every Lottie animation is
 * loaded once here, above the NavHost, and each destination receives lambdas over these remembered
 * compositions rather than loading its own.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun MainConnectRoute(
    navController: NavHostController,
    finish:() -> Unit,
    setDestination:()-> Unit
, ){
    val context = LocalContext.current
    // Each composition's value stays null until its raw resource is parsed, so screens get lambdas
    // and read the current value when they draw.
    val homeHeadGif = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.home_head))
    val bondingHeadGif = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.bonding_head))
    val bondedMeHeadGif = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.bonded_me_head))
    val connectedHeadGif = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.connected_head))
    val bondingGif = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.bonding))
    val bondedMeGif = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.bonded_me))
    val bondedThemGif = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.bonded_them))
    val connectedGif = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.connected))
    NavHost(
        navController = navController,
        startDestination = Route.RouteThird.route,
        enterTransition = {EnterTransition.None},
        exitTransition = {ExitTransition.None}
    ){
        composable(Route.RouteThird.route){
            HomeScreen(
                goNext = {
                    val targetRoute = if (PermissionUtils.hasAllRequiredPermissions(context)) Route.RouteFirst.route else Route.RouteFourth.route
                    navController.navigate(targetRoute)
                },
                finish = finish,
                setDestination = setDestination,
                animation0 = { homeHeadGif.value },
                animation1 = { bondingHeadGif.value },
                animation2 = { bondedMeHeadGif.value },
            )
        }
        composable(Route.RouteFourth.route){
            PermissionScreen(
                goBack = finish,
                goNext = {
                    navController.navigate(Route.RouteFirst.route) {
                        // Whether the permission entry itself leaves the back stack depends on the
                        // integer parsed from the STLaxm.STLayg result being above zero.
                        popUpTo(Route.RouteFourth.route) { inclusive = Integer.parseInt(STLaxm.STLayg(byteArrayOf(-36), 2052354461, 1561992977, 281378060, 403125719, false)) > 0 }
                    }
                }
            )
        }
        composable(Route.RouteFirst.route) {
            // Keyed on Unit, so checkAndStart runs once each time this destination enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                BbiManager.checkAndStart(context)
            }
            BondingScreen(
                isMain = true,
                isReconnect = false,
                finishActivity = finish,
                goNext = {navController.navigate(Route.RouteFifth.route){
                    // The non-inclusive pop keeps home but drops bonding and any permission entry,
                    // so going back from practice returns home.
                    popUpTo(Route.RouteThird.route)
                } },
                setReconnectResult = setDestination,
                animation1 = { connectedHeadGif.value },
                animation2 = { bondingGif.value },
            )
        }
        composable(Route.RouteFifth.route){
            // Practice has no forward route; it leaves only through finish or the back stack.
            PracticeScreen(
                finish = finish,
                animation1 = { bondedMeGif.value },
                animation2 = { bondedThemGif.value },
                animation3 = { connectedGif.value }
            )
        }
    }
}
