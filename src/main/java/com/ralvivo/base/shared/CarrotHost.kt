package com.ralvivo.base.shared

/**
 * The host the app starts with before one is chosen and stored (HostConfigStore, the debug starter on the
 * entrance screen). The real server's address is not part of this source, so the default is this machine.
 */
object CarrotHost {
    private const val LOCAL_HOST = "http://127.0.0.1"

    fun defaultHostName(): String = LOCAL_HOST

    fun host(): String = defaultHostName()
}
