/*
 * A no-argument callback that passes its stored Context to AppContextLauncher.launch each time it
 * runs.
 */
package unnamed

import android.content.Context

class ExperimentContextAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        AppContextLauncher.launch(context)
    }
}
