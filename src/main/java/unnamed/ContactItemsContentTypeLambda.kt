package unnamed

import kotlin.jvm.internal.Lambda

// Maps a list index to the content type of the item at that index.
class ContactItemsContentTypeLambda(val contentType: (Any?) -> Any?, val items: List<Any?>) : Lambda<Any?>(1), Function1<Number, Any?> {
  override fun invoke(index: Number): Any? = contentType(items[MethodProxy.call(index, MethodProxy.INT_VALUE,
    arrayOfNulls<Any>(if (EncodedStrings.decode(byteArrayOf(40), 954552824, -804592642, -1842302350, -152276480, false).toInt() <= 1) 0 else 1)) as Int])
}
