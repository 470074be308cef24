/*
 * Carries one grade record's level, grade, percentages, distance, count and reward as a
 * serializable value.
 */
package com.ralvivo.widget.membersauto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding still succeeds when input leaves out any of them.
 */
@Serializable
data class MembersAutoGradeMeta(
    val level: Int = 0,
    val grade: String = "",
    val multiplePercent: Int = 0,
    val tripDistance: Double = 0.0,
    val perfectGreenCount: Int = 0,
    val regulationSpeedPercent: Int = 0,
    val reward: Int = 0
)
