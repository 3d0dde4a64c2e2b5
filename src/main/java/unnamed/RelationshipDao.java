/*
 * Declares the writes, counts and lookups that callers run on stored friend relations, with no
 * bodies here: single-row and list inserts, updates and deletes, a count of all rows and a count
 * of confirmed ones, and reads by user, by friend and by status.
 */
package unnamed;

import java.util.List;

/**
 * The Relationship table (the user's friend relations and their sources); RelationshipDaoImpl is
 * its Room implementation.
 */
public interface RelationshipDao {
    void deleteList(List<Relationship> list);

    void insertList(List<Relationship> list);

    Relationship getRelationship(String userId, String friendId);

    long count();

    long countConfirmed();

    void insert(Relationship relationship);

    List<RelationshipWithUsers> getRelationshipsByStatus(String userId, String status);

    List<RelationshipWithUsers> getPendingRequests(String userId);

    RelationshipWithUsers getRelationshipWithFriend(String friendId);

    void deleteByFriendId(String friendId);

    void update(Relationship relationship);

    void delete(Relationship relationship);

    List<RelationshipWithUsers> getActiveRelationships(String userId);
}
