/*
 * Models tracker state as a closed hierarchy, so a when over it can be exhaustive: Inactive holds
 * only Idle, while Active holds Standby, CardOcr carrying a scan id, and Pedometer carrying an
 * entry.
 */
package unnamed

sealed class TrackerState {

    sealed class Inactive : TrackerState() {

        data object Idle : Inactive() {

            /**
             * The name comes from StringCipher.decryptName instead of the data object's generated
             * text.
             */
            override fun toString() : String {
                val stringBytes = byteArrayOf()
                return StringCipher.decryptName(-458049156, -357996866, stringBytes, -359306709, false)
            }
        }
    }

    sealed class Active : TrackerState() {

        data object Standby : Active() {

            override fun toString() : String {
                val stringBytes = byteArrayOf()
                return StringCipher.decryptName(-1574597479, 1598462987, stringBytes, 2079028074, false)
            }
        }

        data class CardOcr(val scanId : String) : Active()

        data class Pedometer(val entry : String) : Active()
    }
}
