/*
 * Serializable failure payload; missing fields fall back to code zero and a decoded default
 * message.
 */
package com.ralvivo.data.repository.bbi.server.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class CheckDeviceFailModel(
    val code: Int = 0,
    val message: String = StringDecoder.decodeString(1161003135, 1554737244, byteArrayOf(), 1351822561, false)
)
