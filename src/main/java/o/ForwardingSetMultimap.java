package o;

import java.net.SocketAddress;
import java.net.UnknownHostException;

/**
 * Resolves a socket address to a ResolvedAddress and throws UnknownHostException when the host
 * cannot be found.
 */
public interface ForwardingSetMultimap {
    ResolvedAddress resolve(SocketAddress socketAddress) throws UnknownHostException;
}
