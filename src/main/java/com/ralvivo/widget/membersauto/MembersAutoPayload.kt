package com.ralvivo.widget.membersauto

import kotlinx.serialization.Serializable

/**
 * Serializable payload for the Members Auto widget.
 */
@Serializable
data class MembersAutoPayload(
    val profile: MembersAutoProfile = MembersAutoProfile(),
    val state: MembersAutoState = MembersAutoState(),
    val gradeMeta: MembersAutoGradeMeta = MembersAutoGradeMeta()
)
