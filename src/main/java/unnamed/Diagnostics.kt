package unnamed

/** Switches of the diagnostic logs: debug goes to the log, trace to the debug session file ([DebugLog]). */
object Diagnostics {
    @JvmStatic var debugEnabled: Boolean = false

    @JvmStatic fun isDebugEnabled(): Boolean = debugEnabled

    @JvmStatic fun isTraceEnabled(): Boolean = DebugLog.isEnabled()

    val prefix: String get() = DebugLog.prefix()

    val value: Trace get() = Trace

    object Trace {
        fun log(line: String) = DebugLog.writer().write(line)
    }
}
