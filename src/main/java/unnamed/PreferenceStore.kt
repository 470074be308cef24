package unnamed

/** The host setting as the Hilt graph provides it (bound to HostConfigStore); its root is the base URL. */
interface PreferenceStore : HostConfig, SelfTestConfiguration, StorageProvider {
    override fun baseUrl(): String = getMessage()
    override val baseUrl: String get() = getMessage()
}
