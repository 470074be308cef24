/*
 * Behaves like OpenSourceLicenseContextAction: each run calls openOssLicenses with the stored
 * Context.
 */
package unnamed

import android.content.Context

class OpenSourceLicenseNavAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        openOssLicenses(context)
    }
}
