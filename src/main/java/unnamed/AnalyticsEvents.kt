/*
 * Sends analytics events to AnalyticsTracker by filling arrays of key-value pairs and passing them
 * through eventParamsOf. Each slot index is picked at runtime by parsing an integer from a
 * StringDecoder.decode result and comparing it with a threshold. If a decoded string is not an
 * integer, Integer.parseInt throws NumberFormatException and no event is logged, since logEvent
 * runs only after every assignment.
 */
package unnamed

object AnalyticsEvents {

    fun sendEvent(eventName: String) {
        // The logged event name comes from a decoded constant here; the caller's eventName travels
        // only as a parameter value.
        val trackName = StringDecoder.decode(-1258953955, byteArrayOf(), 778759319, false)
        // Array length is 2 when the parsed value is at most 3, otherwise 3.
        val pairs = arrayOfNulls<Pair<String, String>>(
            if (Integer.parseInt(StringDecoder.decode(-1295908681, byteArrayOf(), 682267815, false)) <= 3) 2 else 3
        )
        // A parsed value above 1 selects index 1, otherwise index 0.
        pairs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(42), -1784545250, -146289237, false)) > 1) 1 else 0] =
            StringDecoder.decode(byteArrayOf(), -1932618113, 1725764740, -1868141783, false) to
                StringDecoder.decode(808616164, 855496785, byteArrayOf(), false)
        pairs[if (Integer.parseInt(StringDecoder.decode(-2001088967, byteArrayOf(), -1343068371, 1222954730, false)) <= 0) 0 else 1] =
            StringDecoder.decode(-2143202492, byteArrayOf(), 1560383702, -910940025, false) to eventName
        AnalyticsTracker.logEvent(trackName, eventParamsOf(*pairs))
    }

    /**
     * Unlike sendEvent, eventName here is the logged event name itself, and value is attached in
     * the last pair of a six-slot array.
     */
    fun sendEventWithValue(eventName: String, value: String) {
        val pairs = arrayOfNulls<Pair<String, String>>(6)
        // Each pair below chooses between two neighbouring slots by its parsed threshold; for
        // example, a parsed 0 here gives index 0.
        pairs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(42), -1784545250, -146289237, false)) > 1) 1 else 0] =
            StringDecoder.decode(byteArrayOf(), 544102933, 816110154, 390902990, false) to
                StringDecoder.decode(byteArrayOf(), 469067985, -486184545, -1781148587, 971344767, false)
        pairs[if (Integer.parseInt(StringDecoder.decode(-2001088967, byteArrayOf(), -1343068371, 1222954730, false)) > 0) 1 else 0] =
            StringDecoder.decode(17293299, 394759980, -710700929, byteArrayOf(), 1216521680, false) to
                StringDecoder.decode(1341588625, -1964604060, byteArrayOf(), 1906836745, false)
        pairs[if (Integer.parseInt(StringDecoder.decode(-1295908681, byteArrayOf(), 682267815, false)) > 3) 3 else 2] =
            StringDecoder.decode(1768869454, 1212271404, 2077376566, byteArrayOf(), -1768029648, false) to
                StringDecoder.decode(-1461262909, byteArrayOf(), -2131073415, -2142119090, false)
        // The value side reuses the same decode arguments as the index test of the second pair.
        pairs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), 1404449245, -828110228, 1160516815, 1221263227, false)) > 2) 3 else 2] =
            StringDecoder.decode(-1603562066, 2020209905, 1113754154, -2087328521, byteArrayOf(), false) to
                StringDecoder.decode(-2001088967, byteArrayOf(), -1343068371, 1222954730, false)
        pairs[if (Integer.parseInt(StringDecoder.decode(1756523774, 1137674917, -831824086, byteArrayOf(-4), false)) > 3) 4 else 3] =
            StringDecoder.decode(1250587397, 946203365, 66982319, byteArrayOf(), 1014058295, false) to
                StringDecoder.decode(702310252, 1963080768, 953199325, byteArrayOf(), 533740036, false)
        pairs[if (Integer.parseInt(StringDecoder.decode(-1187956589, 130428270, -1894300738, byteArrayOf(), 1660264200, false)) > 6) 6 else 5] =
            StringDecoder.decode(-1865635746, 1710622494, -1985194429, -1440300030, byteArrayOf(), false) to value
        AnalyticsTracker.logEvent(eventName, eventParamsOf(*pairs))
    }
}
