package unnamed;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * The Place table's DAO (PlaceDaoImpl): places, their category and network links, and the
 * search query that reads full places.
 */
public interface PlaceDao {
    List<FullPlace> queryPlaces(SupportSQLiteQuery query);

    void remove(String placeId);

    void deleteCategoryLinksByPlaceId(String placeId);

    void insertPlace(PlaceEntity place);

    void insertPlaceCategory(PlaceNetworkCrossRef join);

    void insertPlaceNetwork(PlaceCategoryCrossRef join);

    void deletePlace(PlaceEntity place);

    void deleteByCityHash(String cityHash);

    void update(PlaceEntity place);
}
