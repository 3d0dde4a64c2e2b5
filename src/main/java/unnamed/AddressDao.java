package unnamed;

import java.util.List;

/**
 * The AddressByLanguage table's DAO (AddressDaoImpl): a place's addresses, one per language.
 */
public interface AddressDao {
    void deleteByPlaceId(String placeId);

    void insertAll(List<AddressEntity> addresses);
}
