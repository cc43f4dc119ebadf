/*
 * Wraps a WaitingTask and renders it in toString as WaiterEB(...), for example WaiterEB(null) when
 * no waiter is held.
 */
package app;

final class WaiterHolder {
    public final WaitingTask waiter;

    public WaiterHolder(WaitingTask waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("WaiterEB(");
        stringBuilder.append(this.waiter);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
