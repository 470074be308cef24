/*
 * Holds the server health response, decoded with kotlinx.serialization, mapping snake_case JSON
 * keys to per-platform version strings plus a required repair state.
 */
package com.ralvivo.data.source.serverdata.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.STLaxm

/**
 * Missing version keys fall back to STLaxm call results, with iOS and Android using identical
 * arguments; repair has no default, so decoding fails when that key is absent.
 */
@Serializable
internal data class ServerHealthStateModel(
    @SerialName("web_version")
    val webVersion: String = STLaxm.STLaye(954307374, -1390151307, byteArrayOf(), 2125582663, false),
    @SerialName("ios_version")
    val iosVersion: String = STLaxm.STLaya(-1835804702, byteArrayOf(), -1961588592, false),
    @SerialName("aos_version")
    val androidVersion: String = STLaxm.STLaya(-1835804702, byteArrayOf(), -1961588592, false),
    /**
     * 점검 상태
     */
    @SerialName("repair")
    val repairState: ServerRepairStateModel,
)
