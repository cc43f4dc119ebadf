/*
 * Receives datagram packets with a settable timeout and carries an NTP timestamp value.
 */
package app.core;

import java.net.DatagramPacket;

public interface PacketChannel {

    void close();

    DatagramPacket receivePacket();

    void setTimeout(int timeout);

    void setTimestamp(NtpTimestamp timestamp);

    NtpTimestamp getTimestamp();
}
