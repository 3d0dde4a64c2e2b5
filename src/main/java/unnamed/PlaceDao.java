package unnamed;

import java.util.List;

/**
 * getItemsFor returns a list of FullPlace for one PlaceKey; the other methods take one value each.
 */
public interface PlaceDao {
    List<FullPlace> getItemsFor(PlaceKey key);

    void remove(String tag);

    void removeTag(String tag);

    void addListener(PlaceEntity entity);

    void restoreState(PlaceNetworkCrossRef ref);

    void saveState(PlaceCategoryCrossRef ref);

    void removeListener(PlaceEntity entity);

    void addTag(String tag);
}
