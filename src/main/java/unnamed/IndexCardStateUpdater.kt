/*
 * Function object that, when invoked, sets the card's characterState from a StringDecoder-derived
 * comparison.
 */
package unnamed

class IndexCardStateUpdater(
    private val indexCardUiState: IndexCardUiState
) : () -> Unit by ({
    indexCardUiState.characterState.value =
        StringDecoder.decipher(-1997207369, -1948500990, byteArrayOf(-116), false).toInt() > 0
})
