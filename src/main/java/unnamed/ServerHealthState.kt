/*
 * Turns a server-supplied ServerHealthStateModel into a ServerHealthState that says whether the
 * app must update, whether repair work is underway, and what message to show. check is the entry
 * point: it passes model.androidVersion to isUpdateRequired, derives isRepairing from
 * repairState.flag, and only when repairing asks buildRepairMessage for text, which in turn uses
 * formatVersion. Each helper that can fail wraps its work in runCatching, so malformed versions or
 * times produce false or a default resource string rather than an exception.
 */
package unnamed

import android.content.Context
import com.ralvivo.data.source.serverdata.model.ServerHealthStateModel

data class ServerHealthState(
    val shouldUpdate: Boolean,
    val isRepairing: Boolean,
    val message: String
) {

    /**
     * Only check is reachable outside the companion; the helpers are private.
     */
    companion object {
        // Compares the installed version with the required one as integers; false if anything fails.
        private fun isUpdateRequired(context: Context, required: String): Boolean{
            return runCatching {
                // versionName!! throws when the package has no version name; runCatching turns
                // that into false.
                val currentVersionName = context.packageManager
                    .getPackageInfo(
                        context.packageName,
                        if (STLaxm.STLaye(627461260, -2046950326, byteArrayOf(), -1686346465, false).toInt() > 1) 1 else 0
                    )
                    .versionName!!

                // The installed version is cut at a separator and stripped of a substring before
                // parsing, so only its leading numeric part counts; a non-numeric result throws
                // NumberFormatException and the method returns false.
                val current = currentVersionName.substringBefore(
                        STLaxm.STLayj(1186419547, 1915586152, -466353160, byteArrayOf(), 1706832237, false)
                    )
                    .replace(
                        oldValue = STLaxm.STLayc(byteArrayOf(), -1880168277, 757197930, 126661355, false),
                        newValue = STLaxm.STLayk(1263301301, 1999846042, 1145586447, 704820976, ByteArray(0), false)
                    )
                    .toInt()

                // The required string gets the same replacement as the installed version, so both
                // compare in the same form.
                val requiredInt = required.replace(
                        oldValue = STLaxm.STLayc(byteArrayOf(), -1880168277, 757197930, 126661355, false),
                        newValue = STLaxm.STLayk(1263301301, 1999846042, 1145586447, 704820976, ByteArray(0), false)
                    )
                    .toInt()

                AppLogger.log(
                    STLaxm.STLaye(1787354990, -1825975638, byteArrayOf(), -1470660390, false),
                    "current version = $currentVersionName, required version = $required"
                )

                // The true branch's value comes from a call, while a current version at or above
                // the required one always yields false.
                if (current < requiredInt) STLaxm.STLaya(354140351, byteArrayOf(-123), -1077224238, false).toInt() > 0 else false
            }.getOrDefault(false)
        }

        /**
         * Any exception, including a substring past the end of a short start or end, falls back to
         * repair_notice_default.
         */
        private fun buildRepairMessage(context: Context, start: String, end: String): String{
            return runCatching {
                val startVer = formatVersion(start)

                // When start and end agree on their leading characters up to index 7, only end's
                // characters 8 to 11 follow "~"; otherwise a newline and the fully formatted end
                // are appended.
                val repairing = if (
                    start.substring(IntRange(if (STLaxm.STLaye(627461260, -2046950326, byteArrayOf(), -1686346465, false).toInt() > 1) 1 else 0, 7)) ==
                    end.substring(IntRange(if (STLaxm.STLaye(627461260, -2046950326, byteArrayOf(), -1686346465, false).toInt() > 1) 1 else 0, 7))) {
                    "~" + end.substring(IntRange(8, 9)) + "" + end.substring(IntRange(10, 11)) + ""
                } else {
                    "\n~" + formatVersion(end)
                }

                context.getString(R.string.repair_time_label) + startVer + repairing
            }.getOrElse { context.getString(R.string.repair_notice_default) }
        }

        // Joins fixed character ranges of the value with separators for display.
        private fun formatVersion(v: String): String{
            // IntRange bounds are inclusive, so IntRange(6, 7) takes two characters; values
            // shorter than 12 characters throw, and the caller catches that.
            return v.substring(
                    IntRange(
                        if (STLaxm.STLaye(627461260, -2046950326, byteArrayOf(), -1686346465, false).toInt() > 1) 1 else 0,
                        if (STLaxm.STLaya(-1676231684, byteArrayOf(-52), -168275337, false).toInt() > 4) 4 else 3
                    )
                ) + "." +
                    v.substring(
                        IntRange(
                            if (STLaxm.STLaye(-1130597404, -1185565829, byteArrayOf(), -736184647, false).toInt() > 5) 5 else 4,
                            if (STLaxm.STLaye(-393645600, -1025250094, byteArrayOf(), -272746218, false).toInt() > 6) 6 else 5
                        )
                    ) + "." +
                    v.substring(IntRange(6, 7)) + "  " +
                    v.substring(IntRange(8, 9)) + "" +
                    v.substring(IntRange(10, 11)) + ""
        }

        internal fun check(context: Context, model: ServerHealthStateModel): ServerHealthState {
            val required = model.androidVersion
            val shouldUpdate = isUpdateRequired(context, required)

            // Each branch yields a Boolean computed by a call rather than a literal.
            val isRepairing = if (model.repairState.flag != STLaxm.STLayd(95062662, byteArrayOf(-34), 319670924, -1977964203, false)) {
                STLaxm.STLaya(354140351, byteArrayOf(-123), -1077224238, false).toInt() > 0
            } else {
                STLaxm.STLaye(627461260, -2046950326, byteArrayOf(), -1686346465, false).toInt() > 1
            }
            // Outside repair the message is a fixed value, the same one used as the replacement
            // text when parsing versions.
            val message = if (isRepairing) {
                buildRepairMessage(
                    context = context,
                    start = model.repairState.start,
                    end = model.repairState.end
                )
            } else STLaxm.STLayk(1263301301, 1999846042, 1145586447, 704820976, ByteArray(0), false)

            return ServerHealthState(shouldUpdate, isRepairing, message)
        }
    }
}
