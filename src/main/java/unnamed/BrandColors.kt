/*
 * Brand colors as Android ARGB ints; Orange and Green are parsed from hex once, when the object
 * initializes.
 */
package unnamed

import android.graphics.Color

object BrandColors {
    const val White = Color.WHITE
    const val Black = Color.BLACK
    
    val Orange = Color.parseColor("#FF4600")
    val Green = Color.parseColor("#3FD400")
}
