/*
 * Holds one member's device, policy, insurance, accident-care and plate details along with a
 * nested ThresholdInfo, in a serializable value type whose properties all have defaults, so it can
 * be built with no arguments.
 */
package com.ralvivo.bbi.crashdetector.model

import kotlinx.serialization.Serializable
import unnamed.STLaxm

/**
 * With kotlinx.serialization, fields missing from the input fall back to these defaults, so
 * decoding partial data still succeeds; the five String defaults all come from the same
 * STLaxm.STLayf call with identical arguments.
 */
@Serializable
data class AccidentCareValidationModel(
    val memberId: Long = 0,
    val deviceId: String = STLaxm.STLayf(905890357, 996833176, -1461227473, ByteArray(0), false),
    val policyNumber: String = STLaxm.STLayf(905890357, 996833176, -1461227473, ByteArray(0), false),
    val insuranceStatus: String = STLaxm.STLayf(905890357, 996833176, -1461227473, ByteArray(0), false),
    val accidentCareStatus: String = STLaxm.STLayf(905890357, 996833176, -1461227473, ByteArray(0), false),
    val carPlateNumber: String = STLaxm.STLayf(905890357, 996833176, -1461227473, ByteArray(0), false),
    val thresholdInfo: ThresholdInfo = ThresholdInfo()
)
