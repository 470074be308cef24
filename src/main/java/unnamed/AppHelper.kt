package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast

@ChecksSdkIntAtLeast(parameter = 0)
fun isSdkAtLeast(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk

fun Context.isPermissionGranted(permission: String): Boolean {
    val perm = ReflectiveInvoker.invoke(this, ReflectiveInvoker.opCodeCheckSelfPermission, permission) as Int
    return perm == PackageManager.PERMISSION_GRANTED
}

fun Context.isPermissionGrantedOnSdk(permission: String, sdk: Int): Boolean {
    // Below the given level the permission counts as granted without any check; for example, sdk
    // 33 on a device at 30 returns true.
    if (!isSdkAtLeast(sdk)) return true

    val perm = ReflectiveInvoker.invoke(this, ReflectiveInvoker.opCodeCheckSelfPermission, permission) as Int
    return perm == PackageManager.PERMISSION_GRANTED
}

fun Context.openMarketListing(packageName: String) {
    val uri = Uri.parse("market://details?id=$packageName")
    val goToMarketIntent = Intent(Intent.ACTION_VIEW).setData(uri)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The intent is started only when some activity resolves it, so startActivity cannot throw
    // ActivityNotFoundException; otherwise the call silently does nothing.
    val canResolveActivity = packageManager.queryIntentActivities(goToMarketIntent, PackageManager.MATCH_DEFAULT_ONLY)
        .isNotEmpty()
    if (canResolveActivity) {
        startActivity(goToMarketIntent)
    }
}
