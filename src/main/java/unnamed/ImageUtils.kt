package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import java.io.ByteArrayOutputStream

fun Bitmap.compressToJpeg(quality: Int): ByteArray {
    return ByteArrayOutputStream().use { out ->
        // bitmap jpeg
        compress(
            /* format = */
            Bitmap.CompressFormat.JPEG,
            /* quality = */
            quality,
            /* stream = */
            out
        )
        // 주어진 stream bytearray return
        out.toByteArray()
    }
}

// VectorDrawable Bitmap
fun VectorDrawable.toBitmap(): Bitmap {
    // width , height
    val width = intrinsicWidth
    val height = intrinsicHeight
    // bitmap 껍데기 생성 argb 8888
    // a-r-g-b 각 8bit, 총 32bit
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    // bitmap 주입
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
