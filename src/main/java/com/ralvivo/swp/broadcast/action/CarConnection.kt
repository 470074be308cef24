package com.ralvivo.swp.broadcast.action

/** How a Bluetooth connection change concerns the registered car. */
enum class CarConnection {
    CONNECTED,
    DISCONNECTED,
    PASS,
}
