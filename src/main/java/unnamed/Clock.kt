package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time texts of the dev log: one log file a day, each line led by the time of day (13 characters with its space). */
object Clock {
    fun getSessionFileName(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) + ".txt"

    fun getCurrentTime(): String = SimpleDateFormat("HH:mm:ss.SSS ", Locale.US).format(Date())
}
