/*
 * Models a car lookup as loading, found with plate number, model name and model code, or failed
 * with a code and message. All three Available fields share one decoded default, and Unavailable
 * defaults its code to 0.
 */
package unnamed

sealed class CarLookupResult {
    data object Loading : CarLookupResult() {
        override fun toString(): String = StringDecoder.decode(667746289, 1834959725, byteArrayOf(), false)
    }
    data class Available(
        val carPlateNumber: String = StringDecoder.decode(836992059, 53261504, -613546050, 973094379, byteArrayOf(), false),
        val carModelName: String = StringDecoder.decode(836992059, 53261504, -613546050, 973094379, byteArrayOf(), false),
        val carModelCode: String = StringDecoder.decode(836992059, 53261504, -613546050, 973094379, byteArrayOf(), false),
    ) : CarLookupResult()
    data class Unavailable(val code: Int = 0, val message: String = StringDecoder.decode(1121476713, byteArrayOf(), -589248804, false)) : CarLookupResult()
}
