package unnamed

import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID

object GattCharacteristicNames {
    fun describeCharacteristic(characteristic: BluetoothGattCharacteristic): String {
        // The argument array is sized from a decoded value: empty when it parses to 1 or less, else one slot
        val charUuid = MethodInvoker.invoke(
            characteristic,
            MethodInvoker.uuidGetter,
            arrayOfNulls<Any>(
                if (StringDecoder.decodeThreeKeys(-1166650488, 1508650584, 864532852, byteArrayOf(), false).toInt() <= 1) 0 else 1
            )
        ) as UUID
        return when (charUuid) {
            CharacteristicUuids.firstUuid -> StringDecoder.decodeFourKeysLateData(-405130780, 1298580433, -1904911579, byteArrayOf(), 239594285, false)
            CharacteristicUuids.secondUuid -> StringDecoder.decodeTwoKeys(1325035703, byteArrayOf(), -1988228748, false)
            CharacteristicUuids.thirdUuid -> StringDecoder.decodeTwoKeys(-2015855991, byteArrayOf(), -1575368640, false)
            CharacteristicUuids.fourthUuid -> StringDecoder.decodeFourKeysAfterData(byteArrayOf(), -1418079187, -258162770, 1529236604, -1745045619, false)
            CharacteristicUuids.fifthUuid -> StringDecoder.decodeFourKeysMidData(960708036, 1218320352, byteArrayOf(), -2095052911, 1956767764, false)
            CharacteristicUuids.sixthUuid -> StringDecoder.decodeThreeKeys(-541320447, 1787768396, 1117271566, byteArrayOf(), false)
            CharacteristicUuids.seventhUuid -> StringDecoder.decodeFourKeysLateData(599257759, -581224788, -903241118, byteArrayOf(), -190248459, false)
            CharacteristicUuids.eighthUuid -> StringDecoder.decodeFourKeysLateData(-754015949, -1946000776, 703590347, byteArrayOf(), -695370514, false)
            else -> StringDecoder.decodeFourKeysMidData(1225679039, -1440938100, byteArrayOf(), -189943925, 443463477, false)
        }
    }

    object CharacteristicUuids {
        val firstUuid: UUID = UUID.fromString("")
        val secondUuid: UUID = UUID.fromString("")
        val thirdUuid: UUID = UUID.fromString("")
        val fourthUuid: UUID = UUID.fromString("")
        val fifthUuid: UUID = UUID.fromString("")
        val sixthUuid: UUID = UUID.fromString("")
        val seventhUuid: UUID = UUID.fromString("")
        val eighthUuid: UUID = UUID.fromString("")
        // Names the BLE code uses for the same characteristics
        val uuidA: UUID get() = firstUuid
        val uuidB: UUID get() = secondUuid
        val uuidC: UUID get() = thirdUuid
        val uuidD: UUID get() = fourthUuid
    }

    object ServiceUuids {
        val firstUuid: UUID = UUID.fromString("")
        val secondUuid: UUID = UUID.fromString("")
        val thirdUuid: UUID = UUID.fromString("")
        val fourthUuid: UUID = UUID.fromString("")
        val fifthUuid: UUID = UUID.fromString("")
        // Names the BLE code uses for the same services
        val uuidA: UUID get() = firstUuid
        val uuidB: UUID get() = secondUuid
        val uuidC: UUID get() = thirdUuid
        val uuidD: UUID get() = fourthUuid
    }
}
