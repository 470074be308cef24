package unnamed

import androidx.compose.runtime.Stable
import com.ralvivo.data.repository.pedometer.model.connection.PedometerRankingsModel

/**
 * The pedometer screen's monthly ranking: the rankers the server lists (the podium takes ranks 1 to 3, the list
 * below the next ones), the user's own row and the number of participants.
 */
@Stable
data class RankingUiState(
    val rankers: List<RankingData>,
    val myRanking: RankingData,
    val totalUser: Int?,
) {
    fun rankers(): List<RankingData> = rankers

    companion object {
        /** Rankers that fail to convert are left out (RankingData.createFromModel logs them). */
        fun fromModel(model: PedometerRankingsModel): RankingUiState =
            RankingUiState(
                rankers = model.rankers.mapNotNull { RankingData.createFromModel(it) },
                myRanking = RankingData(
                    model.myNickName,
                    model.profileImageFilename,
                    model.myRank,
                    model.steps,
                    model.smombieRate,
                ),
                totalUser = model.totalParticipantCount,
            )

        /** No data yet: placeholder rankers and a blank row for the user. */
        fun createEmpty(): RankingUiState =
            RankingUiState(RankingData.createPlaceholderList(), RankingData.createDefault(), null)

        fun createPreview(): RankingUiState {
            val rankers = RankingData.createSampleList()
            return RankingUiState(rankers, rankers[3], 1234)
        }
    }
}
