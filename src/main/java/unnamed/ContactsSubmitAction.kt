package unnamed

/**
 * 提交当前选中的联系人集合：把 [getContactsJson] 提供的 JSON 字符串交给 [setResultOk]。
 *
 * @param setResultOk 接收提交结果的回调。
 * @param getContactsJson 提供已选联系人的 JSON 字符串。
 */
class ContactsSubmitAction(
  private val setResultOk: (String) -> Unit,
  private val getContactsJson: () -> String,
) : () -> Unit {

  override fun invoke() {
    submitResult()
  }

  private fun submitResult() {
    val result = getContactsJson()
    setResultOk(result)
  }
}
