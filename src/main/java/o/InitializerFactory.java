/*
 * Builds a view model by scanning every stored initializer for one whose model class equals the
 * requested class, then invoking that initializer's factory with the creation extras. Only the
 * result of the last matching initializer is kept.
 */
package o;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Factory primitive that allows creating a ViewModel class from multiple initializers.
 */
public final class InitializerFactory implements ViewModelProvider.Factory {
    private final ModelInitializer<?>[] initializers;

    public InitializerFactory(ModelInitializer<?>... initializers) {
        this.initializers = initializers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends BaseViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        BaseViewModel viewModel = null;

        // The last initializer registered for the requested class wins.
        for (ModelInitializer<?> initializer : initializers) {
            if (Checks.areEqual(initializer.modelClass, modelClass)) {
                Object result = initializer.factory.invoke(extras);
                // A result that is not a BaseViewModel resets viewModel to null, even if an
                // earlier match had produced one.
                viewModel = result instanceof BaseViewModel ? (BaseViewModel) result : null;
            }
        }

        if (viewModel != null) {
            return (T) viewModel;
        } else {
            // Reached when there are no initializers, when no class matches, or when the last
            // matching factory returned something that is not a BaseViewModel.
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
    }
}
