/*
 * Collects view-model initializers, each pairing a model class with a function that builds an
 * instance from CreationExtras, and turns them into a ViewModelProvider.Factory. addInitializer
 * may be called any number of times before build; the list keeps call order and accepts repeated
 * classes.
 */
package o;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ViewModelFactoryBuilder {
    private final List<resolveTextLength<?>> initializers = new ArrayList();

    public final <T extends forNativeAd> void addInitializer(KClass<T> kClass, Function1<? super CreationExtras, ? extends T> initializer) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(kClass, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab(initializer, "");
        // The KClass must be a ClassRefImpl, or this cast throws ClassCastException.
        Class modelClass = ((ClassRefImpl) kClass).createTranslationAppearAnimator();
        ConstraintLayoutLayoutParams.createTranslationAppearAnimator(modelClass, "");
        this.initializers.add(new resolveTextLength(modelClass, initializer));
    }

    public final ViewModelProvider.Factory build() {
        resolveTextLength[] initializerArray = (resolveTextLength[]) this.initializers.toArray(new resolveTextLength[0]);
        // The factory receives its own copy of the array, so initializers added after build never
        // reach it.
        return new eventsRemoveListener((resolveTextLength[]) Arrays.copyOf(initializerArray, initializerArray.length));
    }
}
