package com.ralvivo.swp

import com.ralvivo.testing.LocalHttps
import com.sun.net.httpserver.HttpExchange
import java.util.zip.GZIPInputStream

/**
 * Local replacement of the app's trip-log server: it issues nothing, it knows one valid SWP token.
 * GET /api/v1/tlog/event/prepare checks the bearer token; POST /api/v1/tlog/event/gzip checks it and keeps the
 * gunzipped trip payloads.
 */
class LocalHttpsServer(private val validToken: String) : AutoCloseable {
    val trips = mutableListOf<String>()
    private val local = LocalHttps()
        .handle("/api/v1/tlog/event/prepare") { exchange -> LocalHttps.reply(exchange, if (authorized(exchange)) 200 else 401, "{}") }
        .handle("/api/v1/tlog/event/gzip") { exchange ->
            if (!authorized(exchange)) return@handle LocalHttps.reply(exchange, 401, "{\"message\":\"unauthorized\"}")
            trips += GZIPInputStream(exchange.requestBody).reader().readText()
            LocalHttps.reply(exchange, 200, "{}")
        }
        .start()

    val baseUrl: String get() = local.baseUrl

    private fun authorized(exchange: HttpExchange) =
        exchange.requestHeaders.getFirst("Authorization") == "Bearer $validToken"

    override fun close() = local.close()
}
