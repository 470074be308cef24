/*
 * Reads one Firebase Realtime Database node, takes four string children from the snapshot and
 * repackages them as JSON inside an HttpResult. Each child falls back to a computed default when
 * it is missing or not a String. Any throwable during the fetch or parsing becomes
 * HttpResult.Error.
 */
package unnamed

import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class FirebaseChecker @Inject constructor() {
    /**
     * The reference is looked up on first access, so it is only resolved once checkFromFirebase
     * first runs.
     */
    private val data by lazy {
        Firebase.database.getReference(STLaxm.STLaye(1464432573, -125403058, byteArrayOf(), -986460997, false))
    }

    suspend fun checkFromFirebase(): HttpResult = try {
        // Suspends until the read completes; a failed task throws here and ends in the catch.
        val snapshot = data.get().await()
        val rootValue =
            snapshot.child(STLaxm.STLaya(-1544092942, byteArrayOf(), -688897495, false)).value as? String
                ?: STLaxm.STLaxz(byteArrayOf(), -1213172029, 113591265, false)
        val repair =
            snapshot.child(STLaxm.STLaxz(byteArrayOf(), 793793872, -397093580, false)).value as? String
                ?: STLaxm.STLayg(byteArrayOf(), 1715616341, 1170060528, 2023970735, -997223164, false)
        val start =
            snapshot.child(STLaxm.STLayk(-789754784, -2104766963, 2042562945, -355580765, byteArrayOf(), false))
                .value as? String
                ?: STLaxm.STLayg(byteArrayOf(), -1527949137, 2071445809, 169312888, 741041972, false)
        val end =
            snapshot.child(STLaxm.STLayi(-606412248, -420164282, byteArrayOf(), -2023234534, 55806, false))
                .value as? String
                ?: STLaxm.STLayk(-1237013664, 879027706, 776268430, 1134365937, byteArrayOf(), false)

        // The key used to read repair is reused as the key of the nested object holding repair,
        // start and end.
        val json = jsonStringOf(
            STLaxm.STLaya(-1841945579, byteArrayOf(), -688731505, false) to rootValue,
            STLaxm.STLaxz(byteArrayOf(), 793793872, -397093580, false)
                    to jsonOf(
                STLaxm.STLayh(-1792390501, byteArrayOf(), -1626327802, 676140687, 800984870, false) to repair,
                STLaxm.STLayc(byteArrayOf(), -183553980, 1679860335, -344897528, false) to start,
                STLaxm.STLayg(byteArrayOf(), -1419289989, 49961926, -88776725, -1827778184, false) to end
            )
        )

        Logger.log(
            STLaxm.STLayd(-1641287017, byteArrayOf(), -1925176717, 884136135, false),
            "repair = $repair, start = $start, end = $end"
        )

        // The 200 status is fixed and does not come from an HTTP response.
        HttpResult.Success(200, json)
    } catch (t: Throwable) {
        HttpResult.Error(t)
    }
}
