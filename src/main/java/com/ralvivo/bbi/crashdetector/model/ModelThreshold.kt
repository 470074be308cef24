/*
 * Holds two float thresholds, read from snake_case keys with defaults 4.0 and 0.0.
 */
package com.ralvivo.bbi.crashdetector.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys in decoded input fall back to these defaults.
 */
@Serializable
data class ModelThreshold(
    @SerialName("norm_3_min") val minNorm3: Float = 4.0f,
    @SerialName("score_3_min") val minScore3: Float = 0.0f
)
