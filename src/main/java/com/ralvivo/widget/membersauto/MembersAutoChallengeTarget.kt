/*
 * Serializable challenge target with level, point and progress info, all defaulted.
 */
package com.ralvivo.widget.membersauto

import kotlinx.serialization.Serializable

@Serializable
data class MembersAutoChallengeTarget(
    val challengeLevel: Int = 0,
    val point: Int = 0,
    val challengeInfo: MembersAutoProgressInfo = MembersAutoProgressInfo(),
)
