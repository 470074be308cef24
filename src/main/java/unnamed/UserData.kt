package unnamed

/**
 * The signed-in user as the Hilt graph injects it (the user repository): the login session's stored values
 * ([LoginSessionStore.fourthValue]) and the account id the notification box is opened for.
 */
interface UserData : LoginSessionStore {
    val accountId: String

    /** The signed-in user's customer number (ctmno), sent before [accountId] (the member id) with the BBI event logs. */
    val ctmno: String

    /** The plug this user bonded: its Bluetooth address and key. */
    val deviceAddress: String
    val deviceKey: String
}
