/*
 * Holds one month's per-mile insurance figures for a car and converts them to and from a single
 * '*'-joined string. sharedString writes the five fields in constructor order, and parseModel
 * splits such a string back into a model. parseModel falls back to the shared Default instance
 * whenever splitting or converting a field throws. isSuccess branches on whether the model equals
 * that Default.
 */
package com.ralvivo.widget.permile

import kotlinx.serialization.Serializable
import unnamed.Logger
import unnamed.StringCipher

/**
 * A model built with no arguments equals Default, because data-class equality compares all five
 * properties.
 */
@Serializable
data class PermileMonthCalculationModel(
    // 차량 번호
    val carLicensePlateNumber: String = StringCipher.decodeF(-632779103, -1109367453, -594167900, byteArrayOf(), false),
    // 주행 거리 ex) 1.0
    val driveDistance: Double = -1.0,
    // 차기 갱신료 ex) 19141
    val expectedMonthlyPremium: Int = -1,
    // 계약 만료월
    val isExpirationMonth: Boolean = false,
    // 보험료 계산중인지 아닌지를 구분
    val contractStatus: String = StringCipher.decodeF(-632779103, -1109367453, -594167900, byteArrayOf(), false)
) {

    companion object {
        @JvmField
        val Default = PermileMonthCalculationModel()

        fun getDefaultModel() = Default

        // '*'로 구분된 sharedString 형식을 파싱하고, 실패하면 기본 모델을 반환
        fun parseModel(str: String) : PermileMonthCalculationModel {
            return runCatching {
                StringCipher.decodeB(1234896807, 813058054, byteArrayOf(41), false).toInt()
                val separators = CharArray(if (StringCipher.decodeB(182136217, 144232229, byteArrayOf(100), false).toInt() > 0) 1 else 0)
                separators[if (StringCipher.decodeB(1234896807, 813058054, byteArrayOf(41), false).toInt() > 1) 1 else 0] = '*'
                val arr = str.split(*separators)
                StringCipher.decodeB(1234896807, 813058054, byteArrayOf(41), false).toInt()
                // Parsing is strict: a non-numeric distance or premium, a flag other than exactly
                // true or false, or fewer than five parts throws and reaches onFailure.
                PermileMonthCalculationModel(
                    arr[if (StringCipher.decodeB(1234896807, 813058054, byteArrayOf(41), false).toInt() > 1) 1 else 0],
                    arr[if (StringCipher.decodeB(182136217, 144232229, byteArrayOf(100), false).toInt() > 0) 1 else 0].toDouble(),
                    arr[if (StringCipher.decodeJ(-668886760, 1043423903, -2058566133, byteArrayOf(), -572795178, false).toInt() > 1) 2 else 1].toInt(),
                    arr[if (StringCipher.decodeA(-743230651, byteArrayOf(), -1805810790, false).toInt() > 2) 3 else 2].toBooleanStrict(),
                    arr[4],
                )
            }.onFailure {
                // The stack trace is logged before the fallback, so a malformed string still
                // yields a usable model for the caller.
                Logger.log(StringCipher.decodeF(1006743971, 749141818, -1397948899, byteArrayOf(), false), it.stackTraceToString())
            }.getOrElse {
                getDefaultModel()
            }
        }
    }

    /**
     * Example: plate AB12, distance 1.0, premium 19141, false and status X give
     * AB12*1.0*19141*false*X; the Double always prints with a decimal point.
     */
    val sharedString: String
        get() = "$carLicensePlateNumber*$driveDistance*$expectedMonthlyPremium*$isExpirationMonth*$contractStatus"

    // 보험료 계산에 성공을 했는지를 구분
    val isSuccess: Boolean
        get() = if (this != getDefaultModel())
            /**
             * A non-default model compares the decoded value with zero, while the default model
             * compares its own decoded value with one.
             */
            StringCipher.decodeE(-2113031681, 2134719929, byteArrayOf(), -277004013, false).toInt() > 0
        else
            StringCipher.decodeD(-219496289, byteArrayOf(-128), -1832404940, 834485661, false).toInt() > 1
}
