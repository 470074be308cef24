/*
 * Holds a deep link's value, additional text and deferred flag; string defaults come from
 * StringCipher.
 */
package unnamed

data class DeepLinkData(
    val value : String = StringCipher.decryptDefault(805610985, 1445695152, byteArrayOf(), false),
    val additional : String = StringCipher.decryptDefault(805610985, 1445695152, byteArrayOf(), false),
    val isDeferred : Boolean = false
)
