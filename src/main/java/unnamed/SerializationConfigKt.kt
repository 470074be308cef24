/*
 * Builds two shared kotlinx.serialization Json configurations whose flags come from a parsed
 * decoded number compared with zero. In the first configuration all four flags use the same
 * expression, so they always share one value.
 */
package unnamed

import kotlinx.serialization.json.Json

val serialization: Json = Json {
    prettyPrint = Integer.parseInt(StringDecoder.decodeText(byteArrayOf(32), 1387530417, -1391041242, -2062013245, false)) > 0
    ignoreUnknownKeys = Integer.parseInt(StringDecoder.decodeText(byteArrayOf(32), 1387530417, -1391041242, -2062013245, false)) > 0
    coerceInputValues = Integer.parseInt(StringDecoder.decodeText(byteArrayOf(32), 1387530417, -1391041242, -2062013245, false)) > 0
    encodeDefaults = Integer.parseInt(StringDecoder.decodeText(byteArrayOf(32), 1387530417, -1391041242, -2062013245, false)) > 0
}

/**
 * This configuration sets no prettyPrint, so it keeps the Json default of false. Its three flags
 * also share one value.
 */
val serializationForEncoding: Json = Json {
    ignoreUnknownKeys = Integer.parseInt(StringDecoder.decodeText(1738723046, byteArrayOf(-98), 691789851, false)) > 0
    coerceInputValues = Integer.parseInt(StringDecoder.decodeText(1738723046, byteArrayOf(-98), 691789851, false)) > 0
    encodeDefaults = Integer.parseInt(StringDecoder.decodeText(1738723046, byteArrayOf(-98), 691789851, false)) > 0
}
