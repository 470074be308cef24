/*
 * Holds one ranking entry and maps its rank and profile string to drawable ids, and a device width
 * to a pair of profile sizes. Entries come from a pedometer ranker model through createFromModel,
 * or from factories that build six placeholder or sample entries. The image getters are recomputed
 * on every read, so a copy with a new rankValue also gets new images.
 */
package unnamed

import app.core.StringTable

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivo.data.repository.pedometer.model.connection.PedometerRankerModel
import kotlin.text.substringBefore
import kotlin.text.toIntOrNull

@Stable
data class RankingData(
    val id: String,
    val profile: String?,
    val rankValue: Int,
    val totalSteps: Int?,
    val averageIndex: Int?,
) {
    /**
     * 랭킹 레벨에 따른 이미지 반환
     */
    val rankLevel: Int get() {
        // Only ranks 1 and 2 have their own image; any other value, including the -1 set by
        // createDefault, gets the default.
        return when (rankValue) {
            1 -> ResourceIds.DrawableIds.rankImage1
            2 -> ResourceIds.DrawableIds.rankImage2
            else -> ResourceIds.DrawableIds.rankImageDefault
        }
    }

    /**
     * 프로파일 레벨에 따른 이미지 반환
     */
    val profileLevel: Int get() {
        // The profile text before the separator is parsed as an integer; a null profile, a
        // non-numeric prefix or a number outside 1 to 18 all give the default image.
        return when (profile?.substringBefore(StringTable.decode(byteArrayOf(-107), 1270926529, 725004132, false))?.toIntOrNull()) {
            1 -> ResourceIds.DrawableIds.profileImage1
            2 -> ResourceIds.DrawableIds.profileImage2
            3 -> ResourceIds.DrawableIds.profileImage3
            4 -> ResourceIds.DrawableIds.profileImage4
            5 -> ResourceIds.DrawableIds.profileImage5
            6 -> ResourceIds.DrawableIds.profileImage6
            7 -> ResourceIds.DrawableIds.profileImage7
            8 -> ResourceIds.DrawableIds.profileImage8
            9 -> ResourceIds.DrawableIds.profileImage9
            10 -> ResourceIds.DrawableIds.profileImage10
            11 -> ResourceIds.DrawableIds.profileImage11
            12 -> ResourceIds.DrawableIds.profileImage12
            13 -> ResourceIds.DrawableIds.profileImage13
            14 -> ResourceIds.DrawableIds.profileImage14
            15 -> ResourceIds.DrawableIds.profileImage15
            16 -> ResourceIds.DrawableIds.profileImage16
            17 -> ResourceIds.DrawableIds.profileImage17
            18 -> ResourceIds.DrawableIds.profileImage18

            else -> ResourceIds.DrawableIds.profileImageDefault
        }
    }

    /**
     * 디바이스 크기에 따른 프로파일 사이즈 계산
     *
     * @param deviceWidth 계산할 디바이스 가로 너비
     */
    fun getSizePair(deviceWidth: Dp): Pair<Int, Int> {
        // Widths of exactly 360dp or 500dp fall to the else branch; for example, 400dp gives (110,
        // 173) for rank 1 and (100, 163) for any other rank.
        return when {
            deviceWidth < 360.dp -> {
                Pair(80, 161)
            }

            deviceWidth > 500.dp -> {
                if (rankValue == 1) Pair(130, 173)
                else Pair(130, 163)
            }

            else -> {
                if (rankValue == 1) Pair(110, 173)
                else Pair(100, 163)
            }
        }
    }

    companion object {
        /**
         * Rank -1 with no steps or average index, so this entry always shows the default rank
         * image.
         */
        fun createDefault() = RankingData(StringTable.decodeWithKey(500994703, byteArrayOf(), 497113189, false), null, -1, null, null)

        fun createPlaceholderList(): List<RankingData> {
            val mutableList = mutableListOf<RankingData>()

            // The range 0..5 is inclusive, giving six entries ranked 1 to 6.
            for (i in 0..5)
                mutableList.add(createDefault().copy(rankValue = i + 1))

            return mutableList.toList()
        }

        fun createSampleList(): List<RankingData> {
            val mutableList = mutableListOf<RankingData>()

            // Entry i gets rank i + 1 and average index (10 - i) * 10, so it runs from 100 for
            // rank 1 down to 50 for rank 6.
            for (i in 0..5)
                mutableList.add(
                    RankingData(
                        "testid$i",
                        "${i + 1}.png",
                        i + 1,
                        620000,
                        (10 - i) * 10
                    )
                )

            return mutableList.toList()
        }

        /**
         * 모델 변환 실패 시 로그를 남기고 `null` 반환
         */
        fun createFromModel(model: PedometerRankerModel): RankingData? {
            // Any exception thrown while reading the model or building the entry is logged with
            // its stack trace, and null is returned.
            return kotlin.runCatching {
                RankingData(
                    model.nickName,
                    model.profileImageFilename,
                    model.rank,
                    model.steps,
                    model.smombieRate
                )
            }.onFailure {
                AppLogger.log(
                    StringTable.decodeWithKeys(-2012905468, 800039534, byteArrayOf(), false),
                    it.stackTraceToString()
                )
            }.getOrNull()
        }
    }
}
