package unnamed

import com.ralvivo.activity.MainActivity

/** MainActivity's helper for the serial-recording results (serialRecordingHelper). */
class ActivityResultHandler(@JvmField val activity: MainActivity) {
    /** The serial image reached the server (detect-imei answered). */
    fun onRecordSuccess() = Crashlytics.log("serial: record success")

    /** The server refused the serial image. */
    fun onRecordFail() = Crashlytics.log("serial: record fail")
}
