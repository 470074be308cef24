package unnamed

import android.app.Activity
import android.content.Intent

/** Starts the activity, bringing it to the top over any copy of it already in the task. */
fun Activity.startActivityClearTop(activityClass: Class<out Activity>) {
    startActivity(Intent(this, activityClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
}
