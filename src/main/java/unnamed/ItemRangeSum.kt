/*
 * Returns a notification's tableKey plus its messageId, typed as Any.
 */
package unnamed

object ItemRangeSum :
    Function1<NotificationData, Any> {
    override fun invoke(notification: NotificationData): Any {
        return notification.tableKey + notification.messageId
    }
}
