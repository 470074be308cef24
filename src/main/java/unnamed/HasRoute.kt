/*
 * Declares a contract for types that expose a route string.
 */
package unnamed

interface HasRoute {
    val route: String
}
