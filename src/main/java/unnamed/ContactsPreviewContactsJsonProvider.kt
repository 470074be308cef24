/*
 * Returns the decoded string unchanged as the preview's contacts JSON on each call.
 */
package unnamed

/**
 * @see ContactsScreenPreviewEntry
 */
object ContactsPreviewContactsJsonProvider : () -> String {

  override fun invoke(): String {
    return StringDecoder.decode(
      -118212639,
      -817905329,
      byteArrayOf(),
      -1311431183,
      false,
    )
  }
}
