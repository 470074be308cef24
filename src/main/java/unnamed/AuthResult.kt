package unnamed

/** The security server's answer to one ServerAuth step: its HTTP status and body; [empty] when no answer came. */
data class AuthResult(val statusCode: Int, val message: String) {
    companion object {
        fun empty() = AuthResult(0, "")
    }
}
