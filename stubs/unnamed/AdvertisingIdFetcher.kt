// Stand-in for Google Play services' advertising-id lookup (AdvertisingIdClient, play-services-ads-identifier),
// which this build does not have: the host has no Play services, so no ad info is found.
package unnamed

import android.content.Context

object AdvertisingIdFetcher {
    class AdInfo(val id: String?, val isLimitAdTracking: Boolean)

    fun fetchAdInfo(context: Context): AdInfo? = null
}
