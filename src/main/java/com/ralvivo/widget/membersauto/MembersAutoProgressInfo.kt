package com.ralvivo.widget.membersauto

import kotlinx.serialization.Serializable

/**
 *
 * 진행정보 (멤버스오토)
 */
@Serializable
data class MembersAutoProgressInfo(
    /** 총주행거리 */
    val distance: Double = 0.0,
    /** 블루카드 개수 */
    val perfectGreenCount: Int = 0,
    /** 방어운전 */
    val regulationSpeedPercentAverage: Int? = 0,
)
