package app.login

import app.auth.AuthInfo
import app.data.Connection

/**
 * Asks the server whether the name and password are good. Gives back [authInfo], or throws
 * AuthException when the server refuses them; any other failure throws with its message.
 */
fun authRequest(viewModel: LoginViewModel, authInfo: AuthInfo): AuthInfo {
    // Blocks on the network, so this must run off the main thread.
    Connection(authInfo).checkAuth()
    return authInfo
}
