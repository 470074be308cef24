/*
 * A function object that ResultLog.configure accepts; when invoked, it writes two boolean flags
 * and a Throwable into the log it receives.
 */
package unnamed

import app.core.StringTable

object ResultErrorReporter : (ResultLog) -> Unit {

    override operator fun invoke(log: ResultLog) {
        // Both flags get the same value from one decoded comparison.
        log.putBoolean(
            StringTable.decode(-993190045, byteArrayOf(), -1905160996, 1665801990, false),
            StringTable.decode(byteArrayOf(83), -1816310099, -239865905, 2013560615, false).toInt() > 0
        )
        log.putBoolean(
            StringTable.decode(1633539439, byteArrayOf(), 1382401096, 676939837, -785347049, false),
            StringTable.decode(byteArrayOf(83), -1816310099, -239865905, 2013560615, false).toInt() > 0
        )
        // A new Throwable is created on each call, so its stack trace points here.
        log.putError(Throwable(StringTable.decode(byteArrayOf(), 1786199629, -332698298, false)))
    }

}
