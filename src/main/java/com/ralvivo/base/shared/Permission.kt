package com.ralvivo.base.shared

import android.Manifest

/**
 * The permissions the web app asks for by name (getDevicePermission) and gets answered about: each name with the
 * Android permissions it stands for.
 */
enum class Permission(val key: String, val permission: List<String>) {
    CAMERA("camera", listOf(Manifest.permission.CAMERA)),
    LOCATION("location", listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)),
    CONTACTS("contacts", listOf(Manifest.permission.READ_CONTACTS)),
    NOTIFICATION("notification", listOf(Manifest.permission.POST_NOTIFICATIONS)),
    ACTIVITY_RECOGNITION("activity", listOf(Manifest.permission.ACTIVITY_RECOGNITION));

    companion object {
        /** The web name that an Android permission is answered under. */
        fun fromKey(permission: String): Permission? = entries.find { permission in it.permission }
    }
}
