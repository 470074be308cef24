/*
 * Defines a sealed route type whose single object gets its route string from a decoded value.
 */
package unnamed

sealed class Route3(val route: String) {
    object DefaultRoute : Route3(StringDecoder.decode(byteArrayOf(), 739058319, 2025210778, -1724188990, false))
}
