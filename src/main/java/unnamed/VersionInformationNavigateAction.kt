/*
 * Same as VersionInformationLicenseNavAction: invoking it runs the stored onNavigate lambda.
 */
package unnamed

class VersionInformationNavigateAction(private val onNavigate: () -> Unit) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        onNavigate()
    }
}
