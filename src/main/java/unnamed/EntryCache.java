package unnamed;

import java.util.List;

/**
 * Cache of category entries with full listing and search.
 */
public abstract class EntryCache {
    abstract public int size();
    abstract public void clear();
    abstract public List<CategoryRelation> getAllEntries();

    abstract public List<CategoryRelation> getEntries();

    abstract public void removeEntries(List<CategoryEntity3> entries);
    abstract public List<CategoryRelation> searchEntries(String search);

    public abstract CategoryEntity3 getEntry(String entryId);

    abstract public void removeEntry(CategoryEntity3 entry);

    public final List<CategoryRelation> findEntries(String search) {
        // A null search returns every entry; an empty string still goes to searchEntries.
        return search == null ? getAllEntries() : searchEntries(search);
    }
}
