package o;

/**
 * A checked exception that carries only a message and does not record a stack trace.
 */
public final class FontCharacterParser extends Exception {
    // Skips capturing the stack trace
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // Returning this without calling the superclass skips capturing the stack, so creating and
        // throwing one costs less.
        synchronized (this) {
        }
        return this;
    }

    public FontCharacterParser(String str) {
        super(str);
    }
}
