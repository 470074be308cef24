/*
 * No-argument callback whose invocation does nothing and returns Unit.
 */
package unnamed

object PedometerScreenNoOpAction6 : () -> Unit {

    override fun invoke() = doNothing()

    private fun doNothing() = Unit
}
