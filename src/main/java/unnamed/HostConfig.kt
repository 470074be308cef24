package unnamed

/**
 * The app's host setting (HostConfigStore): the chosen host URL ([key], stored), the device label
 * ([status]), and the server root the app talks to ([getMessage]).
 */
interface HostConfig {
    val key: String
    val status: String

    fun setKey(name: String)

    fun setValue(hostName: String)

    fun isReady(): Boolean

    fun getMessage(): String

    fun reset()
}
