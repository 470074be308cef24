/*
 * Shows a full-screen notice that the plug and phone failed to link, asking the user to give the
 * plug's serial number to customer support during weekday hours, with an illustration and two
 * actions. The width read from BoxWithConstraints picks the illustration height. The caller's
 * callbacks go straight to the buttons: call to the main button and finish to the text button
 * below it.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Both callbacks default to empty lambdas, so the preview can render the screen without wiring any
 * actions.
 */
@Composable
fun BondingScreenWrongDeviceScene(
    call: () -> Unit = {},
    finish: () -> Unit = {},
) {
    BoxWithConstraints {
        // Narrow screens get a shorter illustration
        val smallUI = maxWidth < 300.dp

        // Width is capped at 430dp, and SpaceBetween pins the title to the top and the buttons to
        // the bottom, with the image between them.
        Column(
            modifier = Modifier
                .widthIn(max = 430.dp)
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleComponent(
                "잠깐! 고객센터를 통해\n플러그 확인이 필요해요",
                subTitle = "플러그와 휴대폰이 연동되지 않았어요.\n원활한 연동을 위해 플러그 옆면의 고유번호(S/N)를 고객센터에 알려주시면 빠르게 해결해 드릴게요.\n(상담 가능 시간 : 평일 09:00~18:00)",
            )

            Image(
                painterResource(Res.drawable.tora_c),
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .height(if (smallUI) 160.dp else 188.dp)
                    .align(Alignment.CenterHorizontally),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )

            ButtonComponent(
                "고객센터로 문의하기",
                call,
                textButtonLabel = "나중에 할게요",
                onTextButtonClick = finish
            )
        }
    }
}


@DebugPreview
@Composable
private fun PreviewBondingScreenWrongDevice() {
    BondingScreenWrongDeviceScene()
}
