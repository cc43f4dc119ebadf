/*
 * Action that passes its fixed value 3 to an object it casts to ValueHolder.Receiver.
 */
package app;

public final class ConstantValueAction implements Action {
    public final int value;

    @Override
    public final void apply(Object obj) {
        int value;
        value = this.value;
        ((ValueHolder.Receiver) obj).accept(value);
    }

    public ConstantValueAction() {
        value = 3;
    }
}
