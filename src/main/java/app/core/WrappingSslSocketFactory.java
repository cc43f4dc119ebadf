/*
 * Creates SSL sockets by passing every creation call to a delegate SSLSocketFactory and handing
 * each result to wrapSocket, which wraps it in a WrappingSslSocket together with this factory.
 * Cipher-suite queries go straight to the delegate unchanged. The public constructor takes the
 * platform default HTTPS factory as the delegate, and only the private constructor accepts another
 * one.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSL socket factory that delegates to another factory and wraps every socket it creates.
 */
public final class WrappingSslSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public WrappingSslSocketFactory() {
        // The default factory is read once, at construction, so a later
        // HttpsURLConnection.setDefaultSSLSocketFactory call does not change the delegate of an
        // existing instance.
        this(HttpsURLConnection.getDefaultSSLSocketFactory());
    }

    private WrappingSslSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }
    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Every createSocket overload uses this pattern, and the cast requires the delegate to
        // return an SSLSocket; a plain Socket would throw ClassCastException before wrapping.
        return wrapSocket((SSLSocket) delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return wrapSocket((SSLSocket) delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        return wrapSocket((SSLSocket) delegate.createSocket(address, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress listenAddress, int localListenerPort) throws IOException {
        return wrapSocket((SSLSocket) delegate.createSocket(host, port, listenAddress, localListenerPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port, InetAddress listenAddress, int localListenerPort) throws IOException {
        return wrapSocket((SSLSocket) delegate.createSocket(host, port, listenAddress, localListenerPort));
    }

    @Override
    public final Socket createSocket() throws IOException {
        return wrapSocket((SSLSocket) delegate.createSocket());
    }

    /**
     * Wraps the {@code SSLSocket}.
     */
    private final SSLSocket wrapSocket(SSLSocket s) {
        return new WrappingSslSocket(this, s);
    }
}
