/*
 * Models a serialized response with a success flag, error message and payload.
 */
package com.ralvivo.widget.membersauto

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when any field is missing from the input.
 */
@Serializable
data class MembersAutoResponse(
    val isSuccess: Boolean = false,
    val errMsg: String = "",
    val payload: MembersAutoPayload = MembersAutoPayload()
)
