package unnamed

import com.ralvivo.activity.MainActivity
import java.lang.ref.WeakReference

/**
 * Keeps the main screen that serial captures report to (the web app asks for them with getSerial; the captured
 * image is uploaded from that screen).
 */
object SerialRecorder {
    var activity: WeakReference<MainActivity>? = null
        private set

    fun attach(activity: MainActivity) {
        this.activity = WeakReference(activity)
    }
}
