/*
 * Holds a three-part version, orders versions part by part, and parses them from delimited
 * strings; the parse and compare helpers return null or false on bad input instead of throwing.
 */
package unnamed

data class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

    override fun compareTo(other: Version): Int {
        val majorDiff = major - other.major
        val minorDiff = minor - other.minor
        val patchDiff = patch - other.patch

        // The first nonzero difference decides, so 2.0.0 against 1.9.9 gives 1 from the major part
        // alone.
        return when {
            majorDiff != 0 -> majorDiff
            minorDiff != 0 -> minorDiff
            else -> patchDiff
        }
    }

    override fun toString(): String = "$major.$minor.$patch"

    companion object Parser {

        fun parse(versionStr: String, delimiter: String = ".") =
            runCatching{
                val (major, minor, patch) = versionStr
                    .split(delimiter)
                    .map(String::toInt)

                Version(major, minor, patch)
            }.getOrNull()

        // A version string that cannot be parsed yields false.
        fun isNewerThan(newVersionString: String, currentVersionString: String) =
            runCatching{
                val newVersion = parse(newVersionString)!!
                val currentVersion = parse(currentVersionString)!!
                // Equal versions give false.
                newVersion > currentVersion
            }
                .getOrDefault(false)

        // A version string that cannot be parsed yields false.
        fun isOlderThan(newVersionString: String, currentVersionString: String) =
            runCatching{
                val newVersion = parse(newVersionString)!!
                val currentVersion = parse(currentVersionString)!!
                // This is true when the first argument is lower, so "1.2.0" against "1.3.0" gives
                // true.
                newVersion < currentVersion
            }
                .getOrDefault(false)
    }

}
