/*
 * Resets a user's insurance status and saves the result, passing false as the second argument.
 */
package unnamed

import com.ralvivo.data.repository.bbi.model.BbiUserData

const val EMPTY_TEXT = ""
const val TRIP_KEY = "trip"

fun SessionManager.applyInsuranceReset(target: BbiUserData) {
    saveUserData(target.resetInsuranceStatus(), "0".toInt() > 1)
}
