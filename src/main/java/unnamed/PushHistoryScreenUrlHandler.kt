/*
 * A (String?) -> Unit whose invoke ignores the url, null or not, and does nothing.
 */
package unnamed

object PushHistoryScreenUrlHandler : (String?) -> Unit {
    override fun invoke(url: String?) {

    }
}
