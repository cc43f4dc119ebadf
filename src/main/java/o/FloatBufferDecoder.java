/*
 * Converts high-resolution integer PCM audio into 32-bit float samples. configure throws for any
 * encoding not flagged as high-resolution. For any other high-resolution encoding it asks for
 * output encoding 4, and when the input is already encoding 4 it returns NOT_SET. queueInput then
 * reads each sample from the input's position to its limit, places its bytes at the top of a
 * 32-bit int, scales the result by 1/2^31 and writes the float bits into a fresh output buffer.
 */
package o;

import java.nio.Buffer;
import java.nio.ByteBuffer;

final class FloatBufferDecoder extends SQLiteComponentProvider {
    /**
     * Bit pattern of the canonical NaN; any converted sample that matches it is written as 0.0
     * instead.
     */
    private static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public final CacheCompanion.PcmFormat configure(CacheCompanion.PcmFormat tab) throws CacheCompanion.UnsupportedFormatException {
        int type = tab.encoding;
        if (!MediaUtil.isHighResolutionEncoding(type)) {
            throw new CacheCompanion.UnsupportedFormatException(tab);
        }
        // Keeps the sample rate and channel count unchanged and replaces only the encoding.
        return type != 4 ? new CacheCompanion.PcmFormat(tab.sampleRate, tab.channelCount, 4) : CacheCompanion.PcmFormat.NOT_SET;
    }

    // Converts 24-bit and 32-bit integer samples to floats, scaled by 1 / 2^31
    @Override
    public final void queueInput(ByteBuffer buffer) {
        int position = buffer.position();
        int limit = buffer.limit();
        int size = limit - position;
        ByteBuffer output;
        switch (inputFormat.encoding) {
            case 21:
                // 24-bit little endian
                output = replaceOutputBuffer(size / 3 << 2);
                // Reads use absolute indexes, so the input position stays put until the whole
                // buffer has been read.
                for (; position < limit; position += 3) {
                    // The three bytes fill bits 8 to 31 and leave the low byte as zero, so the
                    // sign lands in bit 31; bytes 0x00 0x00 0x80 give 0x80000000, which scales to
                    // -1.0.
                    int floatBits = Float.floatToIntBits((float) ((((buffer.get(position) & 0xff) << 8)
                            | ((buffer.get(position + 1) & 0xff) << 16)
                            | ((buffer.get(position + 2) & 0xff) << 24)) * 4.656612875245797E-10));
                    if (floatBits == NAN_BITS) {
                        floatBits = Float.floatToIntBits(0.0f);
                    }
                    output.putInt(floatBits);
                }
                break;
            case 22:
                // 32-bit little endian
                output = replaceOutputBuffer(size);
                for (; position < limit; position += 4) {
                    // Bytes 0xFF 0xFF 0xFF 0x7F give Integer.MAX_VALUE, which scales to about 1.0.
                    int floatBits = Float.floatToIntBits((float) (((buffer.get(position) & 0xff)
                            | ((buffer.get(position + 1) & 0xff) << 8)
                            | ((buffer.get(position + 2) & 0xff) << 16)
                            | ((buffer.get(position + 3) & 0xff) << 24)) * 4.656612875245797E-10));
                    if (floatBits == NAN_BITS) {
                        floatBits = Float.floatToIntBits(0.0f);
                    }
                    output.putInt(floatBits);
                }
                break;
            case 1342177280:
                // 24-bit big endian
                output = replaceOutputBuffer(size / 3 << 2);
                for (; position < limit; position += 3) {
                    // Same as the little-endian case with the byte order reversed, so the first
                    // byte becomes the top eight bits.
                    int floatBits = Float.floatToIntBits((float) ((((buffer.get(position + 2) & 0xff) << 8)
                            | ((buffer.get(position + 1) & 0xff) << 16)
                            | ((buffer.get(position) & 0xff) << 24)) * 4.656612875245797E-10));
                    if (floatBits == NAN_BITS) {
                        floatBits = Float.floatToIntBits(0.0f);
                    }
                    output.putInt(floatBits);
                }
                break;
            case 1610612736:
                // 32-bit big endian
                output = replaceOutputBuffer(size);
                for (; position < limit; position += 4) {
                    int floatBits = Float.floatToIntBits((float) (((buffer.get(position + 3) & 0xff)
                            | ((buffer.get(position + 2) & 0xff) << 8)
                            | ((buffer.get(position + 1) & 0xff) << 16)
                            | ((buffer.get(position) & 0xff) << 24)) * 4.656612875245797E-10));
                    if (floatBits == NAN_BITS) {
                        floatBits = Float.floatToIntBits(0.0f);
                    }
                    output.putInt(floatBits);
                }
                break;
            default:
                // Any encoding other than these four throws here.
                throw new IllegalStateException();
        }
        ((Buffer) buffer).position(buffer.limit());
        ((Buffer) output).flip();
    }
}
