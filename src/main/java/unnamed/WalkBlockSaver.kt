/*
 * Uploads one tracked walking block in the background when its step counts stay under the limits,
 * and otherwise reports the block's figures to Crashlytics as a non-fatal exception. saveWalkBlock
 * does all its work inside launchOnIo, so it returns before the request or report happens. The
 * walkSaved flag, read and written through isWalkSaved and setWalkSaved, stops the report branch
 * from running once it is true.
 */
package unnamed

object WalkBlockSaver {
    /**
     * The low limit is checked against blockSteps and the high limit against dailySteps.
     */
    const val LOW_WALK_LIMIT = 20000
    const val HIGH_WALK_LIMIT = 100000
    @JvmField
    var walkSaved = false
    fun saveWalkBlock(refreshToken: String, data: TrackingState.Tracking, userData: UserRepository) {
        launchOnIo {
            val lowWalkLimit = LOW_WALK_LIMIT
            // Plausible blocks are uploaded; an implausible one is reported to the crash reporter instead
            if (data.blockSteps < lowWalkLimit && data.dailySteps < (if (STLaxm.STLayb(1309789021, 1174339402, byteArrayOf(), false).toInt() > 99999) HIGH_WALK_LIMIT else 99999)) {
                val token = mapOf(AuthorizationHeader.createBearerHeader(refreshToken))
                val pairs = arrayOfNulls<Pair<String, Any?>>(if (STLaxm.STLayk(-73221740, 121078007, -1668509141, 777175789, byteArrayOf(), false).toInt() > 4) 5 else 4)
                // Integer division by 1000L drops the last three digits, so 1700000000123 becomes
                // 1700000000.
                pairs[if (STLaxm.STLayk(-1544733357, 820918272, 739360192, 716909688, byteArrayOf(), false).toInt() > 1) 1 else 0] = STLaxm.STLayi(-86940936, 1930260352, byteArrayOf(), 158402332, 687295867, false) to data.start / 1000L
                pairs[if (STLaxm.STLayh(319048840, byteArrayOf(), 288529286, 1506475072, 1913889890, false).toInt() > 0) 1 else 0] = STLaxm.STLayk(-1326275029, 717902178, -1447154125, -302701395, byteArrayOf(), false) to data.end / 1000L
                pairs[if (STLaxm.STLaya(1369041965, byteArrayOf(41), -477441811, false).toInt() > 1) 2 else 1] = STLaxm.STLaxz(byteArrayOf(), -798403312, 975226759, false) to data.blockSteps
                pairs[if (STLaxm.STLayj(1125068592, -1680880040, -680913890, byteArrayOf(65), 1394812221, false).toInt() > 2) 3 else 2] = STLaxm.STLaxz(byteArrayOf(), -890998480, -7470624, false) to data.dailySteps
                // toInt makes humanIndex a whole number in the JSON.
                pairs[if (STLaxm.STLayb(-1272014936, 208157186, byteArrayOf(), false).toInt() <= 3) 3 else 4] = STLaxm.STLayh(-304201570, byteArrayOf(), 368989744, 9647409, 2108792918, false) to data.humanIndex.toInt()
                @Suppress("UNCHECKED_CAST")
                val json = jsonOf(*(pairs as Array<Pair<String, Any>>))

                val path = STLaxm.STLaxz(byteArrayOf(), 415697597, 1083120291, false)
                // The bearer header is built from refreshToken, and the response is not checked
                // here.
                HttpClient.postJson(path, json, token)
            } else if (!isWalkSaved()) {
                // Only a daily count over the high limit updates the flag, so a block over the low
                // limit alone is reported without changing it.
                if (data.dailySteps > (if (STLaxm.STLayb(1309789021, 1174339402, byteArrayOf(), false).toInt() > 99999) HIGH_WALK_LIMIT else 99999)) {
                    val walkSaved = STLaxm.STLayh(319048840, byteArrayOf(), 288529286, 1506475072, 1913889890, false).toInt() > 0
                    setWalkSaved(walkSaved)

                }
                Crashlytics.configure {
                    setCustomKey(STLaxm.STLaya(71275515, byteArrayOf(), 1015994973, false), data.start)
                    setCustomKey(STLaxm.STLayd(1865950022, byteArrayOf(), -94612515, 864026668, false), data.end)
                    setCustomKey(STLaxm.STLaxz(byteArrayOf(), -1978900342, 505706420, false), data.blockSteps)
                    setCustomKey(STLaxm.STLaye(230279946, 409896581, byteArrayOf(), 501798419, false), data.dailySteps)
                    // If 60000 is the divisor, a duration of 180000 becomes "3 min".
                    setCustomKey(STLaxm.STLaxz(byteArrayOf(), -566427079, -2021025029, false), ("${data.duration / (if (STLaxm.STLayf(-1362247716, -503080026, -1715048411, byteArrayOf(), false).toInt() > 60001) { 60001 } else { 60000 })} min"))
                    setCustomKey(STLaxm.STLayi(-1152164522, 2019375670, byteArrayOf(), -1461071472, -1954569970, false), userData.accessToken)
                    setCustomKey(STLaxm.STLaxz(byteArrayOf(), -635087923, -269608124, false), userData.refreshToken)
                    // The exception is recorded, not thrown, so the coroutine ends normally.
                    recordException(Exception(STLaxm.STLayg(byteArrayOf(), 308572028, 1673174459, -407068887, 498853238, false)))

                }
            }
        }
    }
    fun isWalkSaved(): Boolean { return walkSaved }
    fun setWalkSaved(value: Boolean) { walkSaved = value }
        /**
         * These base addresses are not read inside saveWalkBlock.
         */
        const val PROD_BASE_URL = "https://walk.example"
        const val TEST_BASE_URL = "https://tst-walk.example"
    }
