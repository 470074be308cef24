package unnamed

import android.content.Context
import android.location.Location
import java.io.File
import java.util.Locale

/** The trip folder, under the BBI folder. */
fun PATHS.tripDirectory(context: Context): File = context.ensureFolder("trip", getDirectory(context))

/** The file [name] in [directory], created empty when missing. */
fun ensureFile(context: Context, name: String, directory: File): File =
    File(directory.apply { if (!exists()) mkdirs() }, name).apply { if (!exists()) createNewFile() }

/** An app event with its values (trip start with contract, member and device id) to the event log. */
fun reportEvent(context: Context, event: String, vararg values: Any?) {
    EventLogger.logEvent(event, values.joinToString(","))
}

/** The address text of a fix: its coordinates (no geocoder service in this build). */
object AddressResolver {
    suspend fun toAddressString(location: Location): String? =
        String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude)
}
