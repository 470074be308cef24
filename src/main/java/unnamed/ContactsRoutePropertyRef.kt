/*
 * A bound property reference on a ContactViewModel. Each get reads searchQuery from the receiver
 * anew, so every read returns whatever the property holds at that moment.
 */
package unnamed

import com.ralvivo.ui.contacts.ContactViewModel
import kotlin.jvm.internal.PropertyReference0Impl

internal class ContactsRoutePropertyRef constructor(receiver: Any?) : PropertyReference0Impl(
    receiver,
    ContactViewModel::class.java,
    Strings.decode3KeysBytesThird(-819676823, -1783262471, byteArrayOf(), -1814591680, false),
    Strings.decode3KeysBytesThird(1600449646, 1009265585, byteArrayOf(), -867138191, false),
    0
) {
    override fun get(): Any? = (receiver as ContactViewModel).searchQuery
}
