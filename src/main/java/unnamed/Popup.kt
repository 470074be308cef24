/*
 * Describes a message for the UI, either a plain toast or a one-button dialog with confirm and
 * cancel callbacks.
 */
package unnamed

sealed class Popup {

    data class Toast(val message: String) : Popup()

    data class OneButtonDialog(
        val title: String = "",
        val message: String? = null,
        val buttonTitle: String = "",
        val onConfirm: () -> Unit = {},
        val onCancel: () -> Unit = {}
    ) : Popup()
}
