/*
 * Zero-argument function that looks up the handles holder for the captured owner through
 * HandleSupport on each invoke; StateHandlesProvider uses it as its lazy initializer.
 */
package app;

import kotlin.jvm.functions.Function0;

final class StateHandlesProvider$holderFactory extends LambdaBase implements Function0 {

    final StoreOwner id;

    StateHandlesProvider$holderFactory(StoreOwner owner) {
        super(0);
        this.id = owner;
    }

    @Override
    public final Object invoke() {
        return HandleSupport.getHandlesHolder(this.id);
    }
}
