/*
 * Returns true only when the decoded string parses to an integer above 1. Non-numeric text throws
 * NumberFormatException.
 */
package unnamed

/**
 * @see ContactsScreenPreviewEntry
 */
object ContactsPreviewCanSubmitProvider : () -> Boolean {

  override fun invoke(): Boolean {
    return StringDecoder.decode(
      byteArrayOf(-107),
      940348446,
      576860567,
      1519407770,
      false,
    ).toInt() > 1
  }
}
