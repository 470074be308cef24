/*
 * Maps a notification to a Boolean chosen by whether its thumbnail is null. Each branch compares a
 * parsed integer with a different threshold: above 0 when the thumbnail is null, above 1
 * otherwise.
 */
package unnamed

object ItemKeyCheck :
    Function1<NotificationData, Boolean> {
    override fun invoke(notification: NotificationData): Boolean = if (notification.thumbnail == null) {
        Integer.parseInt(
            StringDecoder.decode(
                byteArrayOf(124),
                -683860740,
                -23737957,
                -1016634286,
                2046379117,
                false,
            ),
        ) > 0
    } else {
        Integer.parseInt(
            StringDecoder.decode(
                827161563,
                2088503396,
                byteArrayOf(-85),
                false,
            ),
        ) > 1
    }
}
