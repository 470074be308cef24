package unnamed

import com.ralvivo.activity.MainActivity

/** MainActivity's permission requests (permissionDelegate): its dialogs are in PermissionDialogs.kt. */
class PermissionManager(@JvmField val activity: MainActivity)
