package unnamed

/** The app's login session as the SWP repository reads it: the fourth stored value is the access token. */
interface LoginSessionStore {
    val fourthValue: String
}
