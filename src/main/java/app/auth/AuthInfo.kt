package app.auth

/**
 * What the user signs in with: the server as typed (host[:port]), the name and password, and
 * whether to use plain http instead of https.
 */
data class AuthInfo(
    val server: String,
    val username: String?,
    val password: String?,
    val plainHttp: Boolean
)
