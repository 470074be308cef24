/*
 * Holds fixed Compose colors as ARGB values whose top byte is alpha: 0xFF is opaque, 0x4D is
 * 77/255, about 30%, and 0x26 is 38/255, about 15%.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object AppColors2 {
    val colorValue01 = Color(0xFFF8F8F8)
    val colorValue02 = Color(0xFF00BF98)
    val colorValue03 = Color(0xFF7F73FF)
    val colorValue04 = Color(0xFF11A276)
    val colorValue05 = Color(0x4D0FCB7D)
    /**
     * Same value as colorValue02, just as colorValue10 repeats colorValue08 and colorValue11
     * repeats colorValue09.
     */
    val colorValue06 = Color(0xFF00BF98)
    val colorValue07 = Color(0x4D6856FF)
    val colorValue08 = Color(0xFF6856FF)
    val colorValue09 = Color(0xFF0FCB7D)
    val colorValue10 = Color(0xFF6856FF)
    val colorValue11 = Color(0xFF0FCB7D)
    val colorValue12 = Color(0xFF64698C)
    val colorValue13 = Color(0xFF437DEF)
    val colorValue14 = Color(0xFFFAFF14)
    val colorValue15 = Color(0x26FF5000)

    /** Background of the user's own row in the pedometer ranking. */
    fun highlightBackground(): Color = colorValue13
}
