/*
 * Returns a decoded string as the preview's input text, with no parsing or checks.
 */
package unnamed

/**
 * @see ContactsScreenPreviewEntry
 */
object ContactsPreviewInputContactProvider : () -> String {

  override fun invoke(): String {
    return StringDecoder.decode(
      -1126912057,
      byteArrayOf(),
      -265569461,
      2027297568,
      -887973579,
      false,
    )
  }
}
