/*
 * Builds ContactEntry rows for a list of Person objects. Each row gets a relation looked up from a
 * FriendRepository cache and a blocked-user record from a UserStore. Both lookups go through
 * per-id maps that keep every hit, so repeated rows for the same id query each source only once.
 * clearCache empties both maps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CachedItemsBuilder extends BasePresenter {

    public final FriendRepository remoteSource;

    public final UserStore localSource;

    public Map<String, FriendRelation> remoteDetailsById;

    public Map<String, BlockedUser> localDetailsById;

    public CachedItemsBuilder() {
        this.remoteSource = new FriendRepository();
        this.localSource = new UserStore();
        this.remoteDetailsById = new HashMap<>();
        this.localDetailsById = new HashMap<>();
    }

    /**
     * Checks the map first and then the store. Only non-null results are cached, so an id with no
     * record is queried again on every call.
     */
    public final BlockedUser getLocalDetail(Person contact) {
        BlockedUser blockedUser = localDetailsById.get(contact.getId());
        if (blockedUser != null) {
            return blockedUser;
        }
        blockedUser = localSource.getBlockedUsers().findById(contact.getId());
        if (blockedUser != null) {
            localDetailsById.put(contact.getId(), blockedUser);
        }
        return blockedUser;
    }


    /**
     * Uses the same map-then-source pattern as getLocalDetail, against the relationship cache;
     * misses are not stored.
     */
    public final FriendRelation getRemoteDetail(Person contact) {
        FriendRelation contactRelation = remoteDetailsById.get(contact.getId());
        if (contactRelation != null) {
            return contactRelation;
        }
        contactRelation = remoteSource.getRelationshipCache().findRelationship(contact.getId());
        if (contactRelation != null) {
            remoteDetailsById.put(contact.getId(), contactRelation);
        }
        return contactRelation;
    }

    public List<ContactEntry> createItems(List<Person> itemList) {
        List<ContactEntry> items = new ArrayList<>();
        // Null input and empty input both yield a new empty list, never null.
        if (itemList == null || itemList.isEmpty()) {
            return items;
        }
        for (Person contact : itemList) {
            // Entries without an id are skipped, because both maps are keyed by id.
            if (contact == null || contact.getId() == null) {
                continue;
            }
            ContactEntry item = new ContactEntry();
            item.setUser(contact);
            // The photo comes from the remote relation and the status from the local blocked-user
            // record; either may be null.
            item.setPhoto(getRemoteDetail(contact));
            item.setStatus(getLocalDetail(contact));
            item.setSource(ContactSource.DEFAULT);

            items.add(item);
        }
        return items;
    }

    public void clearCache() {
        if (remoteDetailsById != null) {
            remoteDetailsById.clear();
        }
        if (localDetailsById != null) {
            localDetailsById.clear();
        }
    }
}
