package com.ralvivo.util

/**
 * The app's build type. The running one is read from the installed app's debuggable flag
 * (set by [base.BaseApplication] on start); release until then.
 */
enum class BuildType {
    DEBUG,
    RELEASE;

    companion object {
        @JvmStatic
        var current: BuildType = RELEASE

        @get:JvmName("isDebugFlag")
        val isDebug: Boolean
            get() = current == DEBUG

        @JvmStatic
        fun isDebug(): Boolean = current == DEBUG

        @JvmStatic
        fun isDebugBuild(): Boolean = current == DEBUG

        val isRelease: Boolean
            get() = current == RELEASE

        val isProduction: Boolean
            get() = current == RELEASE
    }
}
