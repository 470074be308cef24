/*
 * A (Context) -> Unit whose invoke ignores the context and does nothing.
 */
package unnamed

import android.content.Context

object PushHistoryScreenContextHandler : (Context) -> Unit {
    override fun invoke(context: Context) {

    }
}
