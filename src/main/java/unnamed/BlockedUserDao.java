package unnamed;

import java.util.List;

/**
 * The BlockedUser table (what a blocked user may still do); BlockedUserDaoImpl is its Room
 * implementation and BlockedUserRepository its user.
 */
public abstract class BlockedUserDao {
    public abstract void insert(BlockedUser blockedPeople);

    public abstract void delete(BlockedUser blockedPeople);

    public abstract void deleteByUserId(String userId);

    public abstract void deleteAll();

    public abstract BlockedUserWithUser findByUserId(String userId);

    public abstract List<BlockedUserWithUser> findAll();
}
