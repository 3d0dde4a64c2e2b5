/*
 * Keyed store of ViewModels that clears each one when it is replaced or when the whole store is
 * cleared.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ViewModelStore {
    public final HashMap<String, ViewModel> entries = new HashMap<>();

    public final ViewModel get(String key) {
        return this.entries.get(key);
    }

    public Set<String> keys() {
        // Returns a copy, so the caller's set does not change when the store does.
        return new HashSet(this.entries.keySet());
    }

    public final void put(String key, ViewModel viewModel) {
        // Replacing a key clears the previous ViewModel; putting the same instance again under its
        // own key also clears it.
        ViewModel oldViewModel = this.entries.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.clear$lifecycle_viewmodel_release();
        }
    }

    public final void clearAll() {
        // Clears every ViewModel before emptying the map, so none is removed without being
        // cleared.
        for (ViewModel viewModel : this.entries.values()) {
            viewModel.clear$lifecycle_viewmodel_release();
        }
        this.entries.clear();
    }
}
