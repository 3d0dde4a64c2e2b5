/*
 * Keeps the initializers given at construction and, on each create call, runs the one whose class
 * equals the requested class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory that creates a view model with the initializer registered for the requested class.
 */
public final class ViewModelFactory3 implements ViewModelProvider.Factory {

    public final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory3(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }



    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ViewModel viewModel = null;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // The loop does not stop at a match, so with duplicate registrations the last matching
        // initializer wins. A match whose result is not a ViewModel resets the choice to null.
        for (ViewModelInitializer<?> initializer : initializers) {
            if (Intrinsics.areEqual(JvmClassMappingKt.getJavaClass(initializer.getClazz$lifecycle_viewmodel_release()), modelClass)) {
                Object invoke = initializer.getInitializer$lifecycle_viewmodel_release().invoke(extras);

                if (invoke instanceof ViewModel) {
                    viewModel = (ViewModel) invoke;
                } else {
                    viewModel = null;
                }
            }
        }
        // No match, or a last match returning a non-ViewModel, ends in IllegalArgumentException
        // naming the class.
        if (viewModel == null) {
            throw new IllegalArgumentException(
                    "No initializer set for given class " + modelClass.getName()
            );
        }

        return (T) viewModel;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // The single-argument form skips the initializer lookup and delegates to the interface's
        // default implementation.
        return ViewModelProvider.Factory.super.create(modelClass);
    }
}
