/*
 * Finds a five-character entry shaped like two characters, a slash and two characters, holding
 * four digits and starting with 0 or 1. findVersionEntry tests whole list entries. findCodeSegment
 * cuts that window from around the first slash of the first entry containing one.
 */
package unnamed

fun TextResultHolder.findVersionEntry(list: List<String>): String? {
    for (candidate in list) {
        if (candidate.length == 5) {
            val delimiterIndex = 2
            // For example, "12/34" passes, "23/45" fails on its first character, and "1a/34" fails
            // the digit count below.
            if (candidate[delimiterIndex] == '/' && candidate[0] in '0'..'1') {
                val normalized = candidate.filter { it.isDigit() }
                if (normalized.length == 4) {
                    return candidate
                }
            }
        }
    }

    return null
}

fun TextResultHolder.findCodeSegment(list: List<String>): String? {
    // Only the first entry containing a slash is examined, so a failing window there returns null
    // even if a later entry would match.
    val versionIndex = list.indexOfFirst { it.contains("/") }

    val segment = versionIndex.takeIf { it != -1 }
        ?.let { list[it] }
        ?.let { version ->
            val slashIndex = version.indexOf("/")
            // The slash needs two characters on each side, so "x09/27y" yields "09/27".
            if (slashIndex in 2..version.lastIndex - 2) version.substring(slashIndex - 2, slashIndex + 3) else null
        }
        ?.takeIf { code -> code.filter { it.isDigit() }.length == 4 && code[0] in '0'..'1' }

    return segment
}
