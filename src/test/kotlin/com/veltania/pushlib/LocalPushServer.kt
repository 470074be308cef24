package com.veltania.pushlib

import com.ralvivo.testing.LocalHttps
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Local replacement of the SafeOn push server on 127.0.0.1 (tests only). It takes the library's and the app's
 * form POSTs on their paths and keeps what they say: devices registered by Spns-Udid (member, token, versions,
 * notification flag), and a message box per member (messages the server sent, with received/opened state).
 * Replies are JSON with the "status" field the code reads ("000" = done).
 */
class LocalPushServer(https: Boolean = false) : AutoCloseable {
    /**
     * Mutable so version and notification updates change the stored entry in place.
     */
    data class Device(var memberNo: String, var pushToken: String, var osVer: String, var appVer: String,
                      var model: String, var notificationYn: String = "Y")

    data class Message(val tableKey: String, val seq: Int, val memberNo: String, val type: String, val title: String,
                       val body: String, val webUrl: String, val sendDt: String, var received: Boolean = false,
                       var opened: Boolean = false)

    /**
     * udid and apiKey come from the Spns-Udid and Spns-Authorization headers and are null when
     * absent.
     */
    data class Request(val path: String, val udid: String?, val apiKey: String?, val form: Map<String, String>)

    /**
     * Keyed by Spns-Udid; concurrent because the server thread writes while tests read.
     */
    val devices = ConcurrentHashMap<String, Device>()
    val messages = CopyOnWriteArrayList<Message>()
    val requests = CopyOnWriteArrayList<Request>()
    // The app's own calls (PushManager over HttpPoster) speak HTTPS only; the library's speak either.
    private val tls = if (https) LocalHttps() else null
    private val server: HttpServer = tls?.server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl: String get() = tls?.baseUrl ?: "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val form = parseForm(body)
            val req = Request(ex.requestURI.path, ex.requestHeaders.getFirst("Spns-Udid"),
                ex.requestHeaders.getFirst("Spns-Authorization"), form)
            // Handled before being recorded, so once awaitRequest sees a request, its state
            // changes are already applied.
            val reply = handle(req)
            requests.add(req)
            val bytes = reply.toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** The server sends a message to a member: it goes in the member's box (tableKey + sequence = messageId). */
    fun send(memberNo: String, title: String, body: String, webUrl: String = "", type: String = "01",
             tableKey: String = "11"): Message {
        // seq is the box size plus one, so the first message is 1 and, with the default tableKey,
        // has messageId "111"; the day in sendDt wraps after 28 messages.
        val m = Message(tableKey, messages.size + 1, memberNo, type, title, body, webUrl,
            String.format("2026-12-%02d 12:00:00", 1 + messages.size % 28))
        messages.add(m)
        return m
    }

    fun awaitRequest(path: String, timeoutMs: Long = 10_000): Request {
        val end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs)
        while (System.nanoTime() < end) {
            // Returns the first matching request ever recorded, including ones from before the
            // call, so tests clear requests to wait for a new one.
            requests.firstOrNull { it.path == path }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no request to $path; got ${requests.map { it.path }}")
    }

    private fun handle(r: Request): JSONObject {
        val f = r.form
        fun status(s: String) = JSONObject().put("status", s)
        fun find(key: String?, id: String?) =
            messages.firstOrNull { it.tableKey == key && it.seq.toString() == id }
        return when (r.path) {
            "/device/android" -> {
                val member = f["memberNo"].orEmpty()
                val token = f["pushToken"].orEmpty()
                when {
                    // The checks run in this order, so a request missing both udid and member gets
                    // C104. A pushToken of the literal text "null" counts as missing.
                    r.udid.isNullOrEmpty() -> status("C104")
                    member.isEmpty() -> status("C105")
                    token.isEmpty() || token == "null" -> status("C901")
                    else -> {
                        // Re-registering the same udid replaces the device but keeps its
                        // notification flag; a new udid starts at Y.
                        devices[r.udid] = Device(member, token, f["osVer"].orEmpty(), f["applicationVer"].orEmpty(),
                            f["model"].orEmpty(), devices[r.udid]?.notificationYn ?: "Y")
                        status("000")
                    }
                }
            }
            "/device/version/android" -> devices[r.udid]?.let {
                it.osVer = f["osVer"].orEmpty(); it.appVer = f["applicationVer"].orEmpty(); status("000")
            } ?: status("C104")
            "/device/notification/android" -> devices.values.filter { it.memberNo == f["memberNo"] }
                .onEach { it.notificationYn = f["notificationYn"] ?: "Y" }
                .let { if (it.isEmpty()) status("C105") else status("000") }
            "/mrc/android" -> find(f["tableKey"], f["messageId"])?.let { it.received = true; status("000") } ?: status("C404")
            "/mrc/open/android" -> find(f["tableKey"], f["messageId"])?.let { it.opened = true; status("000") } ?: status("C404")
            "/mrc/openAll/android" -> {
                // Marks all of the member's messages opened, including ones already opened, and
                // reports how many there are: two messages for member 100 give count 2.
                val mine = messages.filter { it.memberNo == f["memberNo"] }
                mine.forEach { it.opened = true }
                status("000").put("count", mine.size)
            }
            "/detail/box/android" -> {
                // Page size comes from the first field whose name contains size or cnt, in any
                // case, and defaults to 10.
                val size = f.entries.firstOrNull { it.key.contains("size", true) || it.key.contains("cnt", true) }
                    ?.value?.toIntOrNull() ?: 10
                val page = f["page"]?.toIntOrNull() ?: f.values.mapNotNull { it.toIntOrNull() }.firstOrNull { it != size } ?: 1
                val member = f["memberNo"] ?: return status("C105")
                val mine = messages.filter { it.memberNo == member }.sortedByDescending { it.seq }
                val list = JSONArray()
                // Newest first by seq. With size 10, page 2 skips the ten newest and returns up to
                // the next ten, and a page past the end gives an empty LIST.
                mine.drop((page - 1) * size).take(size).forEach { m ->
                    list.put(JSONObject().put("REG_DT", m.sendDt).put("SEND_DT", m.sendDt).put("TABLE_KEY", m.tableKey)
                        .put("PAGE", page).put("MSG_TYPE", m.type).put("MSG_SEQ", m.seq).put("TITLE", m.title)
                        .put("CNTS", m.body).put("WEB_URL", m.webUrl).put("STS_URL", JSONObject.NULL)
                        .put("IMG_URL", JSONObject.NULL).put("BOX_CNTS", m.body).put("CUSTOM_DATA", "")
                        .put("OPEN_YN", if (m.opened) "Y" else "N"))
                }
                status("000").put("LIST", list)
            }
            else -> status("C400")
        }
    }

    /**
     * Parts without = are dropped and both sides are URL-decoded, so "memberNo=100&x&title=a+b"
     * gives memberNo 100 and title "a b"; a repeated key keeps its last value.
     */
    private fun parseForm(body: String): Map<String, String> = body.split('&').filter { it.contains('=') }
        .associate { kv ->
            val i = kv.indexOf('=')
            URLDecoder.decode(kv.substring(0, i), "UTF-8") to URLDecoder.decode(kv.substring(i + 1), "UTF-8")
        }

    override fun close() = tls?.close() ?: server.stop(0)
}
