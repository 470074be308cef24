/*
 * Provides a fixed list of ten preview strings, built on first access and shared by every caller
 * of getPreviews.
 */
package unnamed

const val TEXT_SIZE = 12f

/**
 * lazy uses its default synchronized mode, so the array is filled once even when several threads
 * make the first access at the same time.
 */
private val previewList: List<String> by lazy {
    // Slots 6 to 9 are assigned directly, while slots 0 to 5 use conditional indices. Every slot
    // holds a string only if those indices cover 0 to 5 with no overlap.
    val items = arrayOfNulls<String>(10)
    items[if (StringCipher.decode(1341659456, byteArrayOf(95), 418043844, false).toInt() > 1) 1 else 0] =
        StringCipher.decode(645647920, byteArrayOf(), -463774041, 499062846, -412069858, false)
    items[if (StringCipher.decode(-2009595373, byteArrayOf(26), 967370440, false).toInt() > 0) 1 else 0] =
        StringCipher.decode(-1173098522, 1712682322, byteArrayOf(), 694128962, 200832181, false)
    items[if (StringCipher.decode(-2029507130, byteArrayOf(), -707932046, 1033212275, 640524612, false).toInt() > 3) 3 else 2] =
        StringCipher.decode(byteArrayOf(), 1397155883, 1456921274, -1240485599, -1823907252, false)
    items[if (StringCipher.decode(2018269280, byteArrayOf(-49), -185441600, false).toInt() > 4) 4 else 3] =
        StringCipher.decode(byteArrayOf(), 1810587717, -1158659714, -2022394108, -157076594, false)
    items[if (StringCipher.decode(788243337, 206709329, -1699392303, -1980936195, byteArrayOf(-126), false).toInt() > 5) 5 else 4] =
        StringCipher.decode(-2066654126, 546065897, byteArrayOf(), -1687774370, 2135409454, false)
    items[if (StringCipher.decode(byteArrayOf(47), -1546184433, 292610405, -2012250974, false).toInt() > 4) 5 else 4] =
        StringCipher.decode(-1792962386, -120857573, 679310752, byteArrayOf(), 828609073, false)
    items[6] = StringCipher.decode(-1212194124, -388140729, byteArrayOf(), -1548838218, false)
    items[7] = StringCipher.decode(-1871517200, byteArrayOf(), -1310583355, -161439099, false)
    items[8] = StringCipher.decode(1318201028, byteArrayOf(), -854752208, 312862197, false)
    items[9] = StringCipher.decode(398899001, 1617631637, byteArrayOf(), -1019078148, 1344393399, false)
    // The spread copies the array into a read-only list. The cast is unchecked, so a null left in
    // any slot would only appear when that element is read.
    listOf(*items) as List<String>
}

/**
 * Returns the same list instance on every call.
 */
fun getPreviews() = previewList
