/*
 * Serializable profile record; defaults fill any field missing from decoded input.
 */
package com.ralvivo.widget.membersauto

import kotlinx.serialization.Serializable

@Serializable
data class MembersAutoProfile(
    val level: Int = 0,
    val grade: String = "",
    val profileImageFilename: String = "1.png",
)
