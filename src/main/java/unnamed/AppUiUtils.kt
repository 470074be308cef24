package unnamed

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.TextView
import java.text.DecimalFormat

/**
 * Number texts shown on widgets, and the refresh broadcast that every widget provider of the app
 * answers (AbstractCarrotWidget.onReceive compares the action).
 */
object AppUiUtils {

    fun formatDouble(value: Double): String = DecimalFormat("#,##0.#").format(value)

    fun formatInt(value: Int): String = createCountFormat().format(value)

    /** Sets the text from any thread (the view applies it on its own thread). */
    fun postText(view: TextView, text: String) {
        view.post { view.text = text }
    }

    /** Opens this app's market listing (update notice, version screen); with no market app nothing opens. */
    fun openAppOrWarn(activity: Activity) {
        activity.openMarketListing(activity.packageName)
    }

    fun sendWidgetUpdate(context: Context) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (provider in manager.installedProviders) {
            if (provider.provider.packageName != context.packageName) continue
            context.sendBroadcast(
                Intent(StringDecoder.decode(305580966, 1373159571, 1954982541, byteArrayOf(), 1917470976, false))
                    .setComponent(ComponentName(context, provider.provider.className))
            )
        }
    }
}

/** Closes every activity of the app's task (the entrance dialog's confirm on success). */
fun Activity.exitApp() {
    finishAffinity()
}
