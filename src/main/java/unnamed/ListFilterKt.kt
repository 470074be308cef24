/*
 * Filters a list of strings by a pattern. A blank pattern keeps everything, a leading minus
 * removes matches, a leading less-than keeps strings shorter than the number, and anything else
 * keeps matches.
 */
package unnamed

fun List<String>.filterByPattern(string: String): List<String> {
    return try {
        when {
            string.isBlank() -> this
            // Both text modes ignore case, so "-foo" removes "FooBar".
            string.startsWith("-") ->
                this.filterNot { it.contains(string.substring(1), ignoreCase = true) }
            string.startsWith("<") ->
                this.filter { it.length < string.substring(1).toInt() }
            else ->
                this.filter { it.contains(string, ignoreCase = true) }
        }
    }
    catch (e : Throwable) {
        // Any failure, such as toInt on "<abc" or on a bare "<", returns the list unfiltered.
        this
    }
}
