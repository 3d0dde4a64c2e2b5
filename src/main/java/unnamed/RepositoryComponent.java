package unnamed;

/**
 * A share-with section's row component (DaggerComponent): the section's rows adapter, for a list
 * section (provideFirst) or a carousel section (provideSecond).
 */
public interface RepositoryComponent {

    ItemListAdapter provideFirst();

    ItemListAdapter provideSecond();
}
