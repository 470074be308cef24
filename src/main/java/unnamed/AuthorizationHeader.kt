/*
 * Builds the Authorization header pair carrying a bearer token.
 */
package unnamed

object AuthorizationHeader {
    fun createBearerHeader(token: String): Pair<String, String> {
        return "Authorization" to "Bearer $token"
    }
}
