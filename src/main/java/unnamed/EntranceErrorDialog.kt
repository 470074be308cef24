/*
 * Holds an error dialog's title, message, button text and confirm callback; title and button text
 * default to STLaxm results.
 */
package unnamed

data class EntranceErrorDialog(
    val title: String = STLaxm.STLayh(1574871369, byteArrayOf(), 1096145728, -1562361847, 1526601702, false),
    val message: String,
    val buttonTitle: String = STLaxm.STLayg(byteArrayOf(), -930398940, -427523552, -1668470223, 873710392, false),
    val onConfirm: () -> Unit,
)
