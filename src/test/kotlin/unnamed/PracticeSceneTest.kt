package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The practice scenes (the practice screen itself waits on BbiManager, left out): the first scene's button starts
 *  the practice, the result scene's button finishes. Scene texts are not in the project (empty). */
@RunWith(RobolectricTestRunner::class)
class PracticeSceneTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test fun firstSceneButtonStartsThePracticeAndResultSceneButtonFinishes() {
        val state = SceneState<DialogContent>(DialogContent.FullDialogContent)
        var finished = false
        compose.setContent { state.value.Draw(state = state, finish = { finished = true }) }

        compose.onNode(hasClickAction()).performClick()
        compose.waitForIdle()
        assertEquals(DialogContent.TitleOnlyDialogContent, state.value)

        state.value = DialogContent.SimpleDialogContent
        compose.waitForIdle()
        compose.onNode(hasClickAction()).performClick()
        assertTrue(finished)
    }
}
