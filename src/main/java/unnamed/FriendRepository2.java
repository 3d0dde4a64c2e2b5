/*
 * Local store for friends and the relationships between the signed-in user and them, backed by a
 * friend DAO and a relationship DAO. Relationship rows carry a status string such as "pend",
 * "conf" or "none", and a sources field converted to and from a list of SocialSource by
 * SourceConverter. Read methods map DAO rows to API models such as Person and FriendRelation.
 * Write methods insert, update or copy rows with a new status.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FriendRepository2
{
    public final FinancialsNetworkSource friendDao;
    public final RelationshipDao relationshipDao;

    public FriendRepository2(FinancialsNetworkSource friendDao, RelationshipDao relationshipDao)
    {
        super();
        this.friendDao = friendDao;
        this.relationshipDao = relationshipDao;
    }

    public final long getRelationshipCount()
    {
        return relationshipDao.countConfirmed();
    }

    public final long getTotalCount()
    {
        return relationshipDao.count();
    }

    /**
     * Removes GARVENEX from the sources. If none remain, the row is deleted. Otherwise it is
     * reinserted with status "none" and the remaining sources.
     */
    public final void saveRelationship(Relationship relationship)
    {
        List<SocialSource> sources = SourceConverter.toList(relationship.getSources());
        // List.remove drops only the first GARVENEX entry, so a list holding it twice still keeps
        // one and the row is not deleted.
        sources.remove(SocialSource.GARVENEX);
        if (sources.isEmpty())
        {
            relationshipDao.delete(relationship);
            return;
        }

        relationshipDao.insert(Relationship.copy$default(relationship, null, null, null, "none", null, 0L, 0L, SourceConverter.fromList(sources), 119, null));
    }

    public final void deleteFriend(String friendId)
    {
        // Both deletes use the same id: the relationship side matches it as friend id, the friend
        // side as user id.
        relationshipDao.deleteByFriendId(friendId);
        friendDao.deleteByUserId(friendId);
    }

    public final void clearPending(String userId)
    {
        // The friend and relationship of each pending pair are gathered so both tables are cleared
        // with one batch call each; with no pending rows both lists stay empty.
        List<Friend> friends = new ArrayList<>();
        List<Relationship> relationships = new ArrayList<>();
        List<RelationshipWithUsers> pendingRels = relationshipDao.getRelationshipsByStatus(userId, "pend");
        for (RelationshipWithUsers item : pendingRels)
        {
            friends.add(item.getFriend());
            relationships.add(item.getRelationship());
        }
        relationshipDao.deleteList(relationships);
        friendDao.deleteAll(friends);
    }

    public final RelationshipWithUsers getRelationship(String friendId)
    {
        return relationshipDao.getRelationshipWithFriend(friendId);
    }

    public final List<Person> getFriends(String userId)
    {
        Iterable<Friend> items = friendDao.findConfirmedFriends(userId);
        // collectionSizeOrDefault sizes the list from the source's size, or 10 when the source is
        // only an Iterable.
        Collection<Person> personList = new ArrayList<Person>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<Friend> friendIt = items.iterator();
        while (friendIt.hasNext())
        {
            personList.add(friendIt.next().toUser());
        }
        return (List<Person>) personList;
    }

    public final List<FriendRelation> getSortedRelationships(String userId)
    {
        // Rows are ordered by friend name through RelationshipComparator before mapping;
        // getRelationships below returns the same rows in DAO order.
        Iterable<RelationshipWithUsers> items = CollectionsKt.sortedWith(
                relationshipDao.getActiveRelationships(userId), new RelationshipComparator());
        Collection<FriendRelation> relationshipList = new ArrayList<FriendRelation>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<RelationshipWithUsers> relIt = items.iterator();
        while (relIt.hasNext())
        {
            relationshipList.add(relIt.next().toApiModel());
        }
        return (List<FriendRelation>) relationshipList;
    }

    public final List<FriendRelation> getRelationships(String userId)
    {
        List<RelationshipWithUsers> relationships = relationshipDao.getActiveRelationships(userId);
        ArrayList<FriendRelation> friendRelations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(relationships, 10));
        for (RelationshipWithUsers item : relationships)
        {
            friendRelations.add(item.toApiModel());
        }
        return friendRelations;
    }

    /**
     * The friend requests others sent the user that are still unanswered (status "pend").
     */
    public final List<FriendRelation> getPendingRequests(String userId)
    {
        List<FriendRelation> requests = new ArrayList<>();
        for (RelationshipWithUsers item : relationshipDao.getPendingRequests(userId))
        {
            requests.add(item.toApiModel());
        }
        return requests;
    }

    public final void saveAll(List<Relationship> relationships, List<Friend> friends)
    {
        // The friend loop runs before any relationship is inserted, so the existence check sees
        // only relationships already stored, not the ones passed in this call.
        for (Friend friend : friends)
        {
            // A friend already on the device (a relationship names it, as after an earlier sync)
            // is updated instead.
            if (getRelationship(friend.getUserId()) != null)
            {
                friendDao.update(friend);
                continue;
            }
            friendDao.insert(friend);
        }
        for (Relationship relationship : relationships)
        {
            relationshipDao.insert(relationship);
        }
    }

    public final void removeOthers(List<RelationshipWithUsers> remoteRels, String userId)
    {
        List<Relationship> relToDelete = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remoteRels, 10));
        for (RelationshipWithUsers rel : remoteRels)
        {
            // Every friend row except the one whose id equals userId is inserted, while every
            // relationship, including that one's, is collected for the single insertList call.
            if (!Intrinsics.areEqual(rel.getFriend().getUserId(), userId))
            {
                friendDao.insert(rel.getFriend());
            }
            relToDelete.add(rel.getRelationship());
        }
        relationshipDao.insertList(relToDelete);
    }

    public final void sendFriendRequest(RelationshipWithUsers relationship)
    {
        RelationshipWithUsers friend = getRelationship(relationship.getFriend().getUserId());
        // No stored relationship with this friend yet: the friend row and incoming relationship
        // are stored through removeOthers, then a new row with status "pend" and both time
        // arguments set to the current time is inserted.
        if (friend == null)
        {
            List<RelationshipWithUsers> remoteList = CollectionsKt.listOf(relationship);
            String userId = GarveNexUtils.getUserToken();
            removeOthers(remoteList, userId);
            Relationship rel = new Relationship(relationship.getUser().getUserId(), relationship.getFriend().getUserId(), relationship.getRelationship().getRequestedById(), "pend", null, System.currentTimeMillis(), System.currentTimeMillis(), null);
            relationshipDao.insert(rel);
            return;
        }
        Relationship existingRel = friend.getRelationship();
        String userId = relationship.getUser().getUserId();
        String reqdById = relationship.getRelationship().getRequestedById();
        // A missing requester falls back to the sending user's id.
        if (reqdById == null)
        {
            reqdById = relationship.getUser().getUserId();
        }

        // The existing row is updated in place with status "pend" rather than inserted anew.
        Relationship updatePending = Relationship.copy$default(existingRel, userId, null, reqdById, "pend", null, 0L, 0L, null, 242, null);
        relationshipDao.update(updatePending);
    }

    public final void updateStatus(FriendRelation relationshipDTO, String status)
    {
        RelationshipDao relationshipDao = this.relationshipDao;
        // The local user id comes from the session, unlike removeRelationship, which uses the
        // token from GarveNexUtils.
        String LocalUserId = SessionManager.getInstance().getUser().getId();
        String friendId = relationshipDTO.getFriend().getId();
        Relationship existingRelationship = relationshipDao.getRelationship(LocalUserId, friendId);
        // Without a stored row for this user and friend the call does nothing.
        if (existingRelationship != null)
        {
            List<SocialSource> sources = relationshipDTO.getSources();
            // Null sources in the DTO become an empty list first, so confirming such a
            // relationship stores just GARVENEX.
            if (sources == null)
            {
                sources = new ArrayList<>();
            }

            // Confirming adds GARVENEX to the sources; every other status keeps them as given.
            if (Intrinsics.areEqual(status, "conf"))
            {
                sources.add(SocialSource.GARVENEX);
            }


            Relationship updateConfirmed = Relationship.copy$default(existingRelationship, null, null, null, status, null, 0L, 0L, SourceConverter.fromList(sources), 119, null);
            this.relationshipDao.insert(updateConfirmed);
        }

    }

    public final void removeRelationship(String friendId)
    {
        RelationshipDao dao = this.relationshipDao;
        String localUserId = GarveNexUtils.getUserToken();
        Relationship rel = dao.getRelationship(localUserId, friendId);
        // An unknown friend leaves the store unchanged; otherwise the row is kept with status
        // "none" instead of being deleted.
        if (rel != null)
        {
            Relationship updatedRem = Relationship.copy$default(rel, null, null, null, "none", null, 0L, 0L, null, 247, null);
            this.relationshipDao.update(updatedRem);
        }

    }

}
