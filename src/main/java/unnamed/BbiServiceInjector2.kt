/*
 * Builds the service's Bluetooth and monitoring components, routing their callbacks back to the
 * service and its repository. The connector must be created first because the scanner and beacon
 * observer take bound references to it, and plugState is shared by the connector and observer.
 */
package unnamed

import com.ralvivo.bbi.service.BbiService

/**
 * Creates the BLE connector, BLE scanner, beacon observer, crash detector and
 * permissions controller of the service and wires them to its repository and state.
 */
fun BbiService.inject() {
    // The device address and key are read from userData once, here, so later changes there do not
    // reach this connector.
    bleConnector = BluetoothDeviceManager(
        context = this,
        bbiRepository = repository,
        scope = serviceScope,
        deviceRegistry = plugState,
        onDisconnected = this::startTracking,
        onAddressLost = this::stopTracking,
        onConnectionChanged = this::updateAddress,
        onDataReceived = this::storeBeaconData,
        serviceUuid = userData.deviceAddress,
        characteristicUuid = userData.deviceKey
    )

    // Registration compares a decrypted, parsed number with a threshold, using different inputs
    // depending on whether the repository holds user data for the id.
    bleScanner = BleScanner(
        context = this,
        isRegistered = { id ->
            if (repository.getUserData(id) != null)
                Integer.parseInt(StringCipher.decryptWithLeadingKeys(-12573420, 1960760317, byteArrayOf(-84), false)) > 0
            else
                Integer.parseInt(StringCipher.decryptWithTrailingKeys(byteArrayOf(58), 505076812, 1724493109, false)) > 1
        },
        checkConnectedDevice = bleConnector::getConnectedDeviceName,
        setBondingStateTrue = { text -> repository.setState(Outcome.Success(text)) }
    )

    beaconObserver = BeaconScanController(
        context = applicationContext,
        exclusionList = plugState,
        onEntered = bleConnector::connect,
        onStatusChanged = this::updateAddress,
        lookupUserData = repository::getUserData
    )
    // The provider yields null when the repository has no device address or no user data for it.
    crashDetector = PlugModelMonitor(
        imuDataStream = repository.activitySampleFlow,
        connectedDeviceIdProvider = {
            repository.deviceAddress?.let { token ->
                Integer.parseInt(StringCipher.decryptWithLeadingKeys(958230177, -1084898994, byteArrayOf(-123), false))
                repository.getUserData(token)?.deviceId
            }
        }
    )

    permissions = Permissions(this)
}
