/*
 * A () -> Unit whose invoke does nothing when called.
 */
package unnamed

object PushHistoryScreenEmptyAction2 : () -> Unit {
    override fun invoke() {

    }
}
