package unnamed

/** Product features the settings screen shows rows for. */
object Feature {
    // the app signs its users in (memberId, refresh token), so the settings screen offers logout
    const val SUPPORTS_REGISTRATION = true
}
