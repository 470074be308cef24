/*
 * Runs a two-stage check whose result arrives only through the AppEventListener callback. validate
 * posts id and password as JSON through HttpClient on the IO launcher. Only when that passes does
 * it log an event and call checkValidationValue, which compares the value with a Firestore
 * document field. A match calls onStart. A mismatch or a failed login calls onStop. An empty
 * collection or a failed read calls onRefresh.
 */
package unnamed

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

object AuthValidator {

    const val AUTH_URL = "https://www.sample-insurance.example/api/v1/auth/ad/authority"

    // A user is valid when the server answers with success and the result message does not carry the rejection marker
    private suspend fun isValidUser(id: String, pw: String): Boolean {
        val client = HttpClient
        val body = jsonOf(
            STLaxm.STLayf(1728904844, 112778342, -1422620758, byteArrayOf(), false) to id,
            STLaxm.STLaya(-899034641, byteArrayOf(), 1347420068, false) to pw)

        // Any result other than Success counts as invalid, so a network error leads validate to
        // onStop rather than onRefresh.
        return when (val r = client.postJson(STLaxm.STLayb(832160145, -332810638, byteArrayOf(), false), body)) {
            is HttpResult.Success -> !r.resultMessage.contains(STLaxm.STLaye(539350823, -52659505, byteArrayOf(), 1175373161, false))
            else -> false
        }
    }

    /**
     * Returns at once; the outcome is never returned and comes later through one of the callback
     * methods.
     */
    fun validate(id: String, pw: String, value: String, callback: AppEventListener) {
        launchOnIo {
            if (isValidUser(id, pw)) {
                EventLogger.logEvent(
                    STLaxm.STLaye(94848196, -1808215933, byteArrayOf(), 2031063490, false),
                    STLaxm.STLaya(360315683, byteArrayOf(), -2026298596, false))
                checkValidationValue(value, callback)
            } else {
                callback.onStop()
            }
        }
    }

    // Compares the value with the field stored in the first document of the collection
    fun checkValidationValue(value: String, callback: AppEventListener) {
        Firebase.firestore.collection(STLaxm.STLayf(-1692900215, -1872929742, -924143714, byteArrayOf(), false))
            .get()
            .addOnSuccessListener {
                if (it.isEmpty) {
                    callback.onRefresh()
                    return@addOnSuccessListener
                }

                val checkValue = value
                // The document index comes from a decoded value: 1 when it exceeds 1, otherwise 0.
                // A missing field becomes the string "null" through toString, so it matches only a
                // value of "null".
                val dbValue = it.documents[if (STLaxm.STLayc(byteArrayOf(-110), -2002488645, 1483861154, 835952822, false).toInt() > 1) 1 else 0].data?.get(STLaxm.STLayd(1209894392, byteArrayOf(), 1977238335, 2059876433, false)).toString()
                if (checkValue == dbValue) {
                    EventLogger.logEvent( STLaxm.STLayh(885547397, byteArrayOf(), -248554489, 354323016, 394388416, false), STLaxm.STLayg(byteArrayOf(), 9261033, 936703269, 1251233061, -833849031, false)
                    )
                    callback.onStart()
                } else callback.onStop()
            }.addOnFailureListener { callback.onRefresh() }
    }
}
