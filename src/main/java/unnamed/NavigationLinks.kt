package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Builds URIs and intents for link navigation.
 */
object NavigationLinks {

    const val SCHEME = "ralvivo"

    object PedometerPath {
        const val PEDOMETER_PATH = "/pedometer"
    }

    object NavigationTypes {
        const val NAVIGATION = "navigation"
        const val LINK = "link"
    }

    object UrlParam {
        const val URL = "url"
    }

    object LinkUriBuilder {
        /**
         * Returns the preset URI.
         */
        fun getPresetUri(): Uri {
            return Uri.parse(STLaxm.STLayk(1454437338, 1134480013, -299688937, 298291794, byteArrayOf(), false))
        }

        /**
         * Builds a link navigation URI for the given URL.
         */
        fun buildLinkUri(url: String): Uri {
            return Uri.parse("$SCHEME://${NavigationTypes.LINK}?${UrlParam.URL}=${UrlEncoding.encode(url)}")
        }
    }

    /** Intent extra key for app scheme navigation. */
    const val EXTRA_NAVIGATION = "app_scheme_extra_navigation"

    /**
     * Builds an Intent for the link URI of the given URL, limited to this app's package.
     */
    fun buildNavigationIntent(context: Context, url: String): Intent {
        return Intent(
            STLaxm.STLayf(1930392834, -2105839023, -1789911143, byteArrayOf(), false),
            LinkUriBuilder.buildLinkUri(url)
        ).apply {
            val appId = context.packageName
            setPackage(appId)
        }
    }
}
