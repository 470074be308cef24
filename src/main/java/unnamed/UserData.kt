package unnamed

/**
 * The signed-in user as the Hilt graph injects it (the user repository): the login session's stored values
 * ([LoginSessionStore.fourthValue]) and the account id the notification box is opened for.
 */
interface UserData : LoginSessionStore {
    val accountId: String
}
