/*
 * Blocking HTTP + JSON client for the GameAssist service. Its base address is the system property
 * gameassist.api, which points at this machine by default. A server error becomes an IOException
 * carrying the server's message.
 */
package com.peltevan.gameassist.liveassist

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * Each public method below ends in call, which blocks the calling thread until the whole response
 * is read. Callers must therefore run it off the main thread, where Android rejects network
 * access.
 */
object GameAssistApi {
    /**
     * This is read once, when the object is first used. A later change to the system property has
     * no effect, and without the property requests go to the loopback address.
     */
    private val baseUrl = System.getProperty("gameassist.api", "http://127.0.0.1:8787")

    /**
     * MainActivity shows remainingSeconds as minutes and seconds, so 1800 becomes "30 min 0 s".
     */
    class Assist(val id: String, val status: String, val remainingSeconds: Int)
    class Answer(val agent: String, val text: String)
    class Preflight(val ready: Boolean, val message: String)
    class Release(val versionCode: Int, val versionName: String)
    class WotaActivity(val events: List<String>)
    class WotaSnapshot(val usedSeconds: Int, val questions: Int, val remainingSeconds: Int)

    /**
     * Pairing sends no bearer token, only the code as a query parameter, and keeps only the
     * "token" field of the reply.
     */
    fun claim(code: String): String = call("POST", "/claim", null, "code" to code).getString("token")

    /**
     * With no action this is a GET that reads the current assist; with an action it becomes a
     * POST. A null id is dropped from the query by call.
     */
    fun assist(token: String, action: String? = null, id: String? = null): Assist =
        call(if (action == null) "GET" else "POST", "/assist", token, "action" to action, "id" to id).let {
            Assist(it.getString("id"), it.getString("status"), it.getInt("remainingSeconds"))
        }

    fun analyze(token: String, snapshot: Bitmap, question: String, agent: String, sessionId: String, game: String, platform: String, edition: String): Answer {
        // The bitmap is encoded in memory as a quality-90 JPEG, and the whole byte array is held
        // before the upload starts.
        val jpeg = ByteArrayOutputStream().also { snapshot.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // The text fields travel in the query string, while the picture goes as the raw request
        // body with Content-Type image/jpeg.
        val json = call("POST", "/analyze", token, "question" to question, "agent" to agent, "session" to sessionId, "game" to game, "platform" to platform, "edition" to edition, body = jpeg)
        return Answer(json.getString("agent"), json.getString("text"))
    }

    fun preflight(token: String): Preflight = call("GET", "/preflight", token).let { Preflight(it.getBoolean("ready"), it.getString("message")) }

    fun release(): Release = call("GET", "/release", null).let { Release(it.getInt("versionCode"), it.getString("versionName")) }

    /**
     * The "events" array is copied into a list in the server's order, one string per element.
     */
    fun wotaActivity(token: String): WotaActivity = call("GET", "/wota/activity", token).getJSONArray("events").let { events ->
        WotaActivity(List(events.length()) { events.getString(it) })
    }

    fun wotaSnapshot(token: String): WotaSnapshot = call("GET", "/wota/snapshot", token).let {
        WotaSnapshot(it.getInt("usedSeconds"), it.getInt("questions"), it.getInt("remainingSeconds"))
    }

    private fun call(method: String, path: String, token: String?, vararg query: Pair<String, String?>, body: ByteArray? = null): JSONObject {
        // Pairs whose value is null are left out, and only the values are URL-encoded as UTF-8.
        // For example, "question" to "What next?" becomes question=What+next%3F.
        val parameters = query.filter { it.second != null }.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }
        // The "?" is always appended, even when no parameters remain.
        val connection = URL("$baseUrl$path?$parameters").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        // doOutput must be set before the output stream is opened, otherwise the connection
        // refuses to write a body.
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "image/jpeg")
            connection.outputStream.use { it.write(body) }
        }
        // Every status below 400 counts as success, including redirects that are not followed.
        val ok = connection.responseCode < 400
        // For statuses of 400 and above, HttpURLConnection exposes the body only through
        // errorStream, and reading inputStream would throw instead.
        val text = (if (ok) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
        // A body that is not a JSON object makes this constructor throw JSONException, not
        // IOException.
        val json = JSONObject(text)
        // The server's "error" field becomes the exception message. If it is absent, the message
        // falls back to the status, for example "HTTP 404".
        if (!ok) throw IOException(json.optString("error", "HTTP ${connection.responseCode}"))
        return json
    }
}
