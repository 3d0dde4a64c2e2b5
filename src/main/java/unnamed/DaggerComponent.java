package unnamed;

import java.util.List;

public final class DaggerComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public RepositoryModule module;

        public Builder() {

        }

        public Builder module(RepositoryModule module) {
            // A null module fails here rather than at build().
            this.module = Checks.checkNotNull(module);
            return this;
        }

        public RepositoryComponent build() {
            // build() fails if module() was never called.
            Checks.checkBuilderRequirement(module, RepositoryModule.class);
            return new RepositoryComponentImpl(module);
        }
    }

    public static final class RepositoryComponentImpl implements RepositoryComponent {
        public final RepositoryModule module;
        public final RepositoryComponentImpl self = this;

        public RepositoryComponentImpl(RepositoryModule module) {
            this.module = module;
        }

        /**
         * Each provide call makes a new ItemSourceFactory instance, so nothing is shared between
         * calls.
         */
        public final ItemDao provideDao() {
            return ItemDaoFactory.provide(module, ItemSourceFactory.provide(module));
        }

        public final ItemStore provideStore() {
            return ItemStoreFactory.provide(module, ItemSourceFactory.provide(module));
        }

        public final ItemCache provideCache() {
            return ItemCacheFactory.provide(module, ItemSourceFactory.provide(module));
        }

        public final DelegateManager<List<Message2>> provideItems() {
            // Builds new store, cache and dao each time; the two repositories do not share items.
            return ItemsFactory.provide(module, provideStore(), provideCache(), provideDao());
        }

        @Override
        public PrimaryRepository provideFirst() {
            return PrimaryRepositoryFactory.provide(module, RepositoryDependencyFactory.provide(module), provideItems());
        }

        @Override
        public SecondaryRepository provideSecond() {
            return SecondaryRepositoryFactory.provide(module, RepositoryDependencyFactory.provide(module), provideItems());
        }
    }
}
