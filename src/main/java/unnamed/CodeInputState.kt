/*
 * Holds a code of up to 16 characters, shown as four Compose text field states of up to four
 * characters each. The insert and delete methods edit the whole code string at a position worked
 * out from the focused field and that field's selection. They then re-split the code into the
 * fields with refreshFields, set the cursor and move focus through the FocusManager when the edit
 * crosses a field boundary. Both read focusedIndex, so setFocusedIndex must track the field being
 * edited. A shared instance is built in the companion with a full 16-character code.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class CodeInputState {
    /**
     * Keeps one field's TextFieldValue in Compose MutableState, so composables that read it
     * recompose when it changes.
     */
    class DigitField {
        private val state: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))

        private fun setValue(value: TextFieldValue) {
            state.value = value

        }

        fun getValue(): TextFieldValue {
            return state.value
        }

        // Only values with a collapsed selection are accepted
        fun updateValue(value: TextFieldValue) {
            // A range selection is dropped whole, so the field also keeps its old text.
            if (value.selection.length == 0) {
                setValue(value)
            }
        }

        /**
         * Copies the current value with new text, which replaces the old text rather than adding
         * to it, and keeps the current selection.
         */
        fun appendText(text: String) {
            setValue(
                getValue().copy(
                    text = text
                )
            )
        }

        /**
         * Skips the collapsed-selection check and does not clamp the position to the text length.
         */
        fun setCursor(position: Int) {
            setValue(
                getValue().copy(
                    selection = TextRange(position)
                )
            )
        }
    }

    private var code: String = STLaxm.STLayg(byteArrayOf(), -477492308, 490619168, 107117341, -520190359, false)
    private val fields: List<DigitField> = List(4) { DigitField() }
    /**
     * Stays within 0..3 because setFocusedIndex ignores any index outside that range.
     */
    private var focusedIndex: Int = 0

    companion object {
        private val instance: CodeInputState = CodeInputState().apply { initialize("1234567823456789") }

        fun getInstance(): CodeInputState {
            return instance
        }
    }

    /**
     * Puts the cursor at the start of the field, a collapsed range that updateValue accepts.
     */
    private fun resetCursor(index: Int) {
        fields[index].updateValue(
            fields[index].getValue().copy(
                selection = TextRange.Zero
            )
        )
    }

    fun getFieldValue(index: Int): TextFieldValue {
        return fields[index].getValue()
    }

    fun setFieldValue(index: Int, value: TextFieldValue) {
        fields[index].updateValue(value)
    }

    /**
     * Puts the cursor at the end of the field's text, so the text "12" gives cursor 2.
     */
    fun truncateField(index: Int) {
        fields[index].updateValue(
            fields[index].getValue().copy(
                selection = TextRange(fields[index].getValue().text.length)
            )
        )
    }

    fun initialize(newText: String) {
        // A 20-character input keeps its first 16 characters, and a shorter input is kept whole.
        code = newText.take(16)
        refreshFields()
    }

    // Splits the code into four chunks of four characters, one per field
    private fun refreshFields() {
        val newFields: MutableList<String> = mutableListOf()
        // For example, "123456" becomes ["1234", "56"], and the loop below then adds two more
        // entries.
        val chunkedCode: List<String> = code.chunked(4).take(4)

        newFields.addAll(chunkedCode)

        // Pads the list to exactly four entries so that newFields[index] is in range for every
        // field.
        repeat(4 - newFields.size) {
            newFields.add(STLaxm.STLayg(byteArrayOf(), -477492308, 490619168, 107117341, -520190359, false))
        }

        // The selection is kept as it was, so it can pass the end of the new text until setCursor
        // runs.
        fields.forEachIndexed { index, digitField ->
            digitField.appendText(newFields[index])
        }
    }

    fun isValidIndex(index: Int): Boolean {
        return index <= code.length / 4
    }

    fun setFocusedIndex(index: Int) {
        if (index >= 0 && index < 4) focusedIndex = index
    }

    fun insert(insertedField: String, focusManager: FocusManager) {
        if (code.length >= 16) return
        val index: Int = focusedIndex
        val selection: TextRange = fields[index].getValue().selection
        // Field 2 with its cursor at 1 gives global position 9.
        val globalSelectionStart: Int = index * 4 + selection.start
        val globalSelectionEnd: Int = index * 4 + selection.end
        // Clamping makes an edit past the end append: with a code of length 5, position 9 inserts
        // at 5.
        code = code.replaceRange(
            globalSelectionStart.coerceAtMost(code.length),
            globalSelectionEnd.coerceAtMost(code.length),
            insertedField
        )

        refreshFields()

        fields[index].setCursor(selection.start + 1)
        // Passes the selection from before the insert, which is what the boundary checks below
        // test.
        truncateFieldsAt(selection, focusedIndex, focusManager)
    }

    // Moves focus to the next field once the current one is full
    private fun truncateFieldsAt(selection: TextRange, index: Int, focusManager: FocusManager) {
        // Start 3 means the insert filled the fourth slot, so the next field's cursor goes to 0.
        // Start 4 means the typed character went into the next field's first slot, so the cursor
        // goes to 1.
        if (selection.length == 0) {
            if (index != 3) {
                if (selection.start == 3) {
                    focusManager.moveFocus(FocusDirection.Right)
                    resetCursor(index + 1)
                } else if (selection.start == 4) {
                    focusManager.moveFocus(FocusDirection.Right)
                    val nextField: DigitField = fields[index + 1]
                    nextField.updateValue(
                        nextField.getValue().copy(
                            selection = TextRange(1)
                        )
                    )
                }
            }
        }
    }

    fun delete(focusManager: FocusManager) {
        if (code.length == 0) return
        val index: Int = focusedIndex
        val selection: TextRange = fields[index].getValue().selection
        val globalSelectionStart: Int = index * 4 + selection.start
        val globalSelectionEnd: Int = index * 4 + selection.end
        // A collapsed selection removes the character before the cursor. For field 1 with cursor
        // 2, that is global range 5..6. A range selection removes just the selected text.
        code = code.replaceRange(
            (globalSelectionStart - if (selection.length == 0) 1 else 0).coerceAtLeast(0),
            globalSelectionEnd,
            STLaxm.STLayg(byteArrayOf(), -477492308, 490619168, 107117341, -520190359, false)
        )

        refreshFields()

        fields[index].setCursor((selection.start - 1).coerceAtLeast(0))

        // A cursor at 0 or 1 in any field but the first moves focus left and places the cursor at
        // the end of the previous field.
        if (index != 0 && selection.start <= 1) {
            focusManager.moveFocus(FocusDirection.Left)
            truncateField(index - 1)
        }
    }
}
