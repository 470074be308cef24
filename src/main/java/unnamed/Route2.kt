/*
 * Defines a closed set of four route objects, each holding a route string fixed when it is built,
 * so a when over Route2 can cover every case.
 */
package unnamed

// Sealed class Route hierarchy
sealed class Route2(val route: String) {
    object FirstRoute : Route2(STLaxm.STLayk(270135228, -568675732, 1946831841, -2039729935, byteArrayOf(), false))
    object SecondRoute : Route2(STLaxm.STLayf(-2001248594, 125263517, -240726405, byteArrayOf(), false))
    object ThirdRoute : Route2(STLaxm.STLayj(-1077808190, 931831691, -1166533044, byteArrayOf(), 1842351529, false))
    object FourthRoute: Route2(STLaxm.STLayb(-1508270545, -1327041035, byteArrayOf(), false))
}
