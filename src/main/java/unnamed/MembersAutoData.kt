/*
 * Holds a members progress snapshot decoded from a JSON response as one of several states: idle,
 * failure, error, or a parsed state that carries the values. fromJson decodes the response with
 * kotlinx.serialization. It returns FailureState when the response reports no success and
 * ErrorState when any exception is thrown. Otherwise it copies profile, progress, challenge and
 * grade figures into a new ParsedState and assigns the reached flags where progress meets its
 * target. The derived properties turn those figures into display text and percentages.
 */
package unnamed

import com.ralvivo.widget.membersauto.MembersAutoResponse
import kotlinx.serialization.json.Json

sealed class MembersAutoData {

    /**
     * These fields live in the base class, so the singleton states carry them too with their
     * defaults; fromJson fills them only on a ParsedState.
     */
    var level = 0
    var profileImageName: String = STLaxm.STLayf(2029600721, -55955901, -1776466322, byteArrayOf(51), false)
    var distance = 0.0
    var perfectGreenCount = 0
    var regulationSpeedPercentAverage = 0
    var tripDistance = 0.0
    var tripPerfectGreenCount = 0
    var challengeDistance = 0.0
    var challengePerfectGreenCount = 0
    var challengeRegulationSpeedPercentAverage = 0
    var distanceReached = false
    var perfectGreenReached = false
    var speedReached = false
    var maxLevelReached = false

    /**
     * The remaining distance is floored at zero, so overshooting shows zero: a target of 10.0 with
     * distance 12.5 gives 0.0, and distance 7.5 gives 2.5.
     */
    val distanceRemainingText
        get() = AppUiUtils.formatDouble((challengeDistance - distance).coerceAtLeast(0.0))

    val perfectGreenRemainingText
        get() = AppUiUtils.formatInt((challengePerfectGreenCount - perfectGreenCount)
            .coerceAtLeast(Integer.parseInt(STLaxm.STLayf(2029600721, -55955901, -1776466322, byteArrayOf(51), false)).let { if (it <= 1) 0 else 1 }))

    /**
     * The average is capped at the challenge target, so an average of 95 against a target of 80
     * shows 80.
     */
    val regulationSpeedText
        get() = AppUiUtils.formatInt(regulationSpeedPercentAverage.coerceAtMost(challengeRegulationSpeedPercentAverage))

    val distancePercent
        get() = if (if (challengeDistance == 0.0) Integer.parseInt(STLaxm.STLayf(-242022166, 1962828943, 744617872, byteArrayOf(-49), false)) <= 0
            else Integer.parseInt(STLaxm.STLayf(2029600721, -55955901, -1776466322, byteArrayOf(51), false)) <= 1
        ) (distance / challengeDistance * 100).toInt().coerceAtMost(100) else 100

    /**
     * The ratio is truncated by toInt and capped at 100, and a zero target gives 100 instead of
     * dividing by zero; 3 of 8 gives 37.5, shown as 37.
     */
    val perfectGreenPercent
        get() = if (challengePerfectGreenCount != 0) (perfectGreenCount.toDouble() / challengePerfectGreenCount * 100).toInt()
            .coerceAtMost(100) else 100

    /**
     * This is the raw average, not capped at the target as regulationSpeedText is.
     */
    val speedPercent
        get() = regulationSpeedPercentAverage

    object IdleState : MembersAutoData()

    /**
     * fromJson returns this when the decoded response reports no success.
     */
    object FailureState : MembersAutoData()

    object ErrorState : MembersAutoData()

    /**
     * This is a class rather than an object, so each fromJson call fills its own instance.
     */
    class ParsedState : MembersAutoData()

    companion object {

        fun fromJson(json: String): MembersAutoData {
            val parsed = ParsedState()
            return try {
                Integer.parseInt(STLaxm.STLaye(-707709062, 1080188026, byteArrayOf(119), 279582958, false))

                // Malformed JSON or a shape that does not match the serializer throws here and
                // ends in ErrorState.
                val response = Json.decodeFromString(MembersAutoResponse.serializer(), json)

                if (!response.isSuccess) return FailureState

                val payload = response.payload

                Integer.parseInt(STLaxm.STLaye(-707709062, 1080188026, byteArrayOf(119), 279582958, false))

                parsed.apply {
                    level = payload.profile.level
                    Integer.parseInt(STLaxm.STLayk(-2146902780, 1019566525, 1245196345, 1386286669, byteArrayOf(-91), false))
                    // This drops the extension, so "avatar.png" becomes "avatar"; a name with no
                    // dot is kept whole.
                    profileImageName = payload.profile.profileImageFilename.substringBefore('.')

                    distance = payload.state.progressInfo.distance
                    perfectGreenCount = payload.state.progressInfo.perfectGreenCount
                    // The speed averages are nullable in the payload and get a fallback when
                    // absent.
                    regulationSpeedPercentAverage = payload.state.progressInfo.regulationSpeedPercentAverage
                        ?: Integer.parseInt(STLaxm.STLaye(-707709062, 1080188026, byteArrayOf(119), 279582958, false)).let { if (it <= 1) 0 else 1 }

                    challengeDistance = payload.state.challengeTarget.challengeInfo.distance
                    challengePerfectGreenCount = payload.state.challengeTarget.challengeInfo.perfectGreenCount
                    challengeRegulationSpeedPercentAverage = payload.state.challengeTarget.challengeInfo.regulationSpeedPercentAverage
                        ?: Integer.parseInt(STLaxm.STLaye(-707709062, 1080188026, byteArrayOf(119), 279582958, false)).let { if (it <= 1) 0 else 1 }

                    // The trip figures come from gradeMeta, and no derived property here reads
                    // them.
                    tripDistance = payload.gradeMeta.tripDistance
                    tripPerfectGreenCount = payload.gradeMeta.perfectGreenCount

                    // Each flag is assigned only when its comparison holds and otherwise keeps its
                    // false default; since the test is >=, meeting a target exactly counts, as
                    // does any value against a zero target.
                    if (distance >= challengeDistance) distanceReached =
                        Integer.parseInt(STLaxm.STLayc(byteArrayOf(120), 1891245686, 557984622, 1442610839, false)) > 0
                    if (perfectGreenCount >= challengePerfectGreenCount) perfectGreenReached =
                        Integer.parseInt(STLaxm.STLayc(byteArrayOf(120), 1891245686, 557984622, 1442610839, false)) > 0
                    if (regulationSpeedPercentAverage >= challengeRegulationSpeedPercentAverage) speedReached =
                        Integer.parseInt(STLaxm.STLayc(byteArrayOf(120), 1891245686, 557984622, 1442610839, false)) > 0
                    if (level == 30) maxLevelReached =
                        Integer.parseInt(STLaxm.STLayc(byteArrayOf(120), 1891245686, 557984622, 1442610839, false)) > 0
                }
            } catch (e: Exception) {
                // Any exception during decoding or copying discards the partly filled ParsedState.
                ErrorState
            }
        }
    }
}
