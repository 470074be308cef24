/*
 * Gives each runtime permission the app names its Android manifest permission string in value.
 */
package com.ralvivo.core.permission

import android.Manifest

/** The runtime permissions the app asks for, each with its Android permission name. */
enum class PermissionList(val value: String) {
    ACTIVITY_RECOGNITION(Manifest.permission.ACTIVITY_RECOGNITION),
    /**
     * Background location is its own entry, apart from the fine and coarse ones.
     */
    BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    BLUETOOTH_CONNECT(Manifest.permission.BLUETOOTH_CONNECT),
    COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    /**
     * The POST_NOTIFICATIONS permission exists only from API 33 on.
     */
    POST_NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS),
    READ_CONTACTS(Manifest.permission.READ_CONTACTS),
    /**
     * READ_PHONE_NUMBERS is distinct from READ_PHONE_STATE, which follows as a separate entry.
     */
    READ_PHONE_NUMBER(Manifest.permission.READ_PHONE_NUMBERS),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
}
