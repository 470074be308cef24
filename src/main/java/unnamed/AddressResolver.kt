/*
 * Turns a Location into a readable address by sending its latitude and longitude to a
 * reverse-geocoding HTTP endpoint and joining the four area names of the first result with spaces.
 * A non-success response yields an empty string, and so does any parsing failure.
 */
package unnamed

import android.location.Location

import org.json.JSONObject

import kotlin.text.trim

suspend fun toAddressString(location: Location): String {
    val latitude = MethodInvoker.invoke(location, MethodInvoker.METHOD_GET_LATITUDE, arrayOf()) as Double
    val longitude = MethodInvoker.invoke(location, MethodInvoker.METHOD_GET_LONGITUDE, arrayOf()) as Double
    val url = "https://naveropenapi.apigw.ntruss.com/map-reversegeocode/v2/gc?coords=${latitude},${longitude}&sourcecrs=epsg:4326&orders=addr&output=json"
    val headers = mapOf(
        "X-NCP-APIGW-API-KEY-ID" to "",
        "X-NCP-APIGW-API-KEY" to ""
    )
    val result = HttpClient.post(url, headers)
    // A missing key or an empty results array makes getJSONArray or getJSONObject throw, and
    // runCatching maps that to "". A missing name becomes "" through optString, and trim drops the
    // spare space, so "A B C " becomes "A B C".
    return runCatching {
        if(result is HttpResult.Success) {
            val json = JSONObject(result.resultMessage)
            val region = json.getJSONArray("results").getJSONObject(0).getJSONObject("region")
            ("${region.getJSONObject("area1").optString("name","")} " +
                    "${region.getJSONObject("area2").optString("name","")} " +
                    "${region.getJSONObject("area3").optString("name","")} " +
                    region.getJSONObject("area4").optString("name","")).trim()
        } else { "" }
    }.getOrElse { "" }
}
