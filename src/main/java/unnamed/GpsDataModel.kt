/*
 * Holds one location fix as an immutable value: time, latitude, longitude, accuracy and a mock
 * flag. The value is built either from an Android Location or as an empty placeholder. Both
 * companion factories fill each field with the result of MethodDispatcher.call, cast to that
 * field's type, so a call that returns another type fails with ClassCastException during
 * construction. equals, hashCode and toString are written by hand and replace the data-class
 * versions. equals and hashCode send their primitive comparisons and hashes through
 * PrimitiveDispatcher, and take their boolean results, array lengths and slot indexes from
 * comparisons on integers parsed from StringDecoder output.
 */
package unnamed

import android.location.Location

/**
 * Модель данных GPS.
 */
data class GpsDataModel(
    val time: Long,
    val lat: Double,
    val lon: Double,
    val acc: Float,
    val isMock: Boolean
) {
    /**
     * empty() takes its time from the CURRENT_TIME selector with a null receiver, sets coordinates
     * and accuracy to zero, and sets isMock from the same decoded-integer test that sizes its
     * argument array. fromLocation reads every field from the given Location through a separate
     * selector. Integer.parseInt throws NumberFormatException on non-numeric text, so either
     * factory then throws instead of returning a model.
     */
    companion object {
        /**
         * Создает экземпляр [GpsDataModel] без координат.
         *
         * @return [GpsDataModel] со временем из [MethodDispatcher.CURRENT_TIME], координатами 0.0 и точностью 0.0f.
         */
        fun empty(): GpsDataModel = GpsDataModel(
            MethodDispatcher.call(null, MethodDispatcher.CURRENT_TIME, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoKeys(-646798974, byteArrayOf(-100), 1303241410, false)) > 1) 1 else 0)) as Long,
            0.0, 0.0, 0.0f,
            Integer.parseInt(StringDecoder.decodeTwoKeys(-646798974, byteArrayOf(-100), 1303241410, false)) > 1
        )

        /**
         * Создает экземпляр [GpsDataModel] из объекта [Location].
         *
         * @param location Объект местоположения Android.
         * @return Новый экземпляр [GpsDataModel], представляющий данные местоположения.
         */
        fun fromLocation(location: Location): GpsDataModel = GpsDataModel(
            MethodDispatcher.call(location, MethodDispatcher.LOCATION_GET_TIME, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoKeys(-646798974, byteArrayOf(-100), 1303241410, false)) > 1) 1 else 0)) as Long,
            MethodDispatcher.call(location, MethodDispatcher.LOCATION_GET_LATITUDE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoKeys(-646798974, byteArrayOf(-100), 1303241410, false)) > 1) 1 else 0)) as Double,
            MethodDispatcher.call(location, MethodDispatcher.LOCATION_GET_LONGITUDE, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoKeys(-646798974, byteArrayOf(-100), 1303241410, false)) > 1) 1 else 0)) as Double,
            MethodDispatcher.call(location, MethodDispatcher.LOCATION_GET_ACCURACY, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoKeys(-646798974, byteArrayOf(-100), 1303241410, false)) > 1) 1 else 0)) as Float,
            MethodDispatcher.call(location, MethodDispatcher.LOCATION_IS_MOCK, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoKeys(-646798974, byteArrayOf(-100), 1303241410, false)) <= 1) 0 else 1)) as Boolean
        )
    }

    // Сравнение чисел с плавающей точкой выполняется через PrimitiveDispatcher
    override fun equals(other: Any?): Boolean {
        // For the same instance, the result is whether the integer parsed from this decoded string
        // is greater than 0, not a literal true.
        if (this === other) return Integer.parseInt(StringDecoder.decodeThreeKeysDataThird(445916092, -1607575427, byteArrayOf(107), 1604928861, false)) > 0
        // A null other also returns here, because null is not a GpsDataModel.
        if (other !is GpsDataModel) return Integer.parseInt(StringDecoder.decodeThreeKeysDataSecond(-495881387, byteArrayOf(75), 1254452560, 2020516874, false)) > 1
        // time is compared directly as a Long before the dispatched floating-point comparisons
        // run.
        if (time != other.time) return Integer.parseInt(StringDecoder.decodeThreeKeysDataSecond(-495881387, byteArrayOf(75), 1254452560, 2020516874, false)) > 1

        // The DOUBLE_COMPARE argument array has length 2 or 1, depending on whether the decoded
        // integer is greater than 1.
        val latArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoKeys(1962711722, byteArrayOf(-28), -133955243, false)) > 1) 2 else 1)
        // The slot for lat is index 1 or 0, chosen by its own decoded comparison.
        latArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysDataSecond(-495881387, byteArrayOf(75), 1254452560, 2020516874, false)) > 1) 1 else 0] = lat
        // other.lat goes to index 1 or 0 through a separate decoded comparison, so the two stores
        // use different slots only when the two comparisons disagree.
        latArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysDataThird(445916092, -1607575427, byteArrayOf(107), 1604928861, false)) > 0) 1 else 0] = other.lat
        // Any comparison result other than 0 means the latitudes are treated as unequal.
        if ((PrimitiveDispatcher.dispatch(null, PrimitiveDispatcher.DOUBLE_COMPARE, latArgs) as Int) != 0) {
            return Integer.parseInt(StringDecoder.decodeThreeKeysDataSecond(-495881387, byteArrayOf(75), 1254452560, 2020516874, false)) > 1
        }

        // Longitude uses the same layout, but the length comes from a test of at most 3 on the
        // decoded integer, which gives 2 or 3 slots.
        val lonArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeTwoKeys(1962711722, byteArrayOf(-28), -133955243, false)) <= 3) 2 else 3)
        lonArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysDataSecond(-495881387, byteArrayOf(75), 1254452560, 2020516874, false)) > 1) 1 else 0] = lon
        lonArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysDataThird(445916092, -1607575427, byteArrayOf(107), 1604928861, false)) > 0) 1 else 0] = other.lon
        // A longitude mismatch returns a plain false instead of a decoded comparison.
        if ((PrimitiveDispatcher.dispatch(null, PrimitiveDispatcher.DOUBLE_COMPARE, lonArgs) as Int) != 0) return false

        // Accuracy goes to FLOAT_COMPARE as a literal two-element array of (acc, other.acc), and a
        // nonzero result means unequal.
        if ((PrimitiveDispatcher.dispatch(null, PrimitiveDispatcher.FLOAT_COMPARE, arrayOf<Any?>(acc, other.acc)) as Int) != 0) return false

        // This line is reached only after every earlier field has matched, so plain Boolean
        // equality of isMock decides the result.
        return isMock == other.isMock
    }

    /**
     * Folds the per-field hashes in declaration order: h(time)*31^4 + h(lat)*31^3 + h(lon)*31^2 +
     * h(acc)*31 + h(isMock), where each h comes from PrimitiveDispatcher and Int overflow wraps.
     */
    override fun hashCode(): Int {
        // Each single-value array has length 1 or 0 from one decoded comparison, and its value is
        // stored at index 1 or 0 from another.
        val timeArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysDataThird(445916092, -1607575427, byteArrayOf(107), 1604928861, false)) > 0) 1 else 0)
        timeArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysDataSecond(-495881387, byteArrayOf(75), 1254452560, 2020516874, false)) > 1) 1 else 0] = time
        // The time hash is multiplied by 31 before the latitude hash is added.
        var result = (PrimitiveDispatcher.dispatch(null, PrimitiveDispatcher.LONG_HASH_CODE, timeArgs) as Int) * 31

        val latArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysDataThird(445916092, -1607575427, byteArrayOf(107), 1604928861, false)) > 0) 1 else 0)
        latArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysDataSecond(-495881387, byteArrayOf(75), 1254452560, 2020516874, false)) > 1) 1 else 0] = lat
        result = (result + (PrimitiveDispatcher.dispatch(null, PrimitiveDispatcher.DOUBLE_HASH_CODE, latArgs) as Int)) * 31

        val lonArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysDataThird(445916092, -1607575427, byteArrayOf(107), 1604928861, false)) > 0) 1 else 0)
        lonArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysDataSecond(-495881387, byteArrayOf(75), 1254452560, 2020516874, false)) > 1) 1 else 0] = lon
        result = (result + (PrimitiveDispatcher.dispatch(null, PrimitiveDispatcher.DOUBLE_HASH_CODE, lonArgs) as Int)) * 31

        val accArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysDataThird(445916092, -1607575427, byteArrayOf(107), 1604928861, false)) > 0) 1 else 0)
        accArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysDataSecond(-495881387, byteArrayOf(75), 1254452560, 2020516874, false)) > 1) 1 else 0] = acc
        result = (result + (PrimitiveDispatcher.dispatch(null, PrimitiveDispatcher.FLOAT_HASH_CODE, accArgs) as Int)) * 31

        val isMockArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysDataThird(445916092, -1607575427, byteArrayOf(107), 1604928861, false)) > 0) 1 else 0)
        isMockArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysDataSecond(-495881387, byteArrayOf(75), 1254452560, 2020516874, false)) <= 1) 0 else 1] = isMock
        // The isMock hash is added last, with no further multiplication by 31.
        return result + (PrimitiveDispatcher.dispatch(null, PrimitiveDispatcher.BOOLEAN_HASH_CODE, isMockArgs) as Int)
    }

    /**
     * Builds the text by concatenating the field values in declaration order.
     */
    override fun toString(): String =
        "SwpGpsDataModel(time=" + time +
                ", lat=" + lat +
                ", lon=" + lon +
                "" + acc +
                ", isMock=" + isMock +
                ")"
}
