/*
 * Draws a ranking list in Compose: a header with the participant count and an average-index
 * caption, a divider, then up to three ranker rows followed by a highlighted row for the current
 * user. RankerList takes the whole RankingUiState and the available width. OtherRankers picks
 * which rankers to show and turns that width into a narrow-layout flag, which RankerListItem and
 * RankText use to shrink the rank column. The user's row reuses RankerListItem with isUser set,
 * which switches to white text and a shadowed highlight background, and hides the average index
 * when the rank is 0. The previews feed sample, empty and rank-0 states through the same path
 * inside BoxWithConstraints.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvivo.pedometer.ui.component.rankings.AverageIndex

/**
 * maxWidth is not read here; it is passed through to OtherRankers, which uses it only for the 360
 * dp narrow check.
 */
@Composable
fun RankerList(
    uiState: RankingUiState,
    maxWidth: Dp,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Passes the nullable totalUser straight through; Header shows a placeholder when it is
        // null.
        Header(totalUser = uiState.totalUser)
        Divider(
            thickness = 1.dp,
            color = ColorTheme.grey200,
        )
        OtherRankers(uiState, maxWidth)
    }
}

@Composable
private fun Header(totalUser: Int?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // When totalUser is null the count becomes "- ", so the header still renders with a
            // placeholder; otherwise formatNumber produces the string.
            val realTotal = totalUser?.let { formatNumber(it) } ?: "- "
            Body14("총 ${realTotal}명")
            Body14(" 참여중", color = ColorTheme.textGrey)
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = ResourceIds.DrawableIds.userIcon),
                contentDescription = null,
                modifier = Modifier
                    .width(10.dp)
                    .run {
                        // run applies padding to the receiver chain, so this equals .padding(top =
                        // 1.dp) after the 10 dp width, matching the 1 dp top padding on the
                        // caption beside it.
                        padding(top = 1.dp)
                    },
            )
            Caption12(
                text = "평균 스몸비 면역지수",
                modifier = Modifier.padding(start = 2.dp, top = 1.dp),
                color = ColorTheme.textGrey,
            )
        }
    }
}

@Composable
private fun OtherRankers(
    uiState: RankingUiState,
    maxWidth: Dp,
) {
    // Keeps only ranks above 3, sorts them ascending and takes at most three, so with ranks 1 to
    // 10 the result is ranks 4, 5 and 6; if fewer than three rankers rank above 3, fewer rows
    // appear.
    val topRankers =
        uiState.rankers
            .filter { it.rankValue > 3 }
            .sortedBy { it.rankValue }
            .take(3)
    // Skip the last entry when it has the user's rank; the user's own row follows below
    val others =
        if (topRankers.lastOrNull()?.rankValue == uiState.myRanking.rankValue) {
            // Example: with ranks 4, 5 and 6 and the user at rank 6, this leaves 4 and 5, so rank
            // 6 is shown once, as the user's row; only the last entry is compared.
            topRankers.dropLast(1)
        } else {
            topRankers
        }

    // Widths under 360 dp switch RankerListItem and RankText to the compact sizes; exactly 360 dp
    // counts as wide.
    val isNarrow = maxWidth < 360.dp
    others.forEachIndexed { index, it ->
        RankerListItem(
            data = it,
            isNarrow = isNarrow,
        )
        // Dividers go only between ranker rows; none is drawn after the last one, so the user's
        // row follows it directly.
        if (index != others.lastIndex) {
            Divider(
                modifier = Modifier.padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = ColorTheme.grey200,
            )
        }
    }
    // The user's row is drawn last every time, even when others is empty.
    RankerListItem(
        data = uiState.myRanking,
        isNarrow = isNarrow,
        isUser = true,
    )
}

