package unnamed

/**
 * Scenes of the practice screen: the first scene (Full), the practice under way (TitleOnly), and the result after the
 * plug reported the practice event (Simple).
 * Each scene carries the texts SceneKt draws (as ScreenConfig does); a null button shows no bottom button.
 * The scene texts are not in the project: titles and button labels stay empty.
 */
sealed class DialogContent(
    val title: String,
    val subTitle: String?,
    val button: String?,
    val textButton: String?
) {
    object FullDialogContent : DialogContent(title = "", subTitle = null, button = "", textButton = null)
    object TitleOnlyDialogContent : DialogContent(title = "", subTitle = null, button = null, textButton = null)
    object SimpleDialogContent : DialogContent(title = "", subTitle = null, button = "", textButton = null)
}
