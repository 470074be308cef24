package com.ralvivo.swp.notification

/** Where a tap on an SWP notification leads. */
enum class Type {
    Default,
    MoveAppSettings,
    MovePowerSaveModeSettings,
    RequestBluetoothEnable,
    RequestLocationEnable,
}
