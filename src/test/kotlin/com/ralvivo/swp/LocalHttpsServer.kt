package com.ralvivo.swp

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Local replacement of the app's trip-log server on 127.0.0.1 (the app speaks HTTPS only): it issues nothing,
 * it knows one valid SWP token. GET /api/v1/tlog/event/prepare checks the bearer token; POST
 * /api/v1/tlog/event/gzip checks it and keeps the gunzipped trip payloads.
 */
class LocalHttpsServer(private val validToken: String) : AutoCloseable {
    val trips = mutableListOf<String>()
    private val server: HttpsServer
    private val previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    init {
        val password = "changeit".toCharArray()
        val store = File.createTempFile("swp-local", ".p12").apply { delete() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        ProcessBuilder(keytool, "-genkeypair", "-alias", "local", "-keyalg", "RSA", "-keysize", "2048",
            "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "1", "-storetype", "PKCS12",
            "-keystore", store.path, "-storepass", "changeit", "-keypass", "changeit")
            .redirectErrorStream(true).start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, password) } }
        val context = SSLContext.getInstance("TLS")
        context.init(
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers,
            null,
        )
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(context)
        server.createContext("/api/v1/tlog/event/prepare") { exchange -> reply(exchange, if (authorized(exchange)) 200 else 401, "{}") }
        server.createContext("/api/v1/tlog/event/gzip") { exchange ->
            if (!authorized(exchange)) return@createContext reply(exchange, 401, "{\"message\":\"unauthorized\"}")
            trips += GZIPInputStream(exchange.requestBody).reader().readText()
            reply(exchange, 200, "{}")
        }
        server.start()
    }

    val baseUrl: String get() = "https://127.0.0.1:${server.address.port}"

    private fun authorized(exchange: HttpExchange) =
        exchange.requestHeaders.getFirst("Authorization") == "Bearer $validToken"

    private fun reply(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() {
        server.stop(0)
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory)
    }
}
