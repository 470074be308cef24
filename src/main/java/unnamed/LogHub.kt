package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** The sinks that the app's log attributes go to (DevLogger registers itself while dev mode runs). */
object LogHub {
    val sinks = CopyOnWriteArrayList<AttributeSink>()

    fun register(sink: AttributeSink) {
        sinks.addIfAbsent(sink)
    }

    fun unregister(sink: AttributeSink) {
        sinks.remove(sink)
    }
}
