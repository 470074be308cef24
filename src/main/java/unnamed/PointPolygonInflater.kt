package unnamed

import android.graphics.Point

// ============================================================
// 상수 정의
// ============================================================

/**
 * 인플레이션 비율 상수
 */
const val SIZE_LARGE = 15    // 큰 화면용 확장 비율
const val CONTRACT_SIZE_LARGE = 0    // 큰 화면용 축소 비율
const val SIZE_SMALL = 5     // 작은 화면용 확장 비율
const val CONTRACT_SIZE_SMALL = 0    // 작은 화면용 축소 비율

private fun isInBounds(rect: Array<Point>): Boolean {
    rect.forEach { if (it.x < 0 || it.y < 0) return false }
    return true
}

private fun expandPoints(
    points: Array<Point>,
    screenSize: Double,
    largeScreenFlag: Boolean
): Array<Point> {
    // ============================================================
    // 픽셀 오프셋 계산: Double/Int
    // ============================================================
    
    /**
     * 가로 오프셋 계산
     * 
     * 계산 과정:
     * 1. 큰 화면이면 더 큰 비율 사용
     * 2. 비율에 scaleForWidth 결과를 곱한 뒤 Int 변환
     */
    val xOffset = (when (largeScreenFlag) {
        true -> SIZE_LARGE.toDouble()
        false -> SIZE_SMALL.toDouble()
    } *
        scaleForWidth(screenSize)).toInt()
    
    /**
     * 세로 오프셋 계산
     * 
     * 계산 과정:
     * 1. 큰 화면이면 더 큰 비율 사용
     * 2. 비율에 scaleForHeight 결과를 곱한 뒤 Int 변환
     */
    val yOffset = (when (largeScreenFlag) {
        true -> SIZE_LARGE.toDouble()
        false -> SIZE_SMALL.toDouble()
    } *
        scaleForHeight(screenSize)).toInt()
    
    // ============================================================
    // 좌표 변경: 4개 점 확장
    // ============================================================
    
    /**
     * 확장 로직:
     * 1. 원본 좌표 복사 (Point 새로 생성)
     * 2. 0, 1번 점: 왼쪽, 위로 이동
     * 3. 2, 3번 점: 오른쪽, 아래로 이동
     */
    var rectPoints = Array(points.size) { Point(points[it]) }
    
    rectPoints[0].x -= xOffset   // 왼쪽 위로
    rectPoints[0].y -= yOffset
    rectPoints[1].x -= xOffset   // 왼쪽 위로
    rectPoints[1].y -= yOffset
    rectPoints[2].x += xOffset   // 오른쪽 아래로
    rectPoints[2].y += yOffset
    rectPoints[3].x += xOffset   // 오른쪽 아래로
    rectPoints[3].y += yOffset
    
    // 음수 좌표가 생기면 원래 좌표로 되돌림
    if (!isInBounds(rectPoints)) rectPoints = points
    
    return rectPoints
}

private fun contractPoints(
    rectPoints: Array<Point>,
    screenSize: Double,
    largeScreenFlag: Boolean
): Array<Point> {
    // ============================================================
    // 픽셀 오프셋 재계산: Double/Int
    // ============================================================
    
    /**
     * 가로 오프셋 재계산
     * 
     * 재계산 과정:
     * 1. 화면 크기에 따른 축소 비율 사용 (현재 두 비율 모두 0)
     * 2. 비율에 scaleForHeight 결과를 곱한 뒤 Int 변환
     */
    val xOffset = (when (largeScreenFlag) {
        true -> CONTRACT_SIZE_LARGE.toDouble()
        false -> CONTRACT_SIZE_SMALL.toDouble()
    } *
        scaleForHeight(screenSize)).toInt()
    
    /**
     * 세로 오프셋 재계산
     * 
     * 재계산 과정:
     * 1. 화면 크기에 따른 축소 비율 사용 (현재 두 비율 모두 0)
     * 2. 비율에 scaleForWidth 결과를 곱한 뒤 Int 변환
     */
    val yOffset = (when (largeScreenFlag) {
        true -> CONTRACT_SIZE_LARGE.toDouble()
        false -> CONTRACT_SIZE_SMALL.toDouble()
    } *
        scaleForWidth(screenSize)).toInt()

    // ============================================================
    // 좌표 변경: 4개 점 이동
    // ============================================================
    
    /**
     * 이동 로직:
     * 1. 원본 좌표 복사 (Point 새로 생성)
     * 2. 0, 3번 점: 왼쪽, 아래로 이동
     * 3. 1, 2번 점: 오른쪽, 위로 이동
     */
    var newRectPoints = Array(rectPoints.size) { Point(rectPoints[it]) }

    newRectPoints[0].x -= xOffset   // 왼쪽 아래로
    newRectPoints[0].y += yOffset
    newRectPoints[1].x += xOffset   // 오른쪽 위로
    newRectPoints[1].y -= yOffset
    newRectPoints[2].x += xOffset   // 오른쪽 위로
    newRectPoints[2].y -= yOffset
    newRectPoints[3].x -= xOffset   // 왼쪽 아래로
    newRectPoints[3].y += yOffset
    
    // 음수 좌표가 생기면 원래 좌표로 되돌림
    if (!isInBounds(newRectPoints)) newRectPoints = rectPoints
    
    return newRectPoints
}

fun Array<Point>.inflatePoints(
    screenSize: Double,
    largeScreenFlag: Boolean
): Array<Point> {
    val xPoints: Array<Point> = expandPoints(this, screenSize, largeScreenFlag)
    val yPoints: Array<Point> = contractPoints(xPoints, screenSize, largeScreenFlag)
    return yPoints
}
