/*
 * Implements (Composer?, Int) -> Unit so the runtime can rerun it; the incoming flags argument is
 * never read.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * 已选联系人界面预览的重组入口。
 *
 * 以保存的变更标记重新调用 [ContactsScreenPreviewEntry]。
 *
 * @param changed 变更标记。
 */
class ContactsScreenPreviewContent(
  private val changed: Int,
) : (Composer?, Int) -> Unit {

  override fun invoke(composer: Composer?, flags: Int) {
    renderPreview(composer, flags)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun renderPreview(composer: Composer?, flags: Int) {
    // Bit 0 is ORed in only when the decoded number is positive, so a stored 6 becomes 7.
    // Non-numeric text throws.
    ContactsScreenPreviewEntry(
      composer,
      updateChangedFlags(
        changed or (if (StringDecoder.decode(1788478147, 1550958708, byteArrayOf(44), -1265245754, false)
            .toInt() <= 0
        ) 0 else 1)
      ),
    )
  }
}
