/*
 * Carries a contract's policy number, licence plate and vehicle identification number as a
 * serializable value, each filled by the same StringDecoder call when omitted.
 */
package com.ralvivo.widget.permile

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Because every property has a default, kotlinx.serialization accepts input missing any field.
 */
@Serializable
data class PermileContractModel(

    /**
     * 保单号
     */
    val policyNumber: String = StringDecoder.decodeStringB(524278950, 655895530, ByteArray(0), false),

    /**
     * 车牌号码
     */
    val carLicensePlateNumber: String = StringDecoder.decodeStringB(524278950, 655895530, ByteArray(0), false),

    /**
     * 车辆识别号
     */
    val carIdentificationNo: String = StringDecoder.decodeStringB(524278950, 655895530, ByteArray(0), false),

    )
