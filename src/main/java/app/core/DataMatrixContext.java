/*
 * Holds the state of encoding one message into DataMatrix codewords: the message as ISO-8859-1
 * text, a read cursor pos, the codeword buffer and the chosen ZXing symbol, which only grows. A
 * nested holder also keeps two arrays of drawable resource ids.
 */
package app.core;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

/**
 * Encoding state for a DataMatrix message.
 */
public final class DataMatrixContext {

    /**
     * Leaves msg null, so getMsgChar and hasMore fail until fields are set.
     */
    public DataMatrixContext() {
    }

    public DataMatrixContext(String msg) {
        // Map each character to its ISO-8859-1 byte; unmappable characters become '?'
        byte[] msgBinary = msg.getBytes(StandardCharsets.ISO_8859_1);
        var sb = new StringBuilder(msgBinary.length);
        int msgBinaryLength = msgBinary.length;
        for (int i = 0; i < msgBinaryLength; i++) {
            // Masking turns a signed byte back into 0 to 255, e.g. -23 becomes 233.
            char ch = (char) (msgBinary[i] & 0xff);
            // A '?' byte where the input was not '?' marks a replaced character and rejects the
            // message.
            if (ch == '?' && msg.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        this.msg = sb.toString();
        this.shapeHint = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        this.newEncoding = -1;
    }

    public static final class DrawableIds {

        public static final int[] smallIcons = new int[]{
                R.drawable.player_ship
        };

        public static final int[] largeIcons = new int[]{
                R.drawable.asteroid_big_01,
                R.drawable.asteroid_med_dk,
                R.drawable.asteroid_med_lt,
                R.drawable.asteroid_small
        };

    }

    public String msg;
    public StringBuilder codewords;
    public int newEncoding;
    public SymbolShapeHint shapeHint;
    public Dimension minSize;
    public Dimension maxSize;
    public SymbolInfo symbolInfo;
    public int skipAtEnd;
    public int pos;

    public char getMsgChar() {
        return msg.charAt(pos);
    }

    public boolean hasMore() {
        // The last skipAtEnd characters are excluded: with length 10 and skipAtEnd 2, this is
        // false from pos 8.
        return pos < msg.length() - skipAtEnd;
    }

    public void updateSymbolInfo(int len) {
        // Looks up again only when no symbol is set or len exceeds its capacity; the true argument
        // makes lookup throw if nothing fits.
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo =
                    SymbolInfo.lookup(len, shapeHint, minSize, maxSize, true);
        }
    }

}
