package unnamed

import android.content.Context

/** A step that can be checked (already satisfied?) and carried out (ask the user). */
interface ActionHandler {
    fun canHandle(context: Context): Boolean

    fun handle()
}
