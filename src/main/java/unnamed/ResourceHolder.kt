package unnamed

/** Resource ids of the SWP tracking notifications. */
object ResourceHolder {
    val notificationIcon: Int get() = R.drawable.ic_swp_notification

    val stringIds = StringIds()

    class StringIds {
        val trackingNotificationTitle = R.string.swp_tracking_title
        val defaultAlertText = R.string.swp_alert_default
        val appSettingsText = R.string.swp_alert_app_settings
        val locationDisabledText = R.string.swp_alert_location_disabled
        val bluetoothDisabledText = R.string.swp_alert_bluetooth_disabled
        val infoAlertText = R.string.swp_alert_login
        val trackingActiveText = R.string.swp_tracking_active
        val trackingInactiveText = R.string.swp_tracking_inactive
    }
}
