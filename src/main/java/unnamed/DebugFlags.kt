/*
 * Holds one process-wide mutable switch, read directly or through isEnabled.
 */
package unnamed

object DebugFlags {

    var enabled: Boolean = false

    fun isEnabled(): Boolean = enabled

}
