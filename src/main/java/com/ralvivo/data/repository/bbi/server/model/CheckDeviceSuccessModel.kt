/*
 * Holds a serializable device-check result: a flag for whether car info may be submitted, plus
 * plate number, model name and model code.
 */
package com.ralvivo.data.repository.bbi.server.model

import kotlinx.serialization.Serializable
import unnamed.STLaxm

/**
 * Every field has a default, so decoding tolerates input that omits any of them; the three strings
 * share one STLaxm.STLayj default.
 */
@Serializable
data class CheckDeviceSuccessModel(
    val ableSubmitCarInfo: Boolean = false,
    val carPlateNumber: String = STLaxm.STLayj(250766709, -460165616, 161188411, ByteArray(0), 649136579, false),
    val carModelName: String = STLaxm.STLayj(250766709, -460165616, 161188411, ByteArray(0), 649136579, false),
    val carModelCode: String = STLaxm.STLayj(250766709, -460165616, 161188411, ByteArray(0), 649136579, false),
)
