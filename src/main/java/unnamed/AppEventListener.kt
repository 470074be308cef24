/*
 * Declares start, stop and refresh callbacks that take no arguments and return nothing.
 */
package unnamed

interface AppEventListener {
    fun onStart()
    fun onStop()
    fun onRefresh()
}
