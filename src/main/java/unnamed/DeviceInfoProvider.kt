package unnamed

/** Account values TripTracker reads (Hilt hands it the app's SettingsStore): member id, contract number, device id. */
interface DeviceInfoProvider {
    val correctApi: String
    val wrongApi: String
    val deviceId: String
}
