/*
 * Assigns a view binding to the given DisposableManager's binding field.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

public final class ViewModelBinder2 {
    public static void bind(DisposableManager manager, ViewBinding binding) {
        manager.binding = binding;
    }
}
