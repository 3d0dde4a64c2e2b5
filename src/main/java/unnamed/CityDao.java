package unnamed;

import java.util.List;

/**
 * The City table's DAO (CityDaoImpl): the cities whose places are stored on the device.
 */
public interface CityDao {
    void insert(CityEntity city);

    int count();

    void delete(CityEntity city);

    /** The city to drop when too many are stored: the one stored longest ago. */
    CityEntity getSelected();

    CityEntity findByHash(String cityHash);

    List<CityEntity> list();
}
