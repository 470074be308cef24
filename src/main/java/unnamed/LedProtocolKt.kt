/*
 * Extension helpers on BleDeviceManager queue reads and writes to two characteristics of one
 * service, and separate functions log the bytes read back. uuidA takes a two-byte value and uuidB
 * a colour frame.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

// Command frame; bytes 5..7 carry the red, green and blue values.
private val commandTemplate = byteArrayOf()

fun BleDeviceManager.writeShortValue(value: Int) {
    // Truncates to 16 bits and stores the low byte first: 0x1234 becomes [0x34, 0x12], and 70000
    // wraps to 0x1170, giving [0x70, 0x11].
    val payload = ByteBuffer.allocate(2)
        .order(ByteOrder.LITTLE_ENDIAN)
        .putShort(value.toShort())
        .array()

    enqueueWrite(
        GattCharacteristicNames.ServiceUuids.uuidC,
        GattCharacteristicNames.CharacteristicUuids.uuidA,
        payload
    )
}

fun BleDeviceManager.writeLedColor(red: Int, green: Int, blue: Int) {
    // Cloned so that each call edits its own copy and the shared template stays unchanged; toByte
    // keeps only the low 8 bits, so 300 is sent as 44.
    val command = commandTemplate.clone()
    command[5] = red.toByte()
    command[6] = green.toByte()
    command[7] = blue.toByte()

    enqueueWrite(
        GattCharacteristicNames.ServiceUuids.uuidC,
        GattCharacteristicNames.CharacteristicUuids.uuidB,
        command
    )
}

fun BleDeviceManager.readLedBrightness() {
    enqueueRead(
        GattCharacteristicNames.ServiceUuids.uuidC,
        GattCharacteristicNames.CharacteristicUuids.uuidA
    )
}

fun BleDeviceManager.requestLedColor() {
    enqueueRead(
        GattCharacteristicNames.ServiceUuids.uuidC,
        GattCharacteristicNames.CharacteristicUuids.uuidB
    )
}

fun ByteArray.logLedBrightness() {
    // The array needs at least two bytes, because this[0] and this[1] are read without a check.
    DebugLogger.d(
        "test",
        "led brightness = ${ByteUtils.combine16BigEndian(this[0], this[1])}"
    )
}

fun readLedColor(value: ByteArray) {
    // toUByte makes 0xFF print as "ff" rather than "-1", and padStart keeps every byte at two
    // digits; chunked(8) then splits the hex into groups of four bytes, and the last group may be
    // shorter.
    val array = value.joinToString(separator = "") { byte ->
        byte.toUByte().toString(16).padStart(2, '0')
    }.chunked(8)

    DebugLogger.d("test", array)
}
