/*
 * Persists one token string in a file named token inside the PATHS directory, reporting failures
 * to ErrorLogger instead of throwing.
 */
package unnamed

import android.content.Context
import java.io.File

fun TripTracker.writeToken(token: String) {
    runCatching {
        getTokenFile(context).writeText(token)
    }.onFailure {
        ErrorLogger.printError(Exception("BBI - write bbi token", it))
    }
}

fun TripTracker.readToken(): String = runCatching {
    // A missing file, a failed read and an empty file all yield an empty string.
    getTokenFile(context).takeIf { it.exists() }?.readText().orEmpty()
}.onFailure {
    ErrorLogger.printError(Exception("BBI - read bbi token", it))
}.getOrDefault("")

private fun getTokenFile(context: Context): File = File(PATHS.getDirectory(context), "token")
