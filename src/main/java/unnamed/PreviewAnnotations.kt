/*
 * Declares reusable preview annotations: each annotation class carries one @Preview setup, so
 * putting it on a composable applies that size and background.
 */
package unnamed

import androidx.compose.ui.tooling.preview.Preview

/** Preview annotations of the design-system files (Android Studio previews only; nothing runs them). */
@Preview(showBackground = true)
annotation class PreviewMarker

@Preview(showBackground = true)
annotation class AppPreview

@Preview(showBackground = true)
annotation class ComponentPreview

@Preview(showBackground = true)
annotation class PreviewAnnotation

@Preview(widthDp = 360, heightDp = 800, showBackground = true)
annotation class PreviewNotificationAlert

@Preview(showBackground = true)
annotation class DebugPreview

/**
 * A tall 400 by 3000 dp canvas, so a long dashboard shows in full without scrolling.
 */
@Preview(widthDp = 400, heightDp = 3000, showBackground = true)
annotation class DashboardPreview

@Preview(showBackground = true)
annotation class Custom

@Preview(widthDp = 360, heightDp = 800, showBackground = true)
annotation class ScreenPreview
