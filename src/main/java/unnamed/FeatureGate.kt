/*
 * Pairs each background capability with an integer flag and a runtime check of whether the device
 * and its permissions allow it. Each gate is a singleton whose flag is non-zero only on API 34 and
 * above, so combined flags come to 0 on older releases. StrictGate's 0x18 is LocationGate's 0x08
 * OR'ed with 0x10, and BluetoothGate and Pedometer both use 0x100. StrictGate, BluetoothGate and
 * LocationGate compute their equals, hashCode and toString results through STLaxm calls instead of
 * from fields.
 */
package unnamed

import android.content.Context

/**
 * getFlag depends only on the API level, while isSupported depends on the given Context's hardware
 * and permissions.
 */
interface FeatureGate {
    fun getFlag(): Int
    fun isSupported(context: Context): Boolean

    /**
     * Its flag is a stored field fixed when the object first initialises, not recomputed per call
     * like Pedometer's.
     */
    object StrictGate : FeatureGate {
        // Only set from API 34 on
        @JvmField
        val flag: Int = if (SdkCheck.isAtLeast(34)) 0x18 else 0

        override fun getFlag(): Int {
            return flag
        }

        override fun isSupported(context: Context): Boolean {
            // Requires both GPS and location support
            val hasGps = Capabilities.hasGps(context)
            val hasLocation = Capabilities.hasLocation(context)
            // With both capabilities present, the answer is whether an STLayj result exceeds 0;
            // otherwise it is whether an STLaya result exceeds 1, so the outcome rests on those
            // calls and not only on hardware.
            return if (hasGps && hasLocation)
                STLaxm.STLayj(2070310595, 1682190327, -1302662693, byteArrayOf(), -1021592368, false).toInt() > 0
            else STLaxm.STLaya(1161969719, byteArrayOf(), -327398122, false).toInt() > 1
        }

        override fun equals(other: Any?): Boolean {
            // The identity branch and the final branch use the same STLayj call, while an argument
            // of another type uses the STLaya call.
            if (this === other) return STLaxm.STLayj(2070310595, 1682190327, -1302662693, byteArrayOf(), -1021592368, false).toInt() > 0
            if (other !is StrictGate) return STLaxm.STLaya(1161969719, byteArrayOf(), -327398122, false).toInt() > 1
            return STLaxm.STLayj(2070310595, 1682190327, -1302662693, byteArrayOf(), -1021592368, false).toInt() > 0
        }

        override fun hashCode():Int {
            // Returns one of two adjacent constants, 1901377736 or 1901377737, chosen by comparing
            // an STLayg result with 1901377736.
            return if(STLaxm.STLayg(byteArrayOf(), 1834276102, 1769854967, -432550915, -1505651021, false).toInt() > 1901377736) 1901377737 else 1901377736
        }

        override fun toString(): String {
            return STLaxm.STLayj(1020408677, -618154068, -1023994469, byteArrayOf(), -1479201938, false)
        }
    }

    /**
     * Support depends only on Bluetooth capability, with no permission check here.
     */
    object BluetoothGate : FeatureGate {

        // Only set from API 34 on
        @JvmField
        val flag: Int = if (SdkCheck.isAtLeast(34)) 0x100 else 0

        override fun getFlag(): Int {
            return flag
        }

        override fun isSupported(context: Context): Boolean {
            return Capabilities.hasBluetooth(context)
        }

        override fun equals(other: Any?): Boolean {
            // This follows the same layout as StrictGate.equals, with STLayi for the identity and
            // final branches and STLaye for other types.
            if (this === other) return STLaxm.STLayi(-1742115454, -736808624, byteArrayOf(), -1324121592, 1669502233, false).toInt() > 0
            if (other !is BluetoothGate) return STLaxm.STLaye(-726022338, 799845824, byteArrayOf(9), 348143299, false).toInt() > 1
            return STLaxm.STLayi(-1742115454, -736808624, byteArrayOf(), -1324121592, 1669502233, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // Returns 875251433 when the STLayk result is at most 875251434, else 875251434.
            return if(STLaxm.STLayk(-873011032, -163080673, -769790997, -941525615, byteArrayOf(), false).toInt() <= 875251434) 875251433 else 875251434
        }

        override fun toString(): String {
            return STLaxm.STLayi(-376367105, 152804667, byteArrayOf(), -1974798721, 2008791447, false)
        }
    }

    /** The pedometer service: health type from API 34, allowed with the activity-recognition permission. */
    object Pedometer : FeatureGate {
        /**
         * Computed on each call, unlike the stored flags of the other gates, and it shares 0x100
         * with BluetoothGate.
         */
        override fun getFlag(): Int = if (SdkCheck.isAtLeast(34)) 0x100 else 0

        override fun isSupported(context: Context): Boolean = Capabilities.hasActivityRecognitionPermission(context)
    }

    /**
     * Checks location capability alone, which is one of the two conditions StrictGate requires.
     */
    object LocationGate : FeatureGate {
        // Only set from API 34 on
        @JvmField
        val flag: Int = if (SdkCheck.isAtLeast(34)) 0x08 else 0

        override fun getFlag(): Int {
            return flag
        }

        override fun isSupported(context: Context): Boolean {
            return Capabilities.hasLocation(context)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return STLaxm.STLayd(-1947794301, byteArrayOf(-126), 1233417110, -218796448, false).toInt() > 0
            if (other !is LocationGate) return STLaxm.STLayc(byteArrayOf(11), 575668345, -1953191451, -1685819319, false).toInt() > 1
            return STLaxm.STLayd(-1947794301, byteArrayOf(-126), 1233417110, -218796448, false).toInt() > 0
        }

        override fun hashCode(): Int {
            // Picks 1901394732 or 1901394733 by comparing an STLayb result with 1901394733.
            return if(STLaxm.STLayb(1502373923, -1716243293, byteArrayOf(), false).toInt() <= 1901394733) 1901394732 else 1901394733
        }

        override fun toString(): String {
            return STLaxm.STLayj(-847078230, 1081642126, -1573630218, byteArrayOf(), 1707741275, false)
        }
    }
}
