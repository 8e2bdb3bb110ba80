package app.data

import android.util.Base64
import app.auth.AuthException
import app.auth.AuthInfo
import com.squareup.moshi.Moshi
import e2.x_2
import org.belbevio.clearview.core.RqItemGet
import org.belbevio.clearview.core.RqProcessList
import org.belbevio.clearview.core.RsItemGet
import org.belbevio.clearview.core.RsNodeList
import org.belbevio.clearview.core.RsProcessList
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Talks to the monitoring server of [authInfo] over HTTP, with the name and password as HTTP
 * Basic. Every call is a POST of a JSON body to one of the paths below, answered with JSON; the
 * replacement server in stubs/ serves the same paths.
 */
class Connection(val authInfo: AuthInfo) {
    private val baseUrl = (if (authInfo.plainHttp) "http://" else "https://") + authInfo.server

    /** Throws AuthException when the server refuses the name and password. */
    fun checkAuth() {
        post(PATH_AUTH, "{}")
    }

    /**
     * The node list for [sampling]; with a [command] (setnodetitle, deletenode, newnode) the
     * server first applies it with its [params].
     */
    fun nodeList(sampling: Sampling, command: String?, params: JSONObject?): RsNodeList {
        // The point count and step are always sent; command and params are sent only with a
        // command.
        val body = JSONObject()
        body.put(KEY_POINT_COUNT, sampling.count)
        body.put(KEY_POINT_DURATION, sampling.step)
        if (command != null) {
            body.put(KEY_COMMAND, command)
            // A command without params still sends an empty object.
            body.put(KEY_PARAMS, params ?: JSONObject())
        }
        return read(post(PATH_NODE_LIST, body.toString()), RsNodeList::class.java)
    }

    fun processList(request: RqProcessList): RsProcessList =
        read(post(PATH_PROCESS_LIST, write(request, RqProcessList::class.java)), RsProcessList::class.java)

    fun itemGet(request: RqItemGet): RsItemGet =
        read(post(PATH_ITEM_GET, write(request, RqItemGet::class.java)), RsItemGet::class.java)

    private fun post(path: String, body: String): String {
        val http = URL(baseUrl + path).openConnection() as HttpURLConnection
        try {
            // A missing name or password becomes empty, so the value always has the
            // "name:password" form.
            val credentials = (authInfo.username ?: "") + ":" + (authInfo.password ?: "")
            http.requestMethod = "POST"
            // Needed before writing the body; without it the output stream is refused.
            http.doOutput = true
            // Each limit applies on its own: up to 10 s to connect, then up to 10 s for each read.
            http.connectTimeout = TIMEOUT_MS
            http.readTimeout = TIMEOUT_MS
            // NO_WRAP keeps the encoded value on one line; a line break would end the header
            // early.
            http.setRequestProperty(
                "Authorization",
                "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
            )
            // Headers must be set before the body write below opens the connection.
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write(body.toByteArray()) }
            // Reading the code waits for the server's answer.
            val code = http.responseCode
            // 401 is told apart so that a refused sign-in is not shown as a network error.
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) throw AuthException("HTTP $code")
            if (code != HttpURLConnection.HTTP_OK) throw IOException("HTTP $code")
            // The body is read only on 200.
            return http.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // Also runs when a status or I/O error throws.
            http.disconnect()
        }
    }

    companion object {
        const val PATH_AUTH = "/api/auth"
        const val PATH_NODE_LIST = "/api/node_list"
        const val PATH_PROCESS_LIST = "/api/process_list"
        const val PATH_ITEM_GET = "/api/item_get"
        const val KEY_POINT_COUNT = "point_count"
        const val KEY_POINT_DURATION = "point_duration"
        const val KEY_COMMAND = "command"
        const val KEY_PARAMS = "params"
        const val COMMAND_SET_TITLE = "setnodetitle"
        const val COMMAND_DELETE = "deletenode"
        const val COMMAND_NEW_NODE = "newnode"
        private const val TIMEOUT_MS = 10_000

        /** Reads and writes every core model, whichever style its adapter has. */
        @JvmField
        val moshi: Moshi = Moshi.Builder().add(x_2.FACTORY).build()

        /**
         * A JSON null answer makes the adapter return null, which becomes an IOException here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun <T> read(json: String, type: Class<T>): T =
            moshi.adapter(type).fromJson(json) ?: throw IOException("empty answer")

        @JvmStatic
        fun <T> write(value: T, type: Class<T>): String = moshi.adapter(type).toJson(value)
    }
}
