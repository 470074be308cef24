// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer, not served by the
// registry). AppsFlyer links against it and uses it only when Xiaomi's app store is installed; here there is no
// such store, so a connection reports the feature as not supported.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {
    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED)
    }

    fun isReady(): Boolean = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("GetApps store not connected")

    fun endConnection() {}

    class Builder internal constructor() {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient()
    }

    companion object {
        const val FEATURE_NOT_SUPPORTED = 2

        fun newBuilder(context: Context): Builder = Builder()
    }
}

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails internal constructor(
    private val referrer: String,
    private val clickSeconds: Long,
    private val installSeconds: Long,
) {
    fun getInstallReferrer(): String = referrer
    fun getReferrerClickTimestampSeconds(): Long = clickSeconds
    fun getInstallBeginTimestampSeconds(): Long = installSeconds
    fun getReferrerClickTimestampServerSeconds(): Long = clickSeconds
    fun getInstallBeginTimestampServerSeconds(): Long = installSeconds
    fun getInstallVersion(): String = ""
}
