/*
 * Holds one notification record for kotlinx.serialization, mapping its upper snake case JSON keys
 * onto camelCase properties.
 */
package com.ralvivo.external.safeon.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing. Only the three URL fields
 * accept null. PAGE and MSG_SEQ must decode as integers.
 */
@Serializable
data class SafeOnNotificationModel(
    @SerialName("REG_DT") // 등록일자
    val regDt: String,

    @SerialName("SEND_DT")
    val sendDt: String,

    @SerialName("TABLE_KEY")
    val tableKey: String, // 테이블 키

    @SerialName("PAGE") // 페이지
    val page: Int,

    @SerialName("MSG_TYPE") // 메세지 종류
    val msgType: String,

    @SerialName("MSG_SEQ") // 메세지고유번호
    val msgSeq: Int,

    @SerialName("TITLE")
    val title: String,

    @SerialName("CNTS")
    val cnts: String,// 내용

    @SerialName("WEB_URL")
    val webUrl: String?,

    @SerialName("STS_URL")
    val stsUrl: String?,

    @SerialName("IMG_URL")
    val imgUrl: String?,

    @SerialName("BOX_CNTS")
    val boxCnts: String,

    @SerialName("CUSTOM_DATA")
    val customData: String,

    @SerialName("OPEN_YN") // 읽음여부
    val openYn: String,
)
