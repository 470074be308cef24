/*
 * Shows the plug-pairing screen: a white box with a title and subtitle, capped in width. When it
 * first enters composition it starts a scan, and it waits first if this is a reconnect. The
 * preview renders it with an empty scan callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun BondingScreenHome(
    scene: PluginState.Connected,
    isReconnect: Boolean,
    startScan: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .widthIn(max = 430.dp)
                .fillMaxSize()
                .background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        TitleComponent(
            title = "플러그와 휴대폰을\n연동하고 있어요",
            subTitle = "흰색 불빛이 깜빡거리다가 환하게 켜지면\n연동이 완료된 거예요.",
        )
    }
    // The key is a constant, so the effect runs once each time the screen enters composition and
    // not on recomposition.
    LaunchedEffect(null) {
        if (isReconnect) {
            // The wait is 3 seconds if the decoded value is above 3, otherwise 2.
            delay(TimeUtils.secondsToMillis(if (EncodedStrings.text(byteArrayOf(-16), 1454782433, 1202588587, -1027492272, false).toInt() > 3) 3 else 2))
        }
        startScan()
    }
}

@ScreenPreview
@Composable
@Suppress("ktlint:standard:function-naming")
private fun PreviewBondingScreenHome() {
    BondingScreenHome(
        scene = PluginState.Connected,
        isReconnect = false,
    ) { }
}
