package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Runtime permission checks. */
object PermissionChecks {
    /** A permission that exists only from [sinceSdk] on counts as granted below it. */
    fun hasPermission(context: Context, permission: String, sinceSdk: Int): Boolean =
        !SdkCheck.isAtLeast(sinceSdk) ||
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
