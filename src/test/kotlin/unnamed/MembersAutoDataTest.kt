/*
 * Builds a members-auto summary JSON from a template and checks how MembersAutoData.fromJson maps
 * it to ParsedState, FailureState or ErrorState. The challenge targets are fixed at 120.0 distance
 * and 10 perfect greens, so the progress values change only through the arguments.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16: the members-auto summary the widget fetches and caches is read into its display state. */
@RunWith(RobolectricTestRunner::class)
class MembersAutoDataTest {

    private fun summary(success: Boolean, distance: Double, green: Int, level: Int) = """
        {"isSuccess":$success,"errMsg":"","payload":{
          "profile":{"level":$level,"grade":"G","profileImageFilename":"frog_3.png"},
          "state":{"memberLevel":$level,"progressInfo":{"distance":$distance,"perfectGreenCount":$green,"regulationSpeedPercentAverage":70},
                   "challengeTarget":{"challengeLevel":${level + 1},"point":10,
                      "challengeInfo":{"distance":120.0,"perfectGreenCount":10,"regulationSpeedPercentAverage":80}}},
          "gradeMeta":{"tripDistance":12.5,"perfectGreenCount":3}}}
    """.trimIndent()

    @Test
    fun parsesProgressTowardTheChallenge() {
        val data = MembersAutoData.fromJson(summary(true, 30.0, 12, 4))
        assertTrue(data is MembersAutoData.ParsedState)
        assertEquals("frog_3", data.profileImageName)
        // 30.0 of the 120.0 target gives 25 percent, and 120 minus 30 leaves 90 as the remaining
        // text.
        assertEquals(25, data.distancePercent)
        assertEquals("90", data.distanceRemainingText)
        assertFalse(data.distanceReached)
        assertTrue(data.perfectGreenReached)
        // 12 greens against a target of 10 count as reached, with the percent held at 100 rather
        // than 120 and 0 remaining.
        assertEquals(100, data.perfectGreenPercent)
        assertEquals("0", data.perfectGreenRemainingText)
        assertFalse(data.maxLevelReached)
    }

    @Test
    fun unsuccessfulOrBrokenSummaries() {
        // A well-formed summary with isSuccess false gives FailureState, while a body that is not
        // JSON gives ErrorState.
        assertSame(MembersAutoData.FailureState, MembersAutoData.fromJson(summary(false, 0.0, 0, 1)))
        assertSame(MembersAutoData.ErrorState, MembersAutoData.fromJson("<html>502</html>"))
        assertTrue(MembersAutoData.fromJson(summary(true, 0.0, 0, 30)).maxLevelReached)
    }
}
