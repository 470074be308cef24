/*
 * Turns a list index into a content type. It looks up the item at that index and passes it to the
 * stored contentType function, and invoke unboxes the raw index first.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContactsScreenItemContentType : Lambda<Any?>, Function1<Any?, Any?> {
    private val contentType: (Any?) -> Any?
    private val items: List<Any?>
    public constructor(contentType: (Any?) -> Any?, items: List<Any?>) : super(1) {
        this.contentType = contentType
        this.items = items
    }

    /**
     * An index outside items throws IndexOutOfBoundsException; for example, index 3 on a
     * three-item list.
     */
    public fun contentTypeAt(index: Int): Any? = this.contentType.invoke(this.items.get(index))

    override fun invoke(rawIndex: Any?): Any? = contentTypeAt(
        CallDispatcher.dispatch(
            rawIndex as Number,
            CallDispatcher.INT_VALUE_CALL,
            arrayOfNulls<Any>(if (Integer.parseInt(Strings.decode4KeysBytesSecond(1454850094, byteArrayOf(80), 1982841299, -1574060554, 1102370129, false)) <= 1) 0 else 1)
        ) as Int
    )
}
