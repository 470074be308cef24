/*
 * Compose-observable view model that holds the installed version and the remote latest version. On
 * updateVersion it reads the latest version from RemoteConfigManager and records whether the
 * installed version is older. Both values live in mutableStateOf holders with private setters, so
 * only this class writes them and UI readers recompose when updateVersion does.
 */
package com.ralvivo.activity.config

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AppInfo
import unnamed.ReflectiveInvoker
import unnamed.RemoteConfigManager
import unnamed.STLaxm

class UpdateVersionViewModel : ViewModel() {
    val currentVersion = AppInfo.getAppVersion()

    val hasNewVersionState = mutableStateOf(false)
    /**
     * Both reads and writes pass through ReflectiveInvoker.call, and the result is cast to
     * Boolean, so any other result throws.
     */
    var hasNewVersion: Boolean
        get() = ReflectiveInvoker.call(
            hasNewVersionState.value,
            ReflectiveInvoker.UNBOXED_BOOLEAN_ID,
            emptyArray<Any?>()
        ) as Boolean
        private set(value) {
            hasNewVersionState.value = ReflectiveInvoker.call(
                null,
                ReflectiveInvoker.BOXED_BOOLEAN_ID,
                arrayOf<Any?>(value)
            ) as Boolean
        }

    val latestVersionState = mutableStateOf(STLaxm.STLaxz(ByteArray(0), 405838193, 1113244946, false))
    var latestVersion: String
        get() = latestVersionState.value
        private set(value) {
            latestVersionState.value = value
        }

    fun updateVersion() {
        // latestVersion is assigned first because computeHasNewerVersion reads it.
        viewModelScope.launch {
            latestVersion = RemoteConfigManager.latestVersion
            hasNewVersion = computeHasNewerVersion()
        }
    }

    private fun computeHasNewerVersion(): Boolean {
        // 최신 버전이 초기값 그대로면 비교하지 않고 반환
        if (latestVersion == STLaxm.STLaxz(ByteArray(0), 405838193, 1113244946, false)) {
            return STLaxm.STLayh(-872862109, byteArrayOf(14), 1419206177, -276118286, 1595404229, false).toInt() > 1
        }
        return isVersionOlder(currentVersion, latestVersion)
    }

    companion object {
        // the step the settings screen's browser-mode exit stores
        private var step: String = ""

        fun setStep(step: String) {
            this.step = step
        }

        // 두 버전을 비교하여 current 버전이 더 오래되었는지 확인하는 함수
        // latest 버전이 current 버전보다 최신이면 true 반환
        fun isVersionOlder(current: String, latest: String): Boolean {
            val fallback =
                STLaxm.STLayi(-156829071, -1853621781, byteArrayOf(), -83779868, 1606120016, false).toInt() > 1
            return try {
                // current에서 - 이전 부분만 사용
                val currentVersionClean = current.substringBefore('-')
                // For example, 1.4.2-beta becomes [1, 4, 2]. latest keeps any suffix, so a
                // non-numeric part there throws and yields fallback.
                val currentVersionParts = currentVersionClean.split('.').map { it.toInt() }
                val latestVersionParts = latest.split('.').map { it.toInt() }

                // The loop walks only current's parts: 1.4.2 against 1.5.0 returns true at index
                // 1. If current has more parts than latest, the index throws and fallback is
                // returned. Extra parts of latest are never compared, so 1.4 against 1.4.1 ends as
                // equal.
                for (i in currentVersionParts.indices) {
                    if (currentVersionParts[i] < latestVersionParts[i]) {
                        return true // current 버전이 더 오래되었음
                    } else if (currentVersionParts[i] > latestVersionParts[i]) {
                        return false // current 버전이 더 최신임
                    }
                }
                false // 두 버전이 같음
            } catch (e: Exception) {
                fallback // 파싱 실패 시 기본값 반환
            }
        }
    }
}
