/*
 * Models a service as one of three singleton states. Each state overrides equals, hashCode and
 * toString, and their results come from StringTable lookups rather than from literals.
 */
package unnamed

import app.core.StringTable

sealed class ServiceState() {

    /**
     * For each state object, equals returns the result of comparing a StringTable value with a
     * threshold, and identity and type checks pick which lookup runs.
     */
    object IdleState : ServiceState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                // Identity and the later same-type return use the same lookup, so both paths give
                // the same answer.
                return StringTable.textZ(byteArrayOf(-97), -314121126, -442245284, false).toInt() > 0
            }
            if (other !is IdleState) {
                // When other is a different type, the result comes from a separate lookup compared
                // with 1.
                return StringTable.textC(byteArrayOf(), 1233530600, -219245512, 902171160, false).toInt() > 1
            }
            return StringTable.textZ(byteArrayOf(-97), -314121126, -442245284, false).toInt() > 0
        }
        /**
         * Returns one of two adjacent constants, chosen by comparing a lookup with the smaller of
         * them.
         */
        override fun hashCode(): Int {
            return if (StringTable.textD(2028159131, byteArrayOf(), -486629134, 158953261, false).toInt() <= -569867167) {
                -569867168
            } else {
                -569867167
            }
        }
        /**
         * The state's text comes only from StringTable.
         */
        override fun toString(): String = StringTable.textG(byteArrayOf(), -3674899, -934336755, -1446049352, -368536139, false)
    }

    /**
     * Follows the same equals and hashCode pattern as IdleState, with its own lookups and
     * constants.
     */
    object ActiveState : ServiceState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringTable.textA(988342107, byteArrayOf(-54), 606694326, false).toInt() > 0
            }
            if (other !is ActiveState) {
                return StringTable.textG(byteArrayOf(), 722479954, 8394915, 1018260224, 1220615437, false).toInt() > 1
            }
            return StringTable.textA(988342107, byteArrayOf(-54), 606694326, false).toInt() > 0
        }
        override fun hashCode(): Int {
            return if (StringTable.textC(byteArrayOf(), -826424263, 419015861, 1712826978, false).toInt() > -371039276) {
                -371039275
            } else {
                -371039276
            }
        }
        override fun toString(): String = StringTable.textB(1186179340, 1823360894, byteArrayOf(), false)
    }

    /**
     * Follows the same pattern again, with its own lookups and constants.
     */
    object StoppedState : ServiceState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return StringTable.textH(-406560558, byteArrayOf(-24), -400203683, -409728926, -1272727217, false).toInt() > 0
            }
            if (other !is StoppedState) {
                return StringTable.textC(byteArrayOf(), -1751294142, -833538547, 1166739164, false).toInt() > 1
            }
            return StringTable.textH(-406560558, byteArrayOf(-24), -400203683, -409728926, -1272727217, false).toInt() > 0
        }
        override fun hashCode(): Int {
            return if (StringTable.textG(byteArrayOf(), -748240788, 2008648922, -342206109, -446199174, false).toInt() > -283946950) {
                -283946949
            } else {
                -283946950
            }
        }
        override fun toString(): String = StringTable.textK(1742600655, -1128465518, 1928757484, 2082258918, byteArrayOf(), false)
    }

}
