package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * 已选联系人界面的重组入口。
 *
 * 以保存的状态、回调和变更标记重新调用 [ContactsScreen]。
 *
 * @param contacts 联系人列表。
 * @param dialogStateHolder 对话框状态持有器。
 * @param canSubmitContacts 是否允许提交。
 * @param inputContact 获取输入框内容的函数。
 * @param queryContact 输入变化时触发查询的回调。
 * @param selectedContacts 当前已选联系人。
 * @param selectContact 选择候选项的回调。
 * @param removeSelectedContact 从已选列表中移除的回调。
 * @param isSelectionExceedLimit 判断选择是否超过上限的函数。
 * @param getContactsJson 提供 JSON 结果的函数。
 * @param setResultOk 接收提交结果的回调。
 * @param finish 结束界面的回调。
 * @param changed 第一组变更标记。
 * @param changed1 第二组变更标记。
 */
class ContactsScreenContent(
  private val contacts: List<Contact>,
  private val dialogStateHolder: DialogStateHolder<Boolean>,
  private val canSubmitContacts: Boolean,
  private val inputContact: () -> String,
  private val queryContact: (String) -> Unit,
  private val selectedContacts: List<Contact>,
  private val selectContact: (Contact) -> Unit,
  private val removeSelectedContact: (Contact) -> Unit,
  private val isSelectionExceedLimit: () -> Boolean,
  private val getContactsJson: () -> String,
  private val setResultOk: (String) -> Unit,
  private val finish: () -> Unit,
  private val changed: Int,
  private val changed1: Int,
) : (Composer?, Int) -> Unit {

  override fun invoke(composer: Composer?, flags: Int) {
    renderContent(composer, flags)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun renderContent(composer: Composer?, flags: Int) {
    ContactsScreen(
      contacts = contacts,
      dialogStateHolder = dialogStateHolder,
      canSubmitContacts = canSubmitContacts,
      inputContact = inputContact,
      queryContact = queryContact,
      selectedContacts = selectedContacts,
      selectContact = selectContact,
      removeSelectedContact = removeSelectedContact,
      isSelectionExceedLimit = isSelectionExceedLimit,
      getContactsJson = getContactsJson,
      setResultOk = setResultOk,
      finish = finish,
      composer,
      updateChangedFlags(
        changed or (if (StringDecoder.decode(653060607, 2021530260, -101115301, 1081310896, byteArrayOf(-103), false)
            .toInt() <= 0
        ) 0 else 1)
      ),
      updateChangedFlags(changed1),
    )
  }
}
