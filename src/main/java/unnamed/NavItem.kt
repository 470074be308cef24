/*
 * Defines a closed set of four navigation entries, each a singleton with an id, label, action
 * string, drawable icon and a path that defaults to a shared value. The companion lists the
 * entries' action strings in declaration order and maps an action string back to its entry.
 */
package unnamed

/**
 * 導航項目抽象類別
 */
sealed class NavItem(
    val id: String,
    val label: String,
    val action: String,
    val icon: Int,
    val path: String = STLaxm.STLayg(byteArrayOf(), 25697023, -654481429, -1340045844, -395118392, false)
) {
    /**
     * 導航項目物件
     */

    object NavItemFirst : NavItem(
        STLaxm.STLayj(628198049, 90212501, 1101990614, byteArrayOf(), 415580625, false),
        STLaxm.STLaxz(byteArrayOf(), 980534331, -420412088, false),
        STLaxm.STLayc(byteArrayOf(), 1076081148, -1396930184, 241722424, false),
        R.drawable.calendar
    )
    object NavItemSecond : NavItem(
        STLaxm.STLayd(2083411072, byteArrayOf(), -1816341808, 1133061771, false),
        STLaxm.STLayd(865630802, byteArrayOf(), 573649695, -318182440, false),
        STLaxm.STLayj(1128763778, 1528277629, -1602422670, byteArrayOf(), -566579048, false),
        R.drawable.home
    )
    /**
     * The third and fourth entries supply their own path instead of the default.
     */
    object NavItemThird : NavItem(
        STLaxm.STLayd(471063079, byteArrayOf(), -1678764315, 1535043096, false),
        STLaxm.STLaya(413777518, byteArrayOf(), 474419147, false),
        STLaxm.STLayb(917292599, -1344175414, byteArrayOf(), false),
        R.drawable.third,
        STLaxm.STLayj(-1967631573, 516525597, 725441223, byteArrayOf(), -1694848265, false)
    )
    object NavItemFourth : NavItem(
        STLaxm.STLayh(732581031, byteArrayOf(), 828109145, 435373342, -758802321, false),
        STLaxm.STLayf(1261287960, -185821403, -252807297, byteArrayOf(), false),
        STLaxm.STLayh(-1995178083, byteArrayOf(), -1914116842, 2134757659, 1022089638, false),
        R.drawable.third,
        STLaxm.STLayd(1075883390, byteArrayOf(), 934827037, 624591154, false)
    )

    /**
     * items is a getter, so each access builds a new list of the four action strings.
     */
    companion object {
        /**
         * 導航項目列表
         */
        val items get() = listOf(
            NavItemFirst.action,
            NavItemSecond.action,
            NavItemThird.action,
            NavItemFourth.action
        )

        /**
         * 根據ID查找導航項目
         */
        fun findById(id: String): NavItem? {
            // Matches the argument against each entry's action, not its id. A string matching no
            // action returns null, and if two actions were equal the earlier branch would win.
            return when(id) {
                NavItemFirst.action -> NavItemFirst
                NavItemSecond.action -> NavItemSecond
                NavItemThird.action -> NavItemThird
                NavItemFourth.action -> NavItemFourth
                else -> null
            }
        }
    }
}
