package unnamed

import androidx.compose.ui.graphics.Color

object ColorTheme {
    val white: Color = Color(ColorPalette.White)
    val lightGrey: Color = Color(ColorPalette.LightGrey)
    val grey200: Color = Color(ColorPalette.Grey200)
    val grey400: Color = Color(ColorPalette.Grey400)
    val grey600: Color = Color(ColorPalette.Grey600)
    val grey700: Color = Color(ColorPalette.Grey700)
    val grey800: Color = Color(ColorPalette.Grey800)
    val midGrey: Color = Color(ColorPalette.MidGrey)
    val darkGrey: Color = Color(ColorPalette.DarkGrey)
    val shadow: Color = Color(ColorPalette.Shadow)
    val red: Color = Color(ColorPalette.Red)

    // Fill of the solid buttons: the brand orange
    val primary: Color = Color(BrandColors.Orange)

    // Notification card: send time, body text; outline of line buttons
    fun dateColor(): Color = grey700

    fun bodyColor(): Color = midGrey

    fun outlineColor(): Color = grey600

    // Pedometer screen: body text, secondary text, lines, subtitles, captions, chips and card shadows
    val textColor: Color = darkGrey

    fun textColor(): Color = textColor

    val textGrey: Color = grey700

    val border: Color = grey400

    val dividerColor: Color = grey200

    val greenText: Color = AppColors2.colorValue04

    fun subtitleColor(): Color = midGrey

    fun captionColor(): Color = grey700

    fun shadowColor(): Color = shadow

    fun chipBackground(): Color = darkGrey

    // Bonding screen: title subtexts, the fail scene's contact hint, the check list's granted / pending labels
    val subTextColor: Color = midGrey

    val infoIcon: Color = grey700

    val infoText: Color = grey700

    fun activeTextColor(): Color = grey700

    fun inactiveTextColor(): Color = darkGrey

    // Scroll bar of ColumnWithScrollBar
    fun scrollBarColor(): Color = grey600

    // Color definitions as individual constants
    object ColorPalette {
        const val White = 0xFFFFFFFFL          // #FFFFFFFF
        const val LightGrey = 0xFFFAFAFAL      // #FFFAFAFA
        const val Grey200 = 0xFFF2F2F2L        // #FFF2F2F2
        const val Grey400 = 0xFFE6E6E6L        // #FFE6E6E6
        const val Grey600 = 0xFFCCCCCCL        // #FFCCCCCC
        const val Grey700 = 0xFF999999L        // #FF999999
        const val Grey800 = 0xFF808080L        // #FF808080
        const val MidGrey = 0xFF666666L        // #FF666666
        const val DarkGrey = 0xFF333333L       // #FF333333
        const val Shadow = 0x66000000          // #66000000
        const val Red = 0xFFFF5000L            // #FFFF5000
    }
}
