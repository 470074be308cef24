package com.ralvivo.data.repository.swp.configuration.model

import kotlinx.serialization.Serializable

/**
 * SWP 用户数据(设备识别码及令牌)
 */
@Serializable
data class SwpUserDataModel(
    val deviceId: String, // 设备识别码
    val token: String, // 用户令牌
)
