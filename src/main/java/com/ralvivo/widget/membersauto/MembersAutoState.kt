/*
 * Serializable state that combines a member level with progress and challenge-target data.
 */
package com.ralvivo.widget.membersauto

import kotlinx.serialization.Serializable

/**
 * Absent fields decode to these defaults.
 */
@Serializable
data class MembersAutoState(
    val memberLevel: Int = 0,
    val progressInfo: MembersAutoProgressInfo = MembersAutoProgressInfo(),
    val challengeTarget: MembersAutoChallengeTarget = MembersAutoChallengeTarget()
)
