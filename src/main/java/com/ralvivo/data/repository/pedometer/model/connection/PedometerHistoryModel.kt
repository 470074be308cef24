/*
 * Serializable record of one pedometer history entry, deriving from its stamp status whether it
 * counts as a human stamp.
 */
package com.ralvivo.data.repository.pedometer.model.connection

import kotlinx.serialization.Serializable
import unnamed.ObfuscatedStrings

@Serializable
data class PedometerHistoryModel(
    val walkingDate: String,
    val steps: Int,
    val smombieRate: Int,
    val stampStatus: String,
) {
    /**
     * Recomputed on each read; true only when stampStatus exactly and case-sensitively equals the
     * string returned by getStringG.
     */
    val isHumanStamp: Boolean
        get() = stampStatus == ObfuscatedStrings.getStringG(byteArrayOf(), -211799548, 1774162235, 852355766, 1842112030, false)
}
