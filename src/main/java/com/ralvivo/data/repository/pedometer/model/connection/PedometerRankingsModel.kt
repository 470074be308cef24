package com.ralvivo.data.repository.pedometer.model.connection

import kotlinx.serialization.Serializable
import unnamed.STLaxm

/**
 * 만보기 랭킹 정보
 */
@Serializable
data class PedometerRankingsModel(
    val myRank: Int = 0,
    val myNickName: String = STLaxm.STLayh(610954434, ByteArray(0), 1228426670, 1071437447, 1773829635, false),
    val steps: Int = 0,
    val smombieRate: Int = 0,
    val profileImageFilename: String? = null,
    val totalParticipantCount: Int = 0,
    val rankers: List<PedometerRankerModel> = emptyList(),
)
