/*
 * Base for text processors with a name, a code and a process step, and its package-private
 * constructor keeps subclasses in package app.
 */
package app;

public abstract class TextProcessor {
    public abstract String getName();

    TextProcessor() {
    }

    public abstract ProcessedText process(CharSequence charSequence);

    public abstract int getCode();
}
