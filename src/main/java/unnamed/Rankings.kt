/*
 * Renders a monthly step-ranking section. Rankings unwraps a StateHolder and uses an empty
 * RankingUiState when the value is null or holds fewer than three rankers. It then stacks a title,
 * a subtitle, the top rankers and the full ranker list in a left-aligned column, passing the same
 * maxWidth to both ranker views.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Rankings(
    uiState: StateHolder<RankingUiState?>,
    maxWidth: Dp,
) = withStateHolder(uiState) { rankingUiState ->
    val ui = when {
        rankingUiState == null -> RankingUiState.createEmpty()
        // With two rankers, for example, both ranker views get the empty state instead of a short
        // list.
        rankingUiState.rankers().size < 3 -> RankingUiState.createEmpty()
        else -> rankingUiState
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title18(
            text = "이번 달 얼마나 많이 걷고 있을까?",
            modifier = Modifier
                .padding(horizontal = 20.dp),
        )

        Body14(
            text = "매달 1일부터 걸음수를 합산해서 순위가 정해져요.",
            modifier = Modifier
                .padding(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 30.dp),
            color = ColorTheme.subtitleColor(),
        )

        // Both views read ui, the substituted state, never the raw value.
        TopRankers(
            rankers = ui.rankers(),
            maxWidth = maxWidth,
        )

        RankerList(
            uiState = ui,
            maxWidth = maxWidth,
        )
    }
}

@DebugPreview
@Composable
private fun PreviewRankings() {
    // BoxWithConstraints supplies maxWidth from the preview's own constraints.
    BoxWithConstraints {
        Rankings(
            uiState = StateHolder(RankingUiState.createPreview()),
            maxWidth = maxWidth,
        )
    }
}

@PreviewAnnotation
@Composable
private fun PreviewRankingsNil() {
    BoxWithConstraints {
        // A null value takes the first fallback branch in Rankings.
        Rankings(
            uiState = StateHolder(null),
            maxWidth = maxWidth,
        )
    }
}
