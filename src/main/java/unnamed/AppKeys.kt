/*
 * Holds shared key names and API paths as constants, and builds the per-car token URL from a base
 * URL and a car id.
 */
package unnamed

object AppKeys {
    const val EMPTY_VALUE = ""
    const val EMPTY_DEFAULT = ""
    const val DEVICE_ID_KEY = "device_id"
    const val MAC_ADDRESS_KEY = "mac_address"
    const val CTMNO_KEY = "ctmno"
    const val SWP_TOKEN_KEY = "swp_token"
    const val ALLOW_MOCK_PROVIDER_KEY = "allow_mock_provider"
    const val BROWSER_MODE_KEY = "browser_mode"
    const val TLOG_EVENT_PREPARE_PATH = "/api/v1/tlog/event/prepare"
    /**
     * Joins the parts by plain concatenation with no encoding or slash handling, so baseUrl "B"
     * and carId "7" give "B/api/v1/member/members-auto/car/7/swp/token", and a trailing slash on
     * baseUrl gives a double slash.
     */
    fun carSwpTokenUrl(baseUrl: String, carId: String): String {
        return buildCarSwpTokenUrl(baseUrl, carId)
    }

    private fun buildCarSwpTokenUrl(baseUrl: String, carId: String): String {
        return baseUrl + "/api/v1/member/members-auto/car/" + carId + "/swp/token"
    }
}
