package unnamed

import com.ralvivo.base.shared.CarrotHost

/** The base URL the web screens open (set by the entrance's debug starter; the default host until then). */
class UrlConfig private constructor() {
    @Volatile
    private var baseUrl: String = CarrotHost.defaultHostName() + "/"

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun getBaseUrl(): String = baseUrl

    companion object {
        val instance = UrlConfig()

        @JvmStatic
        fun getDefaultUrl(): String = instance.getBaseUrl()
    }
}
