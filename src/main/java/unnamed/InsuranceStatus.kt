package unnamed

import com.ralvivo.data.repository.bbi.model.BbiUserData

const val EMPTY_TEXT = ""
const val TRIP_KEY = "trip"

fun BbiUserDataHolder.applyInsuranceReset(target: BbiUserData) {
    setUserData(target.resetInsuranceStatus(), "0".toInt() > 1)
}
