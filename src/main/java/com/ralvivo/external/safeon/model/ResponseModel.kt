/*
 * Defines the deserialized response body: a status string plus notifications read from the JSON
 * key "LIST".
 */
package com.ralvivo.external.safeon.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ResponseModel(
    val status: String,
    @SerialName("LIST")
    val list: List<SafeOnNotificationModel>,
)
