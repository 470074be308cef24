package unnamed

/** Where the notification history is read from (the user repository): the key the push server keeps the box under. */
interface NotificationRepository {
    fun getHistoryKey(): String
}
