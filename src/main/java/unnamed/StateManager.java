package unnamed;

import java.util.List;

/**
 * The collection response that ViewModelBinder (a copied Graph page) is built from: only the items
 * it reads.
 */
public class StateManager {
    public List<BindingModel> source;
}
