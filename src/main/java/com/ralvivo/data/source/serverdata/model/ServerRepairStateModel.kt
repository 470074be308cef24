/*
 * Serializable server repair state carrying three strings: flag, start and end.
 */
package com.ralvivo.data.source.serverdata.model

import kotlinx.serialization.Serializable

@Serializable
data class ServerRepairStateModel (
    val flag : String,
    val start : String,
    val end : String
)
