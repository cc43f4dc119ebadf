/*
 * Completion callback that passes its stored string to StringHandler.handle only when success is
 * true and swallows any exception from that call. On failure it does nothing.
 */
package o;

public final class StringSetter implements CompletionNotifier.Callback {
    private String argument;

    @Override
    public final void onComplete(boolean success) {
        String value = this.argument;
        if (success) {
            try {
                StringHandler instance = StringHandler.INSTANCE;
                StringHandler.handle(value);
            } catch (Exception ignored) {
            }
        }
    }

    public StringSetter(String argument) {
        this.argument = argument;
    }
}
