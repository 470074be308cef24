package com.velderia.cellfie.entry

import com.elbevo.damodukpt.DamoDUKPT
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the native DUKPT library (libjnidukpt_cli), a device-side binary: its library is not loaded,
 * and its native calls (made no-ops by Robolectric) answer 0, i.e. success, without computing keys.
 */
@Implements(DamoDUKPT::class)
class ShadowDamoDUKPT {
    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {
        }
    }
}
