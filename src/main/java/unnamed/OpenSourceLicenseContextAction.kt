/*
 * A callback that passes its stored Context to openOssLicenses each time it runs.
 */
package unnamed

import android.content.Context

class OpenSourceLicenseContextAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        openOssLicenses(context)
    }
}
