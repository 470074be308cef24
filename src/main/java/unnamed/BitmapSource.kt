package unnamed

import android.content.Context
import android.graphics.Bitmap

/** Custom push data that carries a thumbnail image URL; the image is fetched through HttpClient's bitmap cache. */
interface BitmapSource {
    val thumbnail: String

    fun isCached(): Boolean = thumbnail.isNotBlank()

    suspend fun loadBitmap(context: Context): Bitmap? = HttpClient.getBitmapWithCache(context, thumbnail)
}
