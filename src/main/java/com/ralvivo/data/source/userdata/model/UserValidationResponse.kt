/*
 * Serializable data class that wraps a single string property named encrypted.
 */
package com.ralvivo.data.source.userdata.model

import kotlinx.serialization.Serializable

@Serializable
data class UserValidationResponse(
    val encrypted: String
)
