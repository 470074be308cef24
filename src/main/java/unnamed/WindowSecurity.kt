/*
 * Gets the Window through the reflective GET_WINDOW call, casting the result, then passes
 * FLAG_SECURE as both arguments to the reflective SET_FLAGS call on it.
 */
package unnamed

import android.app.Activity
import android.view.Window
import android.view.WindowManager

/**
 * Sets FLAG_SECURE on the activity's window through reflective calls.
 */
fun Activity.preventScreenCapture() {
    val getWindow = ReflectiveInvoker.GET_WINDOW
    val window = ReflectiveInvoker.invoke(this, getWindow, arrayOf()) as Window
    val setFlags = ReflectiveInvoker.SET_FLAGS
    ReflectiveInvoker.invoke(window, setFlags, arrayOf(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE))
}
