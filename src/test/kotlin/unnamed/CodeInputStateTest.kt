package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The card OCR result lands in CodeInputState (four boxes of four digits) and the shuffled keypad edits it.
@RunWith(RobolectricTestRunner::class)
class CodeInputStateTest {
    private val moves = mutableListOf<FocusDirection>()
    private val focus = object : FocusManager {
        override fun clearFocus(force: Boolean) = Unit
        // Returns the result of List.add, which is always true, so every focus move counts as
        // successful.
        override fun moveFocus(focusDirection: FocusDirection): Boolean = moves.add(focusDirection)
    }

    /**
     * Reads the text of boxes 0 to 3 in order.
     */
    private fun CodeInputState.boxes() = (0..3).map { getFieldValue(it).text }

    @Test fun recognizedCodeFillsFourBoxesOfFourDigits() {
        val state = CodeInputState()
        // Given 17 digits, the boxes take the first 16 in groups of four and the 17th digit ("7")
        // is not kept.
        state.initialize("12345678901234567")
        assertEquals(listOf("1234", "5678", "9012", "3456"), state.boxes())
    }

    @Test fun keypadTypesIntoTheFocusedBoxAndMovesOnWhenItIsFull() {
        val state = CodeInputState()
        state.initialize("123")
        // Puts "123" in box 0 with the cursor at its end, so the next key fills the box.
        state.setFieldValue(0, TextFieldValue("123", TextRange(3)))
        state.insert("4", focus)
        assertEquals("1234", state.boxes()[0]) // empty boxes hold the hidden empty text ("1")
        assertEquals(listOf(FocusDirection.Right), moves)
    }
}
