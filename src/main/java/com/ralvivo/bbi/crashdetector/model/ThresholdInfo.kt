/*
 * Serializable pairing of a model version with its threshold, each defaulted when absent.
 */
package com.ralvivo.bbi.crashdetector.model

import kotlinx.serialization.Serializable

@Serializable
data class ThresholdInfo(
    val modelVersion: String = "",
    val threshold: ModelThreshold = ModelThreshold(),
)
