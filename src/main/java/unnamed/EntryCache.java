package unnamed;

import java.util.List;

/**
 * The Category table's DAO (CategoryDaoImpl): top-level, popular and child categories.
 */
public abstract class EntryCache {
    abstract public int getCount();
    abstract public void deleteAll();
    abstract public List<CategoryRelation> getRootCategories();

    abstract public List<CategoryRelation> getPopularCategories();

    abstract public void insertAll(List<Category> entries);
    abstract public List<CategoryRelation> getSubcategories(String search);

    public abstract Category getCategory(String entryId);

    abstract public void insert(Category entry);

    public final List<CategoryRelation> findEntries(String search) {
        // A null parent id returns the top-level categories; any other id goes to getSubcategories.
        return search == null ? getRootCategories() : getSubcategories(search);
    }
}
