/*
 * A shared Function0 that does nothing and returns Unit. It stands in when no frame-load callback
 * is given.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NoOpFrameCallback extends LambdaBase implements Function0<Unit> {
    public static final NoOpFrameCallback INSTANCE = new NoOpFrameCallback();

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    NoOpFrameCallback() {
        super(0);
    }
}
