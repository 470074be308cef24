/*
 * Contract for receiving nullable values under string keys through five separate setters.
 */
package unnamed

interface AttributeSink {
    fun setAttribute(key: String, value: Any?)

    fun setOption(key: String, value: Any?)

    fun setExtra(key: String, value: Any?)

    fun setMetadata(key: String, value: Any?)

    fun setTag(key: String, value: Any?)
}
