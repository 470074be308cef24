@file:JvmName("TextCodeExtractor")

package unnamed

import com.google.mlkit.vision.text.Text

fun TextResultHolder.extractCodeFromStrings(strings: List<String>): String? {
    var prefixed: String? = null
    for (w in strings) {
        if (w.length != 16) continue
        val ok = isMarkedCode(w)
        if (ok) {
            prefixed = w
            break
        }
    }

    var marked: String? = null
    for (w in strings) {
        if (w.length != 15) continue
        val ok = isMarkedCode(w)
        if (ok) {
            marked = w
            break
        }
    }

    return prefixed ?: marked
}

fun TextResultHolder.extractCodeFromBlocks(blocks: List<Text.TextBlock>): String? {
    val lines = blocks.flatMap { it.lines }

    for (ln in lines) {
        val size = ln.text.length
        if (size in 16..19) {
            val digits = ln.text.filter(Char::isDigit)
            val d = digits.length
            if (d in 9..15) {
                return null
            }
        }
    }

    val split = filterDigitLines(lines) ?: return null
    val joined = joinDigitLines(split)
    val marked = findMarkedCode(split)
    return joined ?: marked
}

private fun filterDigitLines(lines: List<Text.Line>): List<String>? {
    val first = lines.firstOrNull { it.text.isNotBlank() } ?: return null
    val orientation = first.angle

    val digitChunks = lines.asSequence()
        .filter(DigitLineFilter)
        .sortedWith(AngleComparator(orientation))
        .map(LineSplitter)
        .flatten()
        .filter(DigitsOnlyCheck)
        .toList()
        .takeIf { it.isNotEmpty() } ?: return null

    return digitChunks
}

private fun joinDigitLines(digits: List<String>): String? {
    val fours = digits.filter { it.length == 4 }
    return if (fours.size == 4) fours.joinToString(separator = "") else null
}

private fun findMarkedCode(digits: List<String>): String? {
    val anchorIndex = digits.indexOfFirst { it.length == 6 && isMarkedCode(it) }
    if (anchorIndex < 1 || anchorIndex >= digits.lastIndex) return null

    val triple = digits.subList(anchorIndex - 1, anchorIndex + 2)
    val joined = triple.joinToString(separator = "")

    val valid = isMarkedCode(joined) && joined.length == 15
    return if (valid) joined else null
}

private fun isMarkedCode(value: String): Boolean {
    return ReflectiveCallDispatcher.invokeByCode(null, ReflectiveCallDispatcher.opCode013, value) as Boolean
}
