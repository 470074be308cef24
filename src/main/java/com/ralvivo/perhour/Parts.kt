package com.ralvivo.perhour

import android.content.Context
import unnamed.R
import unnamed.StringDecoder
import java.io.File

// The parts photographed by CaptureActivity, in capture order; key names the photo's file in the capture folder.
enum class Parts(val key: String, val guide: Int, val title: Int, val subtitle: Int) {
    FRONT("front", R.drawable.perhour_guide_front, R.drawable.perhour_title_front, R.drawable.perhour_subtitle_front),
    BACK("back", R.drawable.perhour_guide_back, R.drawable.perhour_title_back, R.drawable.perhour_subtitle_back);

    fun next(): Parts? = entries.getOrNull(ordinal + 1)

    // The photo of this part, in the cache folder CaptureActivity writes to
    fun getFile(context: Context): File =
        File(File(context.cacheDir, StringDecoder.decode(1930245193, 631544950, byteArrayOf(), 545990886, 2109262030, false)), key)
}
