/*
 * Defines five fixed navigation routes. Each route string is built by a StringDecoder call and
 * computed once, when its object is first accessed.
 */
package unnamed

sealed class Route(val route: String) {

    /**
     * The numeric arguments are passed to StringDecoder as they stand; the route string is
     * whatever it returns.
     */
    object RouteFirst : Route(StringDecoder.decode(819933344, 2138769444, -1049454528, byteArrayOf(), -1886239886, false))
    object RouteSecond : Route(StringDecoder.decode(-1561066146, -106961409, -122249912, byteArrayOf(), -1204622932, false))
    object RouteThird : Route(StringDecoder.decode(-900320334, -1683063808, -53859693, byteArrayOf(), 1875654363, false))
    object RouteFourth : Route(StringDecoder.decodeLeadingBytes(byteArrayOf(), 572690180, 559764285, -241691159, false))
    object RouteFifth : Route(StringDecoder.decodeShort(-287666551, -810514046, byteArrayOf(), false))
}
