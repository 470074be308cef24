/*
 * Bundles device details, model version and outputs, and speed traces from before and after an
 * accident into one serializable record; phone fields default from Build when not supplied.
 */
package com.ralvivo.bbi.crashdetector.model

import android.os.Build
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * Default values fill any properties left out when constructing, so an unset speed list is an
 * empty JSON array, not null.
 */
@Serializable
data class AccidentAdditionalData(
    // 手机操作系统版本
    val phoneOs: String = "Android ${Build.VERSION.SDK_INT}",

    // 手机型号
    val phoneModel: String = Build.MODEL,

    // 模型版本
    val modelVersion: String = "2.1.0",

    // 模型输出归一化值
    val modelNorm: Float = 0.0f,

    // 模型评分结果
    val modelScore: Float = 0.0f,

    // 事故发生前一段时间汽车车速变化列表
    val beforeSpeedData: JsonArray = JsonArray(emptyList()),

    // 事故发生后一段时间汽车车速变化列表
    val afterSpeedData: JsonArray = JsonArray(emptyList())
)
