/*
 * Immutable contact record whose registration flag defaults to false.
 */
package unnamed

data class Contact(
    val name: String,
    val phoneNumber: String,
    val isRegistered: Boolean = false
)
