/*
 * Builds a ViewModel that is resolved lazily for a Fragment. The returned ViewModelLazy gets the
 * instance from the store that storeProducer gives, using factoryProducer's factory, or the
 * fragment's default factory when that producer is null. Nothing is created until the value is
 * first read.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

public final class FragmentViewModels {
    public static final <VM extends ViewModel> Lazy<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass, Function0<? extends ViewModelStore> storeProducer, Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$createViewModelLazy");
        Intrinsics.checkParameterIsNotNull(viewModelClass, "viewModelClass");
        // factoryProducer is not checked because null is allowed and selects the default.
        Intrinsics.checkParameterIsNotNull(storeProducer, "storeProducer");
        // Falls back to the fragment's default factory when no producer is given.
        final class DefaultFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            @Override
            public final ViewModelProvider.Factory invoke() {
                // Runs only when ViewModelLazy asks for the factory, not when the lazy is built.
                return fragment.getDefaultViewModelProviderFactory();
            }

            public DefaultFactoryProducer() {
                // Arity 0 matches Function0.
                super(0);
            }
        }
        Function0 factoryProducer2 = factoryProducer;
        if (factoryProducer == null) {
            factoryProducer2 = new DefaultFactoryProducer();
        }
        return new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer2);
    }
}
