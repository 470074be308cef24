/*
 * Hands the main screen a Hilt-injected FlagStateHolder and builds its runtime permission request,
 * which asks for notification posting only on API 33 and later.
 */
package com.ralvivo.activity.main

import android.Manifest
import android.os.Build
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.FlagStateHolder
import unnamed.PermissionRequestState

/**
 * Each permissionState call builds a new PermissionRequestState, and before API 33 it gets an
 * empty list, so nothing is requested there.
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val flagStateHolder: FlagStateHolder
) : ViewModel() {
    /** Notifications (Android 13 on) are asked for when the main screen starts. */
    fun permissionState() = PermissionRequestState(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.POST_NOTIFICATIONS)
        else emptyList()
    )
}
