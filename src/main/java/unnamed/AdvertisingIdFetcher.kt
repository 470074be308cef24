package unnamed

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** The advertising id from Google Play services (blocking: called off the main thread). */
object AdvertisingIdFetcher {
    class AdInfo(val id: String?, val isLimitAdTracking: Boolean)

    fun fetchAdInfo(context: Context): AdInfo? =
        AdvertisingIdClient.getAdvertisingIdInfo(context).let { AdInfo(it.id, it.isLimitAdTrackingEnabled) }
}
