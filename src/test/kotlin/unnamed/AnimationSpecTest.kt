package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The index card's character: the day's human index against the five thresholds of the walk-image criterion. */
class AnimationSpecTest {
    @Test
    fun theIndexPicksTheBandItFallsIn() {
        val criterion = LevelCriterion.parse("[10,30,50,70,90]")

        assertEquals(
            listOf(AnimationSpec.Medium, AnimationSpec.Low, AnimationSpec.High, AnimationSpec.MediumHigh,
                AnimationSpec.Lowest, AnimationSpec.MediumLow, AnimationSpec.Medium),
            listOf(5, 20, 40, 60, 80, 95, 101).map { AnimationSpec.resolve(it, criterion) },
        )
    }

    @Test
    fun aCriterionNotYetFetchedGivesTheDefaultSteps() {
        assertEquals(LevelCriterion(0, 20, 40, 60, 80), LevelCriterion.parse(""))
    }
}
