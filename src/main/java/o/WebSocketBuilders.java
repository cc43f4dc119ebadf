/*
 * Collects the fragments of one WebSocket message and turns them into a WebSocketMessage.
 * BinaryBuilder keeps each byte array and joins them in arrival order on build. TextBuilder
 * decodes each fragment as UTF-8 as it arrives and carries a character split across fragments over
 * to the next call. append returns false for invalid UTF-8, and the text build returns null when
 * the message ends partway through a character. Neither builder ever clears its state, so each one
 * serves a single message.
 */
package o;

import com.google.firebase.database.tubesock.WebSocketMessage;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

public final class WebSocketBuilders {
    WebSocketBuilders() {
    }

    public interface Builder {
        WebSocketMessage build();

        boolean append(byte[] bArr);
    }

    public static final class BinaryBuilder implements Builder {
        private List<byte[]> bytes = new ArrayList();
        /**
         * Running total of appended bytes, so build can size the result with a single allocation.
         */
        private int length = 0;

        @Override
        public final boolean append(byte[] bArr) {
            // The array is stored by reference and not copied, so later changes by the caller show
            // up in the built message.
            this.bytes.add(bArr);
            this.length += bArr.length;
            return true;
        }

        @Override
        public final WebSocketMessage build() {
            byte[] bArr = new byte[this.length];
            int i = 0;
            // Example: fragments of 3 and 2 bytes give length 5; the first is copied to offsets 0
            // to 2 and the second to offsets 3 to 4.
            for (int i2 = 0; i2 < this.bytes.size(); i2++) {
                byte[] bArr2 = this.bytes.get(i2);
                System.arraycopy(bArr2, 0, bArr, i, bArr2.length);
                i += bArr2.length;
            }
            return new WebSocketMessage(bArr);
        }
    }

    public static final class TextBuilder implements Builder {
        /**
         * Each thread gets its own decoder because CharsetDecoder keeps state between calls;
         * REPORT makes invalid bytes produce errors instead of being silently replaced.
         */
        private static ThreadLocal<CharsetDecoder> decoder = new ThreadLocal<CharsetDecoder>() {
            @Override
            protected final CharsetDecoder initialValue() {
                CharsetDecoder newDecoder = Charset.forName("UTF8").newDecoder();
                newDecoder.onMalformedInput(CodingErrorAction.REPORT);
                newDecoder.onUnmappableCharacter(CodingErrorAction.REPORT);
                return newDecoder;
            }
        };
        private ByteBuffer buffer;
        private StringBuilder text = new StringBuilder();

        static {
            new ThreadLocal<CharsetEncoder>() {
                @Override
                protected final CharsetEncoder initialValue() {
                    CharsetEncoder newEncoder = Charset.forName("UTF8").newEncoder();
                    newEncoder.onMalformedInput(CodingErrorAction.REPORT);
                    newEncoder.onUnmappableCharacter(CodingErrorAction.REPORT);
                    return newEncoder;
                }
            };
        }

        private static String decodeUtf8(byte[] bArr) {
            try {
                return decoder.get().decode(ByteBuffer.wrap(bArr)).toString();
            } catch (CharacterCodingException unused) {
                return null;
            }
        }

        private String decodeUtf8Streaming(byte[] bArr) {
            ByteBuffer in;
            // Bytes held back from the previous fragment go in front of the new ones, so a
            // character split across fragments decodes as one.
            if (this.buffer == null) {
                in = ByteBuffer.wrap(bArr);
            } else {
                in = ByteBuffer.allocate(this.buffer.remaining() + bArr.length);
                // duplicate() is read instead of buffer itself, so buffer's own position is not
                // moved by the copy.
                in.put(this.buffer.duplicate()).put(bArr);
                in.flip();
            }
            CharsetDecoder d = decoder.get();
            // The decoder is shared by every builder on this thread, so leftover state from an
            // earlier call is cleared first.
            d.reset();
            // One char per input byte is enough, since UTF-8 never gives more UTF-16 chars than
            // bytes.
            CharBuffer out = CharBuffer.allocate(in.remaining());
            // Incomplete trailing bytes are kept for the next fragment.
            if (d.decode(in, out, false).isError()) {
                // A malformed sequence fails the append and leaves buffer as it was. With
                // endOfInput false, a truncated final sequence is not an error; it is left unread.
                return null;
            }
            // Example: a fragment that ends with the first two bytes of a three-byte character
            // leaves those two bytes here. They are copied out because in may wrap the caller's
            // array directly.
            if (in.hasRemaining()) {
                ByteBuffer rest = ByteBuffer.allocate(in.remaining());
                rest.put(in);
                rest.flip();
                this.buffer = rest;
            } else {
                // A fully decoded fragment clears buffer, and an empty buffer is what build checks
                // before accepting the message.
                this.buffer = null;
            }
            out.flip();
            return out.toString();
        }

        @Override
        public final boolean append(byte[] bArr) {
            String decodeUtf8 = decodeUtf8Streaming(bArr);
            // On failure nothing is added to text, so the caller must treat the whole message as
            // invalid.
            if (decodeUtf8 == null) {
                return false;
            }
            this.text.append(decodeUtf8);
            return true;
        }

        @Override
        public final WebSocketMessage build() {
            // Bytes still held here end the message inside a character, so it is rejected.
            return this.buffer != null ? null : new WebSocketMessage(this.text.toString());
        }
    }
}
