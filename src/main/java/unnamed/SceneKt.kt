/*
 * Renders one dialog scene from a DialogContent value and moves between scenes on button clicks.
 * Draw lays out a title and an optional bottom button. The main button's click goes through
 * navigateByScene, which either sets the shared SceneState to the title-only scene or calls
 * finish. The text button calls finish directly.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DialogContent.Draw(
    state: SceneState<DialogContent>,
    finish: () -> Unit,
) {
    // Writing state.value is how a full scene moves on to the title-only scene.
    val navigateToNext = {
        navigateByScene(
            scene = this,
            navigateToSecond = {
                state.value = DialogContent.TitleOnlyDialogContent
            },
            navigateToThird = finish
        )
    }

    // widthIn comes before fillMaxSize, so the box fills the screen but is never wider than 430dp,
    // and maxWidth below is that capped width.
    BoxWithConstraints(modifier = Modifier
        .widthIn(max = 430.dp)
        .fillMaxSize()
        .background(Color.White)) {
        TitleComponent(
            // 상황에 따른 분기처리
            title = if (this@Draw is DialogContent.TitleOnlyDialogContent && maxWidth < 300.dp) {
                "샘플 버튼을 누르고\n불빛이 주황색에서 흰색으로 바뀌면 손을 떼주세요"
            } else this@Draw.title,
            subTitle = this@Draw.subTitle,
        )

        // A scene whose button is null shows neither button.
        this@Draw.button?.let { button ->
            BottomButton(
                bottomButtonText = button,
                onClickNext = navigateToNext,
                modifier = Modifier.align(Alignment.BottomCenter),
                textButtonText = this@Draw.textButton,
                navigateToThird = finish
            )
        }

    }
}

/**
 * 클릭 이벤트에 대한 네비게이션 처리.
 */
private fun navigateByScene(
    scene: DialogContent,
    navigateToSecond: () -> Unit,
    navigateToThird: () -> Unit,
) {
    // A title-only scene matches neither branch, so its main button does nothing.
    if (scene is DialogContent.FullDialogContent) {
        navigateToSecond()
    } else if (scene is DialogContent.SimpleDialogContent) {
        navigateToThird()
    }
}

@PreviewMarker
@Composable
private fun PreviewPracticeScreenStart() {
    DialogContent.FullDialogContent.Draw(
        state = SceneState(DialogContent.FullDialogContent),
        finish = {}
    )
}

@PreviewMarker
@Composable
private fun PreviewPracticeScreenPractice() {
    // Draw only writes state, never reads it, so its starting value does not change what is drawn.
    DialogContent.TitleOnlyDialogContent.Draw(
        state = SceneState(DialogContent.FullDialogContent),
        finish = {}
    )
}

@PreviewMarker
@Composable
private fun PreviewPracticeScreenComplete() {
    DialogContent.SimpleDialogContent.Draw(
        state = SceneState(DialogContent.FullDialogContent),
        finish = {}
    )
}

/**
 * The scene's bottom button and, below it, its optional text button (which calls [navigateToThird]).
 */
@Composable
private fun BottomButton(
    bottomButtonText: String,
    onClickNext: () -> Unit,
    modifier: Modifier = Modifier,
    textButtonText: String? = null,
    navigateToThird: () -> Unit = {},
) {
    Column(
        modifier = modifier.padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SolidButtonLarge(label = bottomButtonText, onClick = onClickNext)
        // With no text, navigateToThird has no button to trigger it.
        textButtonText?.let {
            TextButtonUnderlined(
                text = it,
                modifier = Modifier.padding(top = 16.dp),
                onClick = navigateToThird
            )
        }
    }
}
