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
                onSpeak = {
                    val targetRoute = if (PermissionUtils.hasAllRequiredPermissions(context)) Route.RouteFirst.route else Route.RouteFourth.route
                    navController.navigate(targetRoute)
                },
                onExit = finish,
                setDestination = setDestination,
                homeHeadGif = { homeHeadGif.value },
                bondingHeadGif = { bondingHeadGif.value },
                bondedMeHeadGif = { bondedMeHeadGif.value },
            )
        }
        composable(Route.RouteFourth.route){
            PermissionScreen(
                onExit = finish,
                onBack = {
                    navController.navigate(Route.RouteFirst.route) {
                        popUpTo(Route.RouteFourth.route) { inclusive = Integer.parseInt(STLaxm.STLayg(byteArrayOf(-36), 2052354461, 1561992977, 281378060, 403125719, false)) > 0 }
                    }
                }
            )
        }
        composable(Route.RouteFirst.route) {
            LaunchedEffect(Unit) {
                BbiManager.checkAndStart(context)
            }
            BondingScreen(
                isAutoBonding = true,
                showBlueToothPage = false,
                onExit = finish,
                navToPrepareBefore = {navController.navigate(Route.RouteFifth.route){
                    popUpTo(Route.RouteThird.route)
                } },
                setDestination = setDestination,
                connectedHeadGif = { connectedHeadGif.value },
                bondingGif = { bondingGif.value },
            )
        }
        composable(Route.RouteFifth.route){
            PracticeScreen(
                onExit = finish,
                bondedMeGif = { bondedMeGif.value },
                bondedThemGif = { bondedThemGif.value },
                connectedGif = { connectedGif.value }
            )
        }
    }
}
