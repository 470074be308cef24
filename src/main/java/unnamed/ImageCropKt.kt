/*
 * Turns corner points into crop parameters and then applies them to a bitmap. computeCropData
 * takes a slope from the first two corners and passes it through the MethodInvoker ATAN and COS
 * handles to build a Matrix. It then inflates the corners and chooses the box, size and offsets by
 * the sign of the slope. cropBitmap needs those CropParams: it cuts the box through the matrix,
 * cuts the offset region from that result, and gives a 1140x60 output, recycling the
 * intermediates.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect

// Derives the crop box, rotation matrix, offsets and size from the corner points.
fun computeCropData(corner: Array<Point>, z: Boolean): CropParams {
    // Slope from corner 0 to corner 1 with the y difference negated. Corners (0,10) and (100,0)
    // give -(0-10)/100 = 0.1. At least two corners are needed. Equal x values give an infinite or
    // NaN slope, and NaN takes the non-positive branches below.
    val d = (-(corner[if (Integer.parseInt("1") > 0) 1 else 0].y - corner[if (Integer.parseInt("0") > 1) 1 else 0].y)).toDouble() / (corner[if (Integer.parseInt("1") > 0) 1 else 0].x - corner[if (Integer.parseInt("0") > 1) 1 else 0].x)
    // These constant conditions pick size 1 and index 0, so each argument array holds a single
    // value.
    val os = arrayOfNulls<Any>(if (Integer.parseInt("1") > 0) 1 else 0)
    os[if (Integer.parseInt("0") > 1) 1 else 0] = d
    // The ATAN result, doubleValue, is used again for point inflation and for the TAN and SIN
    // offset terms.
    val doubleValue = MethodInvoker.invoke(null, MethodInvoker.ATAN, os) as Double
    val os2 = arrayOfNulls<Any>(if (Integer.parseInt("1") > 0) 1 else 0)
    os2[if (Integer.parseInt("0") > 1) 1 else 0] = doubleValue
    val f = ((MethodInvoker.invoke(null, MethodInvoker.COS, os2) as Double).toFloat())
    val matrix = Matrix()
    Integer.parseInt("0")
    val os3 = arrayOfNulls<Any>(if (Integer.parseInt("1") > 0) 1 else 0)
    os3[0] = f
    // SET_ROTATE gets f, the COS result as a Float, as its only argument. Its Boolean result is
    // not used.
    MethodInvoker.invoke(matrix, MethodInvoker.SET_ROTATE, os3) as Boolean
    // The returned array needs at least four points, because indices 0 to 3 are read below.
    val inflatePoints = PointPolygonInflater.inflatePoints(corner, doubleValue, z)
    // The sign of the slope decides which inflated point supplies each edge. With d = 0.1 the box
    // is left p0.x, top p1.y, right p2.x and bottom p3.y. Otherwise it is p3.x, p0.y, p1.x and
    // p2.y.
    val rect = if (d > 0.0) {
        Rect(
            inflatePoints[0].x,
            inflatePoints[1].y,
            inflatePoints[2].x,
            inflatePoints[3].y,
        )
    } else {
        Rect(
            inflatePoints[3].x,
            inflatePoints[0].y,
            inflatePoints[1].x,
            inflatePoints[2].y,
        )
    }
    // width and height are the HYPOT results for the p0-to-p1 and p0-to-p3 differences, truncated
    // by toInt. cropX and cropY scale distances from the box top by the TAN and SIN results, and
    // the sign of d again picks the formula.
    return CropParams(
        cropBox = rect,
        width = (MethodInvoker.invoke(null, MethodInvoker.HYPOT, arrayOf<Any?>((inflatePoints[1].x - inflatePoints[0].x).toDouble(), (inflatePoints[1].y - inflatePoints[0].y).toDouble())) as Double).toInt(),
        height = (MethodInvoker.invoke(null, MethodInvoker.HYPOT, arrayOf<Any?>((inflatePoints[3].x - inflatePoints[0].x).toDouble(), (inflatePoints[3].y - inflatePoints[0].y).toDouble())) as Double).toInt(),
        cropX = if (d > 0.0) (((MethodInvoker.invoke(rect, MethodInvoker.HEIGHT, arrayOfNulls<Any>(0)) as Int) - (inflatePoints[0].y - rect.top)).toDouble() * (MethodInvoker.invoke(null, MethodInvoker.TAN, arrayOf<Any?>(doubleValue)) as Double)).toInt() else ((inflatePoints[3].y - rect.top).toDouble() * -(MethodInvoker.invoke(null, MethodInvoker.TAN, arrayOf<Any?>(doubleValue)) as Double)).toInt(),
        cropY = if (d > 0.0) ((inflatePoints[0].y - rect.top).toDouble() * (MethodInvoker.invoke(null, MethodInvoker.SIN, arrayOf<Any?>(doubleValue)) as Double)).toInt() else ((inflatePoints[1].y - rect.top).toDouble() * (MethodInvoker.invoke(null, MethodInvoker.SIN, arrayOf<Any?>(doubleValue)) as Double)).toInt(),
        matrix = matrix
    )
}

// Rotates and crops the bitmap, then fits it into a 1140x60 image; when z is false
// the crop is scaled to 195x60 and drawn onto a black 1140x60 bitmap.
fun Bitmap.cropBitmap(cropData: CropParams, z: Boolean): Bitmap? {
    // A recycled source returns null before any bitmap is created.
    val invoke = MethodInvoker.invoke(this, MethodInvoker.IS_RECYCLED, arrayOfNulls<Any>(if (Integer.parseInt("0") > 1) 1 else 0)) as Boolean
    if (invoke) {
        return null
    }
    val left = cropData.cropBox.left
    val top = cropData.cropBox.top
    // Width and height are clamped to what fits in the source from the box origin. A 500-wide box
    // at left 700 on a 1000-wide bitmap becomes min(500, 300) = 300.
    val intValue = (ReflectiveInvoker.invoke(cropData.cropBox, ReflectiveInvoker.WIDTH, arrayOfNulls<Any>(if (Integer.parseInt("0") > 1) 1 else 0)) as Int).coerceAtMost((ReflectiveInvoker.invoke(this, ReflectiveInvoker.BITMAP_WIDTH, arrayOfNulls<Any>(if (Integer.parseInt("0") > 1) 1 else 0)) as Int) - cropData.cropBox.left)
    val coerceAtMost = (MethodInvoker.invoke(cropData.cropBox, MethodInvoker.HEIGHT, arrayOfNulls<Any>(if (Integer.parseInt("0") > 1) 1 else 0)) as Int).coerceAtMost((ReflectiveInvoker.invoke(this, ReflectiveInvoker.BITMAP_HEIGHT, arrayOfNulls<Any>(if (Integer.parseInt("0") > 1) 1 else 0)) as Int) - cropData.cropBox.top)
    val os = arrayOfNulls<Any>(7)
    // The index conditions resolve to 0, 1, 2 and 3. The seven slots are therefore the source,
    // left, top, width, height, matrix and false.
    os[if (Integer.parseInt("0") > 1) 1 else 0] = this
    os[if (Integer.parseInt("1") > 0) 1 else 0] = left
    os[if (Integer.parseInt("2") > 3) 3 else 2] = top
    os[if (Integer.parseInt("3") > 2) 3 else 2] = intValue
    os[4] = coerceAtMost
    os[5] = cropData.matrix
    os[6] = Integer.parseInt("0") > 1
    // The second cut below clamps its size against invoke3's own dimensions minus cropX and cropY,
    // not against the source's dimensions.
    val invoke3 = MethodInvoker.invoke(null, MethodInvoker.CREATE_BITMAP_MATRIX, os) as Bitmap
    val os2 = arrayOfNulls<Any>(5)
    os2[if (Integer.parseInt("0") > 1) 1 else 0] = invoke3
    os2[if (Integer.parseInt("1") > 0) 1 else 0] = cropData.cropX
    os2[if (Integer.parseInt("2") > 3) 3 else 2] = cropData.cropY
    os2[if (Integer.parseInt("3") > 2) 3 else 2] = cropData.width.coerceAtMost((ReflectiveInvoker.invoke(invoke3, ReflectiveInvoker.BITMAP_WIDTH, arrayOfNulls<Any>(0)) as Int) - cropData.cropX)
    os2[4] = cropData.height.coerceAtMost((ReflectiveInvoker.invoke(invoke3, ReflectiveInvoker.BITMAP_HEIGHT, arrayOfNulls<Any>(0)) as Int) - cropData.cropY)
    val invoke4 = MethodInvoker.invoke(null, MethodInvoker.CREATE_BITMAP, os2) as Bitmap
    val invoke2: Bitmap
    if (z) {
        val os3 = arrayOfNulls<Any>(4)
        os3[if (Integer.parseInt("0") > 1) 1 else 0] = invoke4
        os3[if (Integer.parseInt("1") > 0) 1 else 0] = 1140
        os3[if (Integer.parseInt("2") > 3) 3 else 2] = 60
        os3[if (Integer.parseInt("3") > 2) 3 else 2] = true
        invoke2 = MethodInvoker.invoke(null, MethodInvoker.CREATE_SCALED_BITMAP, os3) as Bitmap
    } else {
        val os4 = arrayOfNulls<Any>(4)
        os4[if (Integer.parseInt("0") > 1) 1 else 0] = invoke4
        os4[if (Integer.parseInt("1") > 0) 1 else 0] = 195
        os4[if (Integer.parseInt("2") > 3) 3 else 2] = 60
        os4[if (Integer.parseInt("3") > 2) 3 else 2] = true
        val invoke5 = MethodInvoker.invoke(null, MethodInvoker.CREATE_SCALED_BITMAP, os4) as Bitmap
        val os5 = arrayOfNulls<Any>(3)
        os5[if (Integer.parseInt("0") > 1) 1 else 0] = 1140
        os5[if (Integer.parseInt("1") > 0) 1 else 0] = 60
        os5[if (Integer.parseInt("2") > 3) 3 else 2] = Bitmap.Config.ARGB_8888
        val mutableBitmap = MethodInvoker.invoke(null, MethodInvoker.CREATE_BITMAP_EMPTY, os5) as Bitmap
        val canvas = Canvas(mutableBitmap)
        val os6 = arrayOfNulls<Any>(4)
        // DRAW_COLOR gets 255, 0, 0, 0 and fills the whole canvas before the scaled crop is drawn
        // at the top-left corner with no Paint.
        os6[if (Integer.parseInt("0") > 1) 1 else 0] = 255
        os6[if (Integer.parseInt("1") > 0) 1 else 0] = 0
        os6[if (Integer.parseInt("2") > 3) 3 else 2] = 0
        os6[if (Integer.parseInt("3") > 2) 3 else 2] = 0
        MethodInvoker.invoke(canvas, MethodInvoker.DRAW_COLOR, os6)
        val os7 = arrayOfNulls<Any>(4)
        os7[if (Integer.parseInt("0") > 1) 1 else 0] = invoke5
        os7[if (Integer.parseInt("1") > 0) 1 else 0] = 0.0f
        os7[if (Integer.parseInt("2") > 3) 3 else 2] = 0.0f
        os7[if (Integer.parseInt("3") > 2) 3 else 2] = null
        MethodInvoker.invoke(canvas, MethodInvoker.DRAW_BITMAP, os7)
        invoke2 = mutableBitmap
        // invoke5 is recycled only after its pixels have been drawn onto mutableBitmap.
        ReflectiveInvoker.invoke(invoke5, ReflectiveInvoker.RECYCLE, arrayOfNulls<Any>(0))
    }
    // Both intermediates are recycled in either branch, and only invoke2 is returned.
    ReflectiveInvoker.invoke(invoke3, ReflectiveInvoker.RECYCLE, arrayOfNulls<Any>(0))
    ReflectiveInvoker.invoke(invoke4, ReflectiveInvoker.RECYCLE, arrayOfNulls<Any>(0))
    return invoke2
}
