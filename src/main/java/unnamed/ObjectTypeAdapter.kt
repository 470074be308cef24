package unnamed

import android.util.Log

// Error log of the camera controllers (CameraController2).
object ObjectTypeAdapter {
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
