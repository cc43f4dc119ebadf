/*
 * Base for objects that turn one input into an output through apply; toString joins two drawDebug
 * values with '@'.
 */
package o;

public abstract class Mapper {
    @Override
    public String toString() {
        return new StringBuilder().append(drawDebug.createTranslationAppearAnimator(this)).append('@')
                .append(drawDebug.jitterDelayMs(this)).toString();
    }

    public abstract Object apply(Object input);
}
