package unnamed

/** Writes a block of status lines (what started a service and with which permissions) to the app log. */
object StatusLog {
    fun record(block: MutableList<String>.() -> Unit) {
        val lines = mutableListOf<String>().apply(block)
        AppLogger.info("StatusLog", lines.joinToString("\n"))
    }
}
