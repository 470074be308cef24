/*
 * Starts the pedometer once the notification permission result arrives. The granted flag is
 * unwrapped through ValueBridge but never read, so start runs whether or not permission was given.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NotificationPermissionResultLambda(val startPedometer: Function0<Unit>) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    fun onNotificationResult(granted: Boolean) = startPedometer()

    public override operator fun invoke(p1: Boolean) = onNotificationResult(ValueBridge.convert(p1, ValueBridge.BOOLEAN_KIND,
        arrayOfNulls<Any>(if (Integer.parseInt(STLaxm.STLayc(byteArrayOf(-78), 701247095, -1572668728, 956862509, false)) <= 1) 0 else 1)) as Boolean)
}
