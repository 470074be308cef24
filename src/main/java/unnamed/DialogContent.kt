package unnamed

/**
 * Scenes of the practice screen: the first scene (Full), the practice under way (TitleOnly), and the result after the
 * plug reported the practice event (Simple).
 */
sealed class DialogContent {
    object FullDialogContent : DialogContent()
    object TitleOnlyDialogContent : DialogContent()
    object SimpleDialogContent : DialogContent()
}
