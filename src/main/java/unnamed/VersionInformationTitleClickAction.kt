/*
 * A callback that passes each invocation on to the stored onTitleClick lambda, unchanged.
 */
package unnamed

class VersionInformationTitleClickAction(private val onTitleClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        onTitleClick()
    }
}
