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
fun ReconnectRoute(
    navController: NavHostController,
    carNumber: String,
    finish: () -> Unit,
    setResultOk: () -> Unit
) {
    val ctx = LocalContext.current

    /* ---------- Lottie ---------- */
    val extra1 by rememberLottieComposition(LottieCompositionSpec.RawRes(ResourceIdsExtra.raw.itemOne))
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
                onItemClick     = {
                    val next = if (PermissionUtils.hasAllRequiredPermissions(ctx)) RouteFirst else RouteFourth
                    navController.navigate(next.route)
                },
                onRequestFinish = finish,
                composition1    = { extra1 },
                composition2    = { extra2 },
                composition3    = { extra3 }
            )
        }

        /* ---------- 0️⃣ 권한 안내 ---------- */
        composable(RouteFourth.route) {
            PermissionScreen(
                onRequestFinish = finish,
                onAllGranted = {
                    navController.navigate(RouteFirst.route) {
                        popUpTo(RouteFourth.route) { inclusive = true }
                    }
                }
            )
        }

        /* ---------- 1️⃣ 본딩 ---------- */
        composable(RouteFirst.route) {

            LaunchedEffect(null) {
                ServiceStarter.checkAndStart(ctx)
            }


            BondingScreen(
                false,
                true,
                onBackPressedForWifi           = finish,
                onBondingSuccess      = finish,
                onRequestFinish       = setResultOk,
                bondingAnimation      = { main3 },
                defaultLungLifeAnimation = { extra5 }
            )
        }
    }
}
