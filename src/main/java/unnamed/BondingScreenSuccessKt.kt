/*
 * Shows the screen that confirms a plug and a phone have been linked, and on the main path asks
 * the user to confirm the car plate. BondingScreenSuccess draws a title, then, when isMain is
 * true, a plate badge that fades in and a help row that writes alertState, followed by a button.
 * The button runs register in a coroutine and then either calls goNext or shows a toast. The
 * shared alertState decides whether ShowNotice is on screen, and the notice writes alertState
 * again when it is dismissed. A one-shot effect logs the screen view and reveals the plate after
 * 500 ms.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.ralvivo.core.ui.cds.icon.IconType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun BondingScreenSuccess(
    scene: PluginState.Mismatched,
    isMain: Boolean,
    alertState: StateHolder<Boolean>,
    carPlate: String,
    register: suspend () -> Boolean,
    goNext: () -> Unit,
) {
    // The scope belongs to this composition, so a register call that is still running is cancelled
    // if the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The context is read here, during composition, because composition locals cannot be read
    // inside the onClick coroutine that later uses it for the toast.
    val context = LocalContext.current
    // The flag starts false, so the badge is hidden on the first frame; only the LaunchedEffect
    // below sets it to true.
    val showCarPlate = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .widthIn(max = 430.dp)
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The subtitle asking the user to check the car number appears only when isMain is true;
        // otherwise null is passed.
        TitleComponent(
            title = "플러그와 휴대폰이\n잘 연동되었어요!",
            subTitle = if (isMain) {
                "지금 플러그를 장착한 자동차가\n아래 번호와 동일한지 확인해 주세요."
            } else null,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When isMain is false, the badge and the help row are skipped, leaving only the title
            // and the button.
            if (isMain) {
                // The plate is fully visible about 1 second after entry: the effect waits 500 ms,
                // then the 500 ms fade runs.
                AnimatedVisibility(
                    visible = showCarPlate.value,
                    enter = fadeIn(animationSpec = tween(500))
                ) {
                    Box(
                        modifier = Modifier
                            .size(130.dp, 36.dp)
                            .background(ColorTheme.lightGrey)
                            .border(1.2.dp, Color.Black, RoundedCornerShape(5.dp))
                            .padding(bottom = 2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Title20(carPlate)
                    }
                }
                Row(
                    modifier = Modifier
                        .clearFocusOnTap {
                            // The tap writes alertState from the Int result of this call compared
                            // with 0, so the notice opens only when that result is positive.
                            alertState.value = STLaxm.STLaye(-1595814711, 456061006, byteArrayOf(46), 1570911300, false).toInt() > 0
                        }
                        .padding(
                            top = 20.dp,
                            bottom = 38.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Body14(
                        text = "자동차번호가 동일하지 않다면",
                        color = ColorTheme.textColor()
                    )
                    Icon20(
                        type = IconType.HELP,
                        tint = ColorTheme.textColor(),
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
            // The label is an empty string when isMain is false, but the click behaviour is the
            // same.
            SolidButtonLarge(
                label = if (isMain) "차량번호가 동일해요" else "",
                onClick = {
                    scope.launch {
                        // goNext runs only when register returns true; when it returns false, the
                        // user stays on this screen and sees a toast.
                        val success = register()
                        if (success) {
                            goNext()
                        } else context.showToast(
                            message = STLaxm.STLayk(-1027478263, -186867279, 468361087, -473508121, byteArrayOf(), false)
                        )
                    }
                },
                modifier = Modifier.padding(vertical = 16.dp)
            )
        }
    }

    // When alertState becomes true, ShowNotice is drawn; dismissing it writes alertState from a
    // comparison with 1.
    withStateHolder(alertState) { isShown ->
        if (isShown) {
            ShowNotice(carPlate) {
                alertState.value = STLaxm.STLayk(-543404938, 625835174, 1661604033, 4142700, byteArrayOf(-22), false).toInt() > 1
            }
        }
    }

    // The key is the constant null, so the effect runs once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(null) {
        logScreenView(STLaxm.STLayd(-132998694, byteArrayOf(), -1085656886, -264499639, false))
        delay(500)
        showCarPlate.value = true
    }
}

@Composable
private fun ShowNotice(carPlate: String, disappear: () -> Unit) {
    // The alert text places carPlate between fixed lines, and a dismiss request is passed straight
    // to disappear.
    Alert(
        content = buildString {
            append("지금 장착하신 모아플러그는\n")
            append("$carPlate")
            append("에 지정되어 있어요.\n\n")
            append("지정된 차량에 장착하셔야 할인이 쌓이는 굿드라이브 특약의 할인 미션에 참여할 수 있어요.")
        },
        onDismissRequest = disappear
    )
}

@PreviewMarker
@Composable
private fun PreviewBondingScreenSuccess() {
    // This preview starts with the notice closed.
    BondingScreenSuccess(
        scene = PluginState.Mismatched,
        isMain = true,
        alertState = StateHolder(false),
        carPlate = "",
        register = { STLaxm.STLaxz(byteArrayOf(-13), -1139779340, -380667435, false).toInt() > 0 },
        goNext = {}
    )
}

@PreviewMarker
@Composable
private fun PreviewBondingScreenSuccessAlert() {
    // This preview starts with alertState set to true, so the notice is drawn immediately.
    BondingScreenSuccess(
        scene = PluginState.Mismatched,
        isMain = true,
        alertState = StateHolder(true),
        carPlate = "",
        register = { STLaxm.STLayf(-440736531, 258100295, -615714747, byteArrayOf(-41), false).toInt() > 0 },
        goNext = {}
    )
}
