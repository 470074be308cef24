package unnamed

import com.ralvivo.activity.MainActivity

/** MainActivity's helper for the serial-recording results (serialRecordingHelper). */
class ActivityResultHandler(@JvmField val activity: MainActivity)
