/*
 * Declares only abstract operations, so every query and write is defined by the implementing
 * class; getUserWithRelations returns its result directly, while getUserWithRelationsSingle
 * delivers it through a Single.
 */
package unnamed;

import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO of the User table and its related rows; UserDaoImpl implements it.
 */
public abstract class UserDao {
    public abstract void deleteAllTags();

    public abstract void deleteAllIndustries();

    public abstract Friend findFriendByUserId(String userId);

    public abstract void insertIndustries(List<Industry> industries);

    public abstract void insertTags(List<Tag> tags);

    public abstract void updateUser(UserProfile user);

    public abstract void insertUser(UserProfile user);

    public abstract ActionResult getUserWithRelations(String userId);

    public abstract Single<ActionResult> getUserWithRelationsSingle(String userId);
}
