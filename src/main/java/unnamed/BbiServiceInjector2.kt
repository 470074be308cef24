package unnamed

import com.ralvivo.bbi.service.BbiService

/**
 * Creates the BLE connector, BLE scanner, beacon observer, crash detector and
 * permissions controller of the service and wires them to its repository and state.
 */
fun BbiService.inject() {
    bleConnector = BluetoothDeviceManager(
        context = this,
        dataInterface = repository,
        syncExecutor = serviceScope,
        plugInterface = plugState,
        startBrtFunc = this::startTracking,
        stopBrtFunc = this::stopTracking,
        updateAddresss = this::updateAddress,
        uploadDataFunc = this::storeBeaconData,
        mac = userData.deviceAddress,
        key = userData.deviceKey
    )

    bleScanner = BleScanner(
        context = this,
        isKnownFunc = { id ->
            if (repository.findUser(id) != null)
                Integer.parseInt(StringCipher.decryptWithLeadingKeys(-12573420, 1960760317, byteArrayOf(-84), false)) > 0
            else
                Integer.parseInt(StringCipher.decryptWithTrailingKeys(byteArrayOf(58), 505076812, 1724493109, false)) > 1
        },
        findNameFunc = bleConnector::getConnectedDeviceName,
        setOutcomeStoreFunc = { text -> repository.storeOutcome(Outcome.Success(text)) }
    )

    beaconObserver = BeaconScanController(
        ctx = applicationContext,
        plugState = plugState,
        onTargetDetected = bleConnector::connect,
        updateAddressFullFunc = this::updateAddress,
        getUserData = repository::findUser
    )
    crashDetector = PlugModelMonitor(
        plugModelFlow = repository.getPlugModel(),
        deviceIdProvider = {
            repository.getLastToken()?.let { token ->
                Integer.parseInt(StringCipher.decryptWithLeadingKeys(958230177, -1084898994, byteArrayOf(-123), false))
                repository.findUser(token)?.deviceId
            }
        }
    )

    permissions = PermissionsController(this)
}
