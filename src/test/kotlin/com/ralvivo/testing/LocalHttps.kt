/*
 * Local HTTPS server for tests. On construction it generates a fresh key pair with the JDK's
 * keytool, builds a TLS context that both presents and trusts that key, binds an HttpsServer to a
 * loopback port, and installs the context's socket factory as the HttpsURLConnection default.
 * Callers register handlers with handle() and then call start(). close() stops the server and
 * restores the factory that was the default when this instance was built. Overlapping instances
 * must therefore close in reverse order.
 */
package com.ralvivo.testing

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * A local HTTPS server on 127.0.0.1 for the app's servers (its client speaks HTTPS only), with a certificate made by
 * keytool and trusted as the default for HttpsURLConnection until close().
 * The port never ends in "1": the app's hidden strings stand as "1" here, and some callers cut that one off the URL.
 */
class LocalHttps : AutoCloseable {
    /**
     * This is captured before the init block replaces the default, because property initializers
     * run first.
     */
    private val previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
    private val tls = SSLContext.getInstance("TLS").apply {
        val password = "changeit".toCharArray()
        // The temp file is deleted so that keytool creates the keystore itself, since keytool
        // rejects an existing empty file.
        val store = File.createTempFile("local", ".p12").apply { delete() }
        // The IP SAN lets hostname checks pass for https to the loopback address. waitFor()
        // blocks, but the exit code is not checked, so a failure surfaces when the keystore is
        // loaded.
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "local",
            "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "1",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "changeit", "-keypass", "changeit")
            .redirectErrorStream(true).start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, password) } }
        // The file is removed once loaded, and the keys stay in memory.
        store.delete()
        // The same KeyStore feeds both managers, so clients using this context trust exactly the
        // certificate the server presents.
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null)
    }
    /**
     * Port 0 lets the system pick a port. A server whose port ends in 1 is stopped and another is
     * created: for example, 50011 is dropped and 50012 kept. The sequence is lazy, so only as many
     * servers as needed are created.
     */
    val server: HttpsServer = generateSequence { HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0) }
        .onEach { if (it.address.port % 10 == 1) it.stop(0) }
        .first { it.address.port % 10 != 1 }
        .apply { httpsConfigurator = HttpsConfigurator(tls) }
    /**
     * The URL has no trailing slash.
     */
    val baseUrl = "https://127.0.0.1:${server.address.port}"

    init {
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
    }

    /**
     * apply returns this for chaining. An HttpServer context matches every request path that
     * starts with the given path.
     */
    fun handle(path: String, handler: (HttpExchange) -> Unit) = apply { server.createContext(path, handler) }

    fun start() = apply { server.start() }

    override fun close() {
        server.stop(0)
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory)
    }

    companion object {
        fun reply(exchange: HttpExchange, code: Int, body: String) {
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 means the response has no body. A length of 0 would mean chunked
            // encoding.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            // Closing the response body through use() ends the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
