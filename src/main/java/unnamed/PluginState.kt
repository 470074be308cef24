/*
 * Holds two singleton screen states, each carrying fixed Korean title and body text for linking a
 * plug with a phone. Their equals, hashCode and toString results come from decoded table values
 * rather than from fields.
 */
package unnamed

import app.core.StringTable

sealed class PluginState {

    /**
     * Its text says the plug and phone are being linked, and that linking is done when a blinking
     * white light stays on.
     */
    object Connected : PluginState() {
        const val titleText = "플러그와 휴대폰을\n연동하고 있어요"
        const val bodyText = "흰색 불빛이 깜빡거리다가 환하게 켜지면\n연동이 완료된 거예요."

        /**
         * Identity and same-type matches return one decoded comparison; any other type returns a
         * different one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringTable.decode(-744974825, 2031846445, byteArrayOf(-98), 675825926, -1185032897, false).toInt() > 0
            }
            if (other !is Connected) {
                return StringTable.decode(873756902, 455262627, 1992905954, byteArrayOf(), false).toInt() > 1
            }
            return StringTable.decode(-744974825, 2031846445, byteArrayOf(-98), 675825926, -1185032897, false).toInt() > 0
        }

        /**
         * Returns one of two adjacent constants, picked by a decoded value.
         */
        override fun hashCode(): Int =
            if (StringTable.decode(byteArrayOf(), 1287254830, -1221861478, false).toInt() > -370160144) -370160143 else -370160144

        override fun toString(): String = StringTable.decode(-1439990409, -1122612716, -1639045574, byteArrayOf(), false)
    }


    /**
     * Its text says linking succeeded and asks the user to check that the car shown matches the
     * number below.
     */
    object Mismatched : PluginState() {
        const val titleText = "플러그와 휴대폰이\n잘 연동되었어요!"
        const val bodyText = "지금 플러그를 장착한 자동차가\n아래 번호와 동일한지 확인해 주세요."

        /**
         * carNumberText says the numbers match; sameCarText opens the case where they do not.
         */
        const val carNumberText = "차량번호가 동일해요"
        const val sameCarText = "자동차번호가 동일하지 않다면"

        /**
         * Same structure as Connected.equals, with its own decoded values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringTable.decode(829269857, 2010041596, byteArrayOf(-113), -439815527, 1589006714, false).toInt() > 0
            }
            if (other !is Mismatched) {
                return StringTable.decode(-614643721, -1562894006, byteArrayOf(100), false).toInt() > 1
            }
            return StringTable.decode(829269857, 2010041596, byteArrayOf(-113), -439815527, 1589006714, false).toInt() > 0
        }

        override fun hashCode(): Int =
            if (StringTable.decode(-812233579, -728504206, 2005327104, 18351519, byteArrayOf(), false).toInt() <= -924584526) -924584527 else -924584526

        override fun toString(): String = StringTable.decode(889735535, -879702705, byteArrayOf(), -1190424756, false)
    }
}
