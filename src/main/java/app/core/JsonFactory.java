/*
 * Creates JSON parsers and generators that share per-factory symbol tables and feature bitmasks.
 * The InputStream parser inspects the leading bytes through InputBootstrapper to choose an
 * encoding. It then builds a byte-based parser for UTF-8 with canonicalized names, or a
 * Reader-based parser otherwise. Buffers come from a per-thread, softly referenced BufferRecycler.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.lang.ref.SoftReference;

public class JsonFactory implements Serializable {
    public static final CharacterEscapes DEFAULT_CHAR_ESCAPES = StandardCharacterEscapes.INSTANCE;
    private static int DEFAULT_PARSER_FEATURES = Feature.collectFeatureFlags();
    private static int DEFAULT_GENERATOR_FEATURES = JsonParser.Feature.collectFeatureFlags();
    private static int DEFAULT_OUTPUT_FEATURES = JsonGenerator.Feature.collectFeatureFlags();
    /**
     * One recycler per thread, held softly so the garbage collector may reclaim it.
     * getBufferRecycler creates a replacement when the reference is missing or has been cleared.
     */
    private static ThreadLocal<SoftReference<BufferRecycler>> bufferRecycler = new ThreadLocal();
    private static final long serialVersionUID = 8726401676402117450L;
    private ObjectCodec codec;
    public CharacterEscapes characterEscapes;
    public int generatorFeatures;
    private int inputFeatures;
    private int parserFeatures;
    private transient CharSymbolTable rootCharSymbols;
    private transient SymbolTable symbols;

    public enum Feature {
        INTERN_FIELD_NAMES,
        CANONICALIZE_FIELD_NAMES;

        /**
         * Sets bit 1 << ordinal for each constant. With the two constants here the result is 0b01
         * | 0b10 = 3, so both are on by default.
         */
        public static int collectFeatureFlags() {
            int flags = 0;
            for (Feature f : values()) {
                flags |= 1 << f.ordinal();
            }
            return flags;
        }
    }

    public JsonFactory() {
        this(null);
    }

    private JsonFactory(ObjectCodec codec) {
        this.symbols = SymbolTable.createRoot();
        long seed = System.currentTimeMillis();
        // Folds the 64-bit time into an int by adding its low and high halves, then ORs in 1 to
        // force an odd seed. For example, time 0x1_00000003 gives 3 + 1 = 4, and 4 | 1 = 5.
        this.rootCharSymbols = new CharSymbolTable((((int) seed) + ((int) (seed >>> 32))) | 1);
        this.parserFeatures = DEFAULT_PARSER_FEATURES;
        // Parsers are built from inputFeatures, which holds the JsonParser.Feature defaults.
        // parserFeatures only governs the name-handling Feature bits read by isEnabled.
        this.inputFeatures = DEFAULT_GENERATOR_FEATURES;
        this.generatorFeatures = DEFAULT_OUTPUT_FEATURES;
        this.characterEscapes = DEFAULT_CHAR_ESCAPES;
        this.codec = codec;
    }

    protected Object readResolve() {
        // The transient symbol tables are null after deserialization, so a new factory is returned
        // in place of the read one. Only the codec is carried over; every other setting takes its
        // constructor default.
        return new JsonFactory(this.codec);
    }

    private boolean isEnabled(Feature f) {
        // Tests the bit at the constant's ordinal. For example, CANONICALIZE_FIELD_NAMES has
        // ordinal 1 and therefore mask 2.
        return ((1 << f.ordinal()) & this.parserFeatures) != 0;
    }

    @Deprecated
    public final JsonParser createParser(Reader r, IOContext ctxt) {
        // Each parser gets its own child of the root table, configured with the current
        // canonicalize and intern flags.
        return new ReaderBasedJsonParser(ctxt, this.inputFeatures, r, this.symbols.makeChild(isEnabled(Feature.CANONICALIZE_FIELD_NAMES), isEnabled(Feature.INTERN_FIELD_NAMES)));
    }

    @Deprecated
    public final JsonGenerator createGenerator(Writer out, IOContext ctxt) {
        JsonGenerator g = new WriterBasedJsonGenerator(ctxt, this.generatorFeatures, out);
        CharacterEscapes charEsc = this.characterEscapes;
        // Reference comparison: the generator is only given escapes when a non-default instance
        // has been set.
        if (charEsc != DEFAULT_CHAR_ESCAPES) {
            g.setCharacterEscapes(charEsc);
        }
        return g;
    }

    public static BufferRecycler getBufferRecycler() {
        SoftReference<BufferRecycler> ref = (SoftReference) bufferRecycler.get();
        BufferRecycler br = ref == null ? null : (BufferRecycler) ref.get();
        if (br != null) {
            return br;
        }
        br = new BufferRecycler();
        bufferRecycler.set(new SoftReference(br));
        return br;
    }

    public final JsonParser createParser(InputStream in) {
        try {
            boolean ok = false;
            InputBootstrapper bs = new InputBootstrapper(new IOContext(getBufferRecycler(), in, false), in);
            int factoryFeatures = this.inputFeatures;
            CharSymbolTable rootSymbols = this.rootCharSymbols;
            SymbolTable symbolTable = this.symbols;
            boolean canonicalize = isEnabled(Feature.CANONICALIZE_FIELD_NAMES);
            boolean intern = isEnabled(Feature.INTERN_FIELD_NAMES);
            // Detect a byte order mark or a UTF-16/UTF-32 pattern in the leading bytes
            if (bs.ensureLoaded(4)) {
                // Assembles the first four bytes in big-endian order. The first byte needs no mask
                // because shifting it by 24 pushes its sign-extended bits out of the int.
                int firstInt = (bs.inputBuffer[bs.inputPtr] << 24) | ((bs.inputBuffer[bs.inputPtr + 1] & 255) << 16)
                        | ((bs.inputBuffer[bs.inputPtr + 2] & 255) << 8) | (bs.inputBuffer[bs.inputPtr + 3] & 255);
                if (!bs.isUtf32Bom(firstInt) && !bs.isUtf32Pattern(firstInt)) {
                    // Neither UTF-32 form matched, so the top 16 bits are checked for a UTF-16
                    // byte order mark.
                    ok = bs.isUtf16Bom(firstInt >>> 16);
                } else {
                    ok = true;
                }
            } else if (bs.ensureLoaded(2) && bs.isUtf16Bom(((bs.inputBuffer[bs.inputPtr] & 255) << 8) | (bs.inputBuffer[bs.inputPtr + 1] & 255))) {
                // Reached when fewer than four bytes are available and the first two form a UTF-16
                // byte order mark.
                ok = true;
            }
            JsonEncoding jsonEnc;
            // With no mark or pattern detected, the input is treated as UTF-8. Otherwise
            // bytesPerChar and bigEndian, read from the bootstrapper, select the width and byte
            // order.
            if (!ok) {
                jsonEnc = JsonEncoding.UTF8;
            } else {
                switch (bs.bytesPerChar) {
                    case 1:
                        jsonEnc = JsonEncoding.UTF8;
                        break;
                    case 2:
                        jsonEnc = bs.bigEndian ? JsonEncoding.UTF16_BE : JsonEncoding.UTF16_LE;
                        break;
                    case 4:
                        jsonEnc = bs.bigEndian ? JsonEncoding.UTF32_BE : JsonEncoding.UTF32_LE;
                        break;
                    default:
                        throw new RuntimeException("Internal error");
                }
            }
            bs.ioContext.encoding = jsonEnc;
            // Only UTF-8 with canonicalization uses the byte-based parser. Its child
            // CharSymbolTable takes the root's seed and current table info, and the parser
            // receives the bytes already buffered from inputPtr to inputEnd so none are lost.
            if (jsonEnc == JsonEncoding.UTF8 && canonicalize) {
                CharSymbolTable childSymbols = new CharSymbolTable(rootSymbols, intern, rootSymbols.seed, rootSymbols.tableInfo.get());
                return new ByteBasedJsonParser(bs.ioContext, factoryFeatures, bs.inputStream, childSymbols, bs.inputBuffer, bs.inputPtr, bs.inputEnd);
            }
            IOContext ctxt = bs.ioContext;
            JsonEncoding enc = bs.ioContext.encoding;
            Reader r;
            switch (enc) {
                case UTF32_BE:
                case UTF32_LE:
                    r = new Utf32Reader(bs.ioContext, bs.inputStream, bs.inputBuffer, bs.inputPtr, bs.inputEnd, bs.ioContext.encoding.isBigEndian());
                    break;
                case UTF16_BE:
                case UTF16_LE:
                case UTF8: {
                    InputStream input = bs.inputStream;
                    // With no stream, all input is in the buffer, so the buffered bytes are
                    // wrapped directly.
                    if (input == null) {
                        input = new ByteArrayInputStream(bs.inputBuffer, bs.inputPtr, bs.inputEnd);
                    } else if (bs.inputPtr < bs.inputEnd) {
                        // Bytes read ahead during detection but not yet consumed are replayed by
                        // MergedStream before the rest of the stream.
                        input = new MergedStream(bs.ioContext, input, bs.inputBuffer, bs.inputPtr, bs.inputEnd);
                    }
                    // UTF-16, and UTF-8 without canonicalization, are decoded by InputStreamReader
                    // using the encoding's Java charset name.
                    r = new InputStreamReader(input, enc.javaName);
                    break;
                }
                default:
                    throw new RuntimeException("Internal error");
            }
            return new ReaderBasedJsonParser(ctxt, factoryFeatures, r, symbolTable.makeChild(canonicalize, intern));
        } catch (Throwable t) {
            // Any failure, checked or not, propagates unchanged. The throw keyword only satisfies
            // the compiler, because rethrow never returns.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is and the compiler
        // needs no throws clause for it.
        throw (T) thrown;
    }
}
