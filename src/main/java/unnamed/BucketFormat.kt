/*
 * Turns a GPS sample into one text record. The record holds the timestamp, latitude, longitude and
 * an accuracy bucket from toLevel, followed by a closing brace.
 */
package unnamed

/**
 * trimIndent drops the blank last line left by the trailing "\n", so the result ends in "}" with
 * no newline.
 */
fun GpsDataModel.buildSummary(): String = (""
+(time).toString() + ""
+ (lat).toString() + ""
+ (lon).toString() + ""
+ acc.toLevel()
+ "}\n"
).trimIndent()

// ============================================================
// 정확도 레벨 변환: Float → Int
// ============================================================

/**
 * GPS 정확도 값을 레벨로 변환
 *
 * @return 정확도 레벨 (0 이하 → 15, 0 초과 1 미만 → 0, ..., 70 이상 100 미만 → 14, 100 이상 → 15)
 */
private fun Float.toLevel(): Int {
    // Each lower bound is inclusive and each upper bound exclusive: 12.5 gives 7 and 4.0 gives 4.
    // NaN fails every comparison and falls through to 15.
    return if (this <= 0f) {
        // 0 또는 음수 → 15
        15
    } else if (this < 1f) {
        // 0.0 ~ 0.99 → 0
        0
    } else if (this < 2f) {
        // 1.0 ~ 1.99 → 1
        1
    } else if (this < 3f) {
        // 2.0 ~ 2.99 → 2
        2
    } else if (this < 4f) {
        // 3.0 ~ 3.99 → 3
        3
    } else if (this < 6f) {
        // 4.0 ~ 5.99 → 4
        4
    } else if (this < 8f) {
        // 6.0 ~ 7.99 → 5
        5
    } else if (this < 10f) {
        // 8.0 ~ 9.99 → 6
        6
    } else if (this < 15f) {
        // 10.0 ~ 14.99 → 7
        7
    } else if (this < 20f) {
        // 15.0 ~ 19.99 → 8
        8
    } else if (this < 25f) {
        // 20.0 ~ 24.99 → 9
        9
    } else if (this < 30f) {
        // 25.0 ~ 29.99 → 10
        10
    } else if (this < 40f) {
        // 30.0 ~ 39.99 → 11
        11
    } else if (this < 60f) {
        // 40.0 ~ 59.99 → 12
        12
    } else if (this < 70f) {
        // 60.0 ~ 69.99 → 13
        13
    } else if (this < 100f) {
        // 70.0 ~ 99.99 → 14
        14
    } else {
        // 100.0+ → 15
        15
    }
}
