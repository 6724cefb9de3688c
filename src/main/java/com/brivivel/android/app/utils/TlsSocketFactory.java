/*
 * Wrapper around an SSLSocketFactory. Every createSocket overload asks the wrapped delegate for a
 * socket, then narrows its enabled protocols before returning it. Cipher-suite queries pass
 * straight through, so only the protocol choice differs from the delegate.
 */
package com.brivivel.android.app.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Wraps a socket factory so that every SSL socket it creates uses TLSv1.2 only.
class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Package-private, so other classes in this package can reach the wrapped factory directly.
     */
    final SSLSocketFactory delegate;
    /**
     * One array shared by every socket this factory configures.
     */
    private static final String[] tlsProtocols = { "TLSv1.2" };

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layered overload over an existing socket s, with autoClose passed to the delegate
        // unchanged.
        final Socket socket = delegate.createSocket(s, host, port, autoClose);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        final Socket socket = delegate.createSocket(host, port);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        final Socket socket = delegate.createSocket(host, port, localHost, localPort);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        final Socket socket = delegate.createSocket(host, port);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        final Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        return enableTls(socket);
    }

    /**
     * A socket that is not an SSLSocket, including null, fails the instanceof test and comes back
     * as it is. If an SSLSocket does not support TLSv1.2, setEnabledProtocols throws
     * IllegalArgumentException and nothing is returned.
     */
    private Socket enableTls(Socket socket) {
        if ((socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(tlsProtocols);
        }
        return socket;
    }
}
