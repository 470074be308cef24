/*
 * Renders Rankings inside a BoxWithConstraints, which supplies the maxWidth it is sized by, with
 * state built by RankingUiState.fromModel from a model shaped like the server's reply, then checks
 * which names and totals appear. The model helper numbers the rankers from 1 and names each one
 * walker plus its rank, so the tests can look rows up by name.
 */
package com.ralvivo.pedometer.ui.component.rankings

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.ralvivo.data.repository.pedometer.model.connection.PedometerRankerModel
import com.ralvivo.data.repository.pedometer.model.connection.PedometerRankingsModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RankingUiState
import unnamed.Rankings
import unnamed.StateHolder

/** The monthly ranking as the server sends it: the podium, the next ranks, the user's own row. */
@RunWith(RobolectricTestRunner::class)
class RankingsTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * rankers = 3 gives walker1 with 999 steps, walker2 with 998 and walker3 with 997, all with a
     * rate of 70; the user's own steps and rate are fixed.
     */
    private fun model(rankers: Int, myRank: Int) = PedometerRankingsModel(
        myRank = myRank, myNickName = "me", steps = 100, smombieRate = 50, totalParticipantCount = 1234,
        rankers = (1..rankers).map { PedometerRankerModel(it, "walker$it", 1000 - it, 70) },
    )

    private fun show(model: PedometerRankingsModel) = compose.setContent {
        BoxWithConstraints(Modifier.verticalScroll(rememberScrollState())) {
            Rankings(StateHolder(RankingUiState.fromModel(model)), maxWidth)
        }
    }

    @Test
    fun theListTakesTheRanksAfterThePodiumUpToTheUsersOwn() {
        // With 8 rankers and rank 6, ranks 1 to 5 are drawn by name, the user's row shows as "나",
        // and no ranker after the user is listed.
        show(model(rankers = 8, myRank = 6))

        // The participant count is drawn with a grouping separator: 1234 becomes "1,234".
        compose.onNodeWithText("총 1,234명").assertExists()
        listOf("walker1", "walker2", "walker3", "walker4", "walker5", "나").forEach { compose.onNodeWithText(it).assertExists() }
        // ranks 4 to 6 follow the podium; 6 is the user, drawn once as the user's own row
        assertEquals(0, compose.onAllNodesWithText("walker6").fetchSemanticsNodes().size)
        assertEquals(0, compose.onAllNodesWithText("walker7").fetchSemanticsNodes().size)
    }

    @Test
    fun fewerThanThreeRankersShowTheEmptyRanking() {
        // Two rankers are fewer than three, so the total shows the dash instead of a count and no
        // ranker names are drawn.
        show(model(rankers = 2, myRank = 2))

        compose.onNodeWithText("총 - 명").assertExists()
        assertEquals(0, compose.onAllNodesWithText("walker1").fetchSemanticsNodes().size)
    }
}
