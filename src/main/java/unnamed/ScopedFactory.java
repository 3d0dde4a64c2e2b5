package unnamed;

/**
 * Creates a {@link KeyWrapper} from the factory's item data and the config
 */
public class ScopedFactory {
    public ItemFactory factory;
    public ItemConfig config;

    public ScopedFactory(ItemFactory factory, ItemConfig config) {
        this.factory = factory;
        this.config = config;
    }

    /**
     * Each call asks the factory for new item data but shares the same config instance.
     */
    public KeyWrapper create() {
        ItemData itemData = factory.create();
        return new KeyWrapper(itemData, config);
    }
}
