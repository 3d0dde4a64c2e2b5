/*
 * Builds a RepositoryComponent from a RepositoryModule through a builder that receives the module
 * and then calls build. The component asks the module for sources, the three row delegates, a
 * delegate manager and finally an ItemListAdapter. It caches nothing, so every provider call
 * repeats the whole chain.
 */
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
            this.module = Preconditions4.checkNotNull(module);
            return this;
        }

        public RepositoryComponent build() {
            Preconditions4.checkIsSet(module, RepositoryModule.class);
            return new RepositoryComponentImpl(module);
        }
    }

    public static final class RepositoryComponentImpl implements RepositoryComponent {
        public final RepositoryModule module;
        /**
         * Holds a reference to this same component instance.
         */
        public final RepositoryComponentImpl self = this;

        public RepositoryComponentImpl(RepositoryModule module) {
            this.module = module;
        }

        /**
         * Each provide call makes a new row delegate, so nothing is shared between
         * calls.
         */
        public final ShareWithSeeAllDelegate provideDao() {
            return module.provideDao(module.provideSource());
        }

        public final ShareWithItemDelegate provideStore() {
            return module.provideStore(module.provideSource());
        }

        public final ShareWithContactAdapter provideCache() {
            return module.provideCache(module.provideSource());
        }

        public final DelegateManager<List<Message2>> provideItems() {
            // One call here runs provideStore, provideCache and provideDao. Each of these calls
            // module.provideSource once, so the module is asked for three sources.
            return module.provideItems(provideStore(), provideCache(), provideDao());
        }

        @Override
        public ItemListAdapter provideFirst() {
            // provideFirst and provideSecond run identical steps. Whether the two adapters share
            // anything depends only on what the module returns.
            return module.provideAdapter(module.provideDependency(), provideItems());
        }

        @Override
        public ItemListAdapter provideSecond() {
            return module.provideAdapter(module.provideDependency(), provideItems());
        }
    }
}
