/*
 * Supplies a new DatagramSocket on each create() call, bound to any free local port.
 */
package app.core;

import java.net.DatagramSocket;
import java.net.SocketException;

public final class DatagramSocketFactory implements DatagramSocketProvider {
    @Override
    public final DatagramSocket create() throws SocketException {
        return new DatagramSocket();
    }
}
