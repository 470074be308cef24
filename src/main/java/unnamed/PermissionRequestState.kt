package unnamed

/** The permissions the main screen asks for when it starts (MainActivityViewModel.permissionState). */
class PermissionRequestState(val permissions: List<String>)
