package unnamed

import java.io.File

/** Writer of the debug session log: each line goes to the log file (when one is set) and to the in-memory list. */
class SessionLogger(private val file: File?) {
    val lines = mutableListOf<String>()

    @Synchronized
    fun write(line: String) {
        lines.add(line)
        file?.appendText(line + "\n")
    }
}
