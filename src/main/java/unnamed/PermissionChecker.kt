package unnamed

import android.content.Context

fun Context.isPermissionGranted(): Boolean {
    return ReflectiveApiDispatcher.invokeApi(getPowerManager(this),
        ReflectiveApiDispatcher.OP_IS_GRANTED, arrayOf()) as Boolean
}
