/*
 * Carries one pedometer ranking entry: rank, nickname, step count, smombie rate and an optional
 * profile image filename.
 */
package com.ralvivo.data.repository.pedometer.model.connection

import kotlinx.serialization.Serializable
import unnamed.STLaxm

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any of them.
 */
@Serializable
data class PedometerRankerModel (
    val rank: Int = 0,
    val nickName: String = STLaxm.STLayb(-73599306, 2003510914, byteArrayOf(), false),
    val steps: Int = 0,
    val smombieRate: Int = 0,
    val profileImageFilename: String? = null,
)
