package unnamed

data class BluetoothDeviceModel(
    val name: String,
    val address: String,
    val type: Int
)
