package unnamed

import androidx.compose.ui.text.font.FontFamily

/** The app's text font (the typography composables' family); the app ships no font files, so it is the system family. */
object AppFonts {
    @get:JvmName("primaryFontFamilyValue")
    val primaryFontFamily: FontFamily = FontFamily.Default

    fun getPrimaryFontFamily(): FontFamily = primaryFontFamily

    /** The numbers' family (step counts, percentages). */
    val secondaryFontFamily: FontFamily = FontFamily.Default
}
