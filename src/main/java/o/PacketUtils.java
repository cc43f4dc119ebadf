package o;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility functions for audio packet processing.
 */
public final class PacketUtils {

    /**
     * Build the three-element packet list [rawPacket, timestampNs, durationNs].
     * The timestamp is read little-endian from bytes 10 and 11 as a 48 kHz sample count.
     */
    public static List<byte[]> buildPackets(byte[] raw) {
        // Needs at least 12 bytes. The two bytes give a count from 0 to 65535. For example, bytes
        // 0x80, 0xBB give 48000, which is 1_000_000_000 ns.
        int ts32 = (raw[10] & 0xFF) | ((raw[11] & 0xFF) << 8);
        // The long multiply is needed because 65535 * 1e9 overflows int.
        long timestampNs = ((long) ts32 * 1_000_000_000L) / 48000L;
        long durationNs = 3840000000000L / 48000L; // 3840 samples at 48 kHz = 80 ms in ns

        List<byte[]> list = new ArrayList<>(3);
        list.add(raw);
        // Written in native byte order, not ByteBuffer's big-endian default.
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(timestampNs).array());
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(durationNs).array());
        return list;
    }

    /**
     * Computes a packet's duration from its TOC byte: the frame count times the
     * per-frame duration of the configuration.
     * @return frame count multiplied by the per-frame duration
     */
    public static long frameDuration(byte tocByte, byte countByte) {
        // config is the top five bits (0-31). Code 3 takes the frame count from the low six bits
        // of countByte.
        int config = (tocByte & 0xFF) >> 3;
        int c = tocByte & 3;
        int frames = (c == 0) ? 1 : ((c == 1 || c == 2) ? 2 : (countByte & 63));

        long frameDur;
        // For example, config 19 gives 2500 << 3 = 20000, config 13 gives 20000, config 2 gives
        // 40000 and config 3 gives 60000.
        if (config >= 16) {
            frameDur = (long) 2500 << (config & 3);
        } else if (config >= 12) {
            frameDur = (long) 10000 << (config & 1);
        } else {
            int cfg = config & 3;
            frameDur = (cfg == 3) ? 60000 : ((long) 10000 << cfg);
        }

        return frames * frameDur;
    }
}
