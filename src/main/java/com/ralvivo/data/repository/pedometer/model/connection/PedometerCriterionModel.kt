/*
 * Holds two serializable pedometer criteria: an integer defaulting to 80 and a string produced by
 * STLaxm.STLaya.
 */
package com.ralvivo.data.repository.pedometer.model.connection

import kotlinx.serialization.Serializable
import unnamed.STLaxm

/**
 * With these defaults, kotlinx.serialization can decode input that leaves out either field.
 */
@Serializable
data class PedometerCriterionModel(
    val goodWalkCriterion: Int = 80,
    val walkImageCriterion: String = STLaxm.STLaya(1889313791, byteArrayOf(), -178430320, false),
)
