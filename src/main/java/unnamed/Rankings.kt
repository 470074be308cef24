package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Null state from the holder is handled inside, so callers need not check for data before
 * composing this.
 */
@Composable
fun Rankings(
    rankingUiStateHolder: StateHolder<RankingUiState>,
    maxWidth: Float,
) = rankingUiStateHolder.withState { rankingUiState ->
    val ui = when {
        rankingUiState == null -> RankingUiState.empty()
        // Fewer than three rankers falls back to the empty state as well, so a non-empty list
        // reaching RankingTop3 below always has at least three entries.
        rankingUiState.rankers().size < 3 -> RankingUiState.empty()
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

        // The podium and the list both read `ui`, not the raw state, and share the same maxWidth.
        RankingTop3(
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
    BoxWithConstraints {
        Rankings(
            rankingUiStateHolder = object : StateHolder<RankingUiState> {
                // Four rankers pass the three-ranker check and leave one entry past the podium;
                // `my` repeats the rank-3 entry.
                override val state: RankingUiState = RankingUiState(
                    rankers = listOf(
                        RankingUiState.Ranker(
                            rank = 1,
                            imageUrl = "",
                            name = "김유저",
                            nickname = "nickname",
                            score = 3000,
                        ),
                        RankingUiState.Ranker(
                            rank = 2,
                            imageUrl = "",
                            name = "정하늘",
                            nickname = "nickname",
                            score = 1000,
                        ),
                        RankingUiState.Ranker(
                            rank = 3,
                            imageUrl = "",
                            name = "한가람",
                            nickname = "nickname",
                            score = 10,
                        ),
                        RankingUiState.Ranker(
                            rank = 4,
                            imageUrl = "",
                            name = "윤바다",
                            nickname = "nickname",
                            score = 5,
                        )
                    ),
                    my = RankingUiState.Ranker(
                        rank = 3,
                        imageUrl = "",
                        name = "한가람",
                        nickname = "nickname",
                        score = 10,
                    )
                )

                // No-op, so the preview state never changes.
                override suspend fun transform(transform: RankingUiState.() -> RankingUiState) = Unit
            },
            maxWidth = 100f,
        )
    }
}

@PreviewAnnotation
@Composable
private fun PreviewRankingsNil() {
    BoxWithConstraints {
        Rankings(
            rankingUiStateHolder = object : StateHolder<RankingUiState> {
                // Null state exercises the empty fallback instead of the populated layout.
                override val state: RankingUiState? = null

                override suspend fun transform(transform: RankingUiState.() -> RankingUiState) = Unit
            },
            maxWidth = 100f,
        )
    }
}
