package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * A ViewModelProvider.Factory that makes its view model with the given function (the screens'
 * view-model creators, which read the screen's intent).
 */
public final class ViewModelFactoryImpl<T extends ViewModel> implements ViewModelProvider.Factory {
    private final Function0<T> creator;

    public ViewModelFactoryImpl(Function0<T> creator) {
        this.creator = creator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <U extends ViewModel> U create(Class<U> modelClass) {
        return (U) creator.invoke();
    }
}
