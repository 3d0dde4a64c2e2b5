package unnamed;

import java.util.Collection;

/**
 * Service provider base: a store is initialised with parameters, then queried by selector.
 */
public abstract class StoreSpi {

    public abstract Collection engineGetMatches(StoreSelector selector);
    public abstract void engineInit(StoreInitParameters parameters);
}
