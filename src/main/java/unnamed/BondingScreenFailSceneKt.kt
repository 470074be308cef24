/*
 * Draws the failure scene: a title, a paged guide, and a bottom pair of buttons wired to the retry
 * and cancel callbacks. Pages are switched through failContentState, using left and right arrows
 * inside the ContentSwitcher. The last page also shows an info row. The size measured by
 * BoxWithConstraints sets the flags that choose tighter paddings and offsets on small screens. The
 * permission state and its refresh callback are only passed through to FailContent.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvivo.core.ui.cds.icon.IconType

@Composable
fun BondingScreenFailScene(
    failContentState: ContentState<IntroPage>,
    permissionState: BondingPermissionState = BondingPermissionState(),
    refreshPermissionState: () -> Unit = {},
    retry: () -> Unit = {},
    cancel: () -> Unit = {},
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // A 320dp-wide screen counts as narrow. The flag feeds FailContent and picks the smaller
        // padding values for the info row.
        val isNarrow = maxWidth < 330.dp
        // This flag only lifts the info row by 24dp. Nothing else reads it.
        val isShort = maxHeight < 660.dp

        // Width is capped at 430dp. On wider screens the outer Alignment.Center keeps this white
        // panel centred.
        Box(
            modifier = Modifier
                .widthIn(max = 430.dp)
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            TitleComponent(
                title = "플러그가 연동되지 않았어요!\n아래 방법으로 다시 시도해 보세요",
            )

            // The lambda receives the current page. Arrow states, arrow targets and the info row
            // are all derived from that value.
            ContentSwitcher(failContentState) { failContentType ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    contentAlignment = Alignment.TopStart,
                ) {
                    FailContent(
                        failContentType,
                        isNarrow,
                        permissionState,
                        refreshPermissionState,
                    )

                    // Disabled on the first page. The click also goes through previous?.let, so a
                    // null previous page leaves the state unchanged.
                    FailGuideArrowLeft(
                        isEnabled = failContentType != IntroPage.IntroPageFirst,
                        onClick = {
                            failContentType.previous?.let { previous ->
                                failContentState.changeTo(previous)
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 12.dp),
                    )

                    // Mirrors the left arrow. It is disabled on the last page, and a null next
                    // page is ignored.
                    FailGuideArrowRight(
                        isEnabled = failContentType != IntroPage.IntroPageLast,
                        onClick = {
                            failContentType.next?.let { next ->
                                failContentState.changeTo(next)
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 12.dp),
                    )
                }

                // The last page also shows a hint to contact the customer center
                if (failContentType is IntroPage.IntroPageLast) {
                    // Top offset example: narrow and short gives 398 − 24 = 374dp, while wide and
                    // tall gives 408dp. Horizontal padding is 20dp when narrow and 30dp otherwise.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(
                                top = (if (isNarrow) 398.dp else 408.dp) - (if (isShort) 24.dp else 0.dp),
                            )
                            .padding(
                                horizontal = if (isNarrow) 20.dp else 30.dp,
                            )
                            .heightIn(min = 44.dp),
                    ) {
                        // The 1.5dp top padding nudges the icon down to line up with the first
                        // text line.
                        Icon20(
                            type = IconType.INFO,
                            modifier = Modifier.padding(end = 4.dp, top = 1.5.dp),
                            tint = ColorTheme.infoIcon,
                        )

                        Body14(
                            text = "그래도 연동되지 않으면 고객센터(0000-0000)로 문의해 주세요.",
                            color = ColorTheme.infoText,
                        )
                    }
                }
            }

            // Aligned to the bottom of the same box, so it stays in place on every page. Both
            // callbacks default to doing nothing.
            ButtonComponent(
                buttonLabel = "다시 연동할게요",
                onButtonClick = retry,
                modifier = Modifier.align(Alignment.BottomCenter),
                textButtonLabel = "나중에 할게요",
                onTextButtonClick = cancel,
            )
        }
    }
}

/**
 * The preview starts on the last page, so the info row and the disabled right arrow are visible.
 */
@DebugPreview
@Composable
private fun PreviewBondingScreenFailScene() {
    BondingScreenFailScene(
        failContentState = ContentState(IntroPage.IntroPageLast),
    )
}
