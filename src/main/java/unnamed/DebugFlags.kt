package unnamed

object DebugFlags {

    var enabled: Boolean = false

}