@Composable
private fun RankerListItem(
    data: RankingData,
    isNarrow: Boolean,
    isUser: Boolean = false,
) {
    val baseModifier =
        Modifier
            .fillMaxWidth()
            .height(68.dp)
    // The user's row gets a 6 dp shadow and the highlight background, with run simply applying
    // background to the shadowed modifier; other rows get a plain white background.
    val containerModifier =
        if (isUser) {
            baseModifier
                .shadowCompat(
                    elevation = 6.dp,
                    spotColor = ColorTheme.border,
                )
                .run { background(AppColors2.highlightBackground()) }
        } else {
            baseModifier
                .background(Color.White)
        }

    Row(
        modifier =
            containerModifier
                .padding(
                    horizontal = 20.dp,
                ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A rankValue below 1, such as 0, shows "-" instead of a number.
            RankText(
                text =
                    if (data.rankValue < 1) {
                        "-"
                    } else {
                        data.rankValue.toString()
                    },
                isNarrow = isNarrow,
                isUser = isUser,
            )
            Image(
                modifier =
                    Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                painter = painterResource(id = data.profileLevel),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
            // The user's row shows a fixed label instead of data.id, in white rather than black.
            Body14(
                text = if (isUser) "나" else data.id,
                modifier = Modifier.padding(start = 8.dp),
                color = if (isUser) Color.White else Color.Black,
            )
        }
        // End padding is 12 dp only for other rankers on a wide layout; the user's row and narrow
        // layouts use 0 dp.
        Column(
            modifier =
                Modifier
                    .padding(
                        end =
                            if (isUser || isNarrow) {
                                0.dp
                            } else {
                                12.dp
                            },
                    ),
            horizontalAlignment = AbsoluteAlignment.Right,
        ) {
            TotalStepsText(
                steps = data.totalSteps,
                color =
                    if (isUser) {
                        Color.White
                    } else {
                        AppColors2.colorValue11
                    },
            )
            // For the user with rankValue 0 the index is passed as null, the case the rank-0
            // preview shows; invertIcon follows isUser.
            AverageIndex(
                index =
                    if (isUser && data.rankValue == 0) null else data.averageIndex,
                invertIcon = isUser,
            )
        }
    }
}

@Composable
private fun RankText(
    text: String,
    isNarrow: Boolean,
    isUser: Boolean = false,
) {
    // These defaults hold whenever the layout is not narrow: 70 dp wide, 10 dp end padding, 16 sp.
    var size = 70.dp
    var padding = 10.dp
    var fontSize = 16.sp
    if (isNarrow) {
        padding = 0.dp
        // For the user, text over 4 characters drops to 12 sp; 7 characters give 48 dp with 6 dp
        // padding, 5 or 6 give 43 dp with 6 dp padding, and up to 4 give 40 dp, so "12345" is 43
        // dp at 12 sp. Other narrow rows are 40 dp at 16 sp.
        if (isUser) {
            if (text.length > 4) {
                fontSize = 12.sp
            }
            if (text.length == 7) {
                size = 48.dp
                padding = 6.dp
            } else if (text.length > 4) {
                size = 43.dp
                padding = 6.dp
            } else {
                size = 40.dp
            }
        } else {
            size = 40.dp
        }
    }

    // Width comes before padding in the chain, so the end padding is taken out of the fixed width
    // and the centred text sits in the space left.
    Text(
        text = text,
        modifier = Modifier.width(size).padding(end = padding),
        color = if (isUser) Color.White else ColorTheme.textGrey,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.secondaryFontFamily,
        letterSpacing = (-1).sp,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
    )
}

/**
 * BoxWithConstraints supplies maxWidth from the preview's own width, so preview size decides the
 * narrow flag.
 */
@DebugPreview
@Preview(heightDp = 400, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewRankerList() {
    BoxWithConstraints {
        RankerList(uiState = RankingUiState.createPreview(), maxWidth = maxWidth)
    }
}

@PreviewAnnotation
@Composable
private fun PreviewRankerListSixth() {
    val preview = RankingUiState.createPreview()
    // Uses the sample ranker at index 5 as the user, so the user's row shows that ranker's data.
    val data =
        preview.copy(
            myRanking = preview.rankers[5],
            rankers = preview.rankers,
        )
    BoxWithConstraints {
        RankerList(uiState = data, maxWidth = maxWidth)
    }
}

@DebugPreview
@Composable
private fun PreviewRankerListFirst() {
    // Uses the sample ranker at index 0 as the user.
    val preview = RankingUiState.createPreview()
    val data =
        preview.copy(
            myRanking = preview.rankers[0],
            rankers = preview.rankers,
        )
    BoxWithConstraints {
        RankerList(uiState = data, maxWidth = maxWidth)
    }
}

@PreviewAnnotation
@Composable
private fun PreviewRankerListNil() {
    // Runs the empty state from createEmpty through the same layout.
    val data = RankingUiState.createEmpty()
    BoxWithConstraints {
        RankerList(uiState = data, maxWidth = maxWidth)
    }
}

@PreviewAnnotation
@Composable
private fun PreviewRankerListNoServerData() {
    // Rank 0 makes the user's rank show "-" and its average index null, while the other rankers
    // keep the sample data.
    val data =
        RankingUiState.createPreview().copy(
            myRanking =
                RankingData.createDefault().copy(
                    rankValue = 0,
                    totalSteps = 0,
                    averageIndex = 0,
                ),
        )
    BoxWithConstraints {
        RankerList(uiState = data, maxWidth = maxWidth)
    }
}
