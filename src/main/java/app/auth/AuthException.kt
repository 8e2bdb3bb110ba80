package app.auth

/**
 * The server refused the name and password.
 */
class AuthException(message: String) : Exception(message)
