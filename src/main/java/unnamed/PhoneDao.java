package unnamed;

import java.util.List;

/**
 * Room DAO of the Phone table (a user's phone numbers); PhoneDaoImpl implements it.
 */
public abstract class PhoneDao {
    public abstract void insert(Phone item);

    public abstract void update(Phone item);

    public abstract void deleteAll();

    public abstract List<Phone> getByUserId(String userId);
}
