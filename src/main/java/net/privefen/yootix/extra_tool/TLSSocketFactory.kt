/*
 * Wraps the socket factory of a default TLS context. Every createSocket overload delegates to it
 * and then passes the new socket through enableTls. The cipher-suite queries go straight to the
 * delegate.
 */
package net.privefen.yootix.extra_tool

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/** Opens SSL sockets with TLS 1.2 enabled, which older Android versions leave off. */
class TLSSocketFactory : SSLSocketFactory() {
    private val delegate: SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        enableTls(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        enableTls(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket =
        enableTls(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        enableTls(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTls(socket: Socket): Socket {
        // Non-SSL sockets, and sockets that cannot speak TLSv1.2, are returned unchanged.
        if (socket is SSLSocket && "TLSv1.2" in socket.supportedProtocols) {
            // distinct keeps the protocol from appearing twice. For example, [TLSv1] becomes
            // [TLSv1, TLSv1.2], while [TLSv1.2] stays as it is.
            socket.enabledProtocols = (socket.enabledProtocols + "TLSv1.2").distinct().toTypedArray()
        }
        return socket
    }
}
