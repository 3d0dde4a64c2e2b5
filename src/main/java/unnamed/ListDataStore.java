package unnamed;

import java.util.List;

/**
 * The collection response that ItemPresenter (a copied Graph page) is built from: only the items it reads.
 */
public class ListDataStore {
    public List<DataLoader> loader;
}
