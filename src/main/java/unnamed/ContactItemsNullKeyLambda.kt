package unnamed

import kotlin.jvm.internal.Lambda

// Default content type for the contact items: none for every contact.
object ContactItemsNullKeyLambda : Lambda<Any?>(1), Function1<Any?, Any?> { override fun invoke(item: Any?): Any? = null }
