/*
 * A () -> Unit whose invoke does nothing when called.
 */
package unnamed

object PushHistoryScreenEmptyAction1 : () -> Unit {
    override fun invoke() {

    }
}
