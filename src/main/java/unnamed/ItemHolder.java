package unnamed;

/**
 * Holds the lazily made representative updater that ItemBinder stores on it (the way the client
 * component fills ApiClientFactory2's lazy repository). Written from its caller.
 */
public class ItemHolder {
    public ValueSupplier<RepresentativeUpdater> supplier;
}
