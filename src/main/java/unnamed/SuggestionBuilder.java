/*
 * Turns people and their friend relationships into ContactEntry rows for a suggestions list.
 * mapWithStatus wraps each Person and attaches its cached relationship. buildSuggestions wraps a
 * list of such entries in one container entry and runs updateAll, which fills each entry's photo
 * request, name, friend-status icon and action visibility. The relationship is stored in the
 * entry's photo field, which updateAll and setFriendStatus both read and update.
 */
package unnamed;

import android.view.View;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

public class SuggestionBuilder {
    /**
     * Item id given to every container entry that buildSuggestions creates.
     */
    public static final Long UNSET_ID = -436L;

    public final FriendRepository friendRepository;

    {
        friendRepository = new FriendRepository();
    }

    public ContactEntry buildSuggestions(List<ContactEntry> items, boolean showSuggestionTextFullLine) {
        var contactEntry = new ContactEntry();

        // A null list becomes an empty member list, and the container hides its state view and
        // shows its empty view instead.
        if (items == null) {
            items = new ArrayList<>();
            contactEntry.setState(View.GONE);
            contactEntry.setEmptyViewVisibility(View.VISIBLE);
        }

        // Type 500 marks the container, while updateAll sets each member to type 300.
        contactEntry.setType(500);
        contactEntry.setItemId(UNSET_ID);

        updateAll(items, showSuggestionTextFullLine);

        contactEntry.setMembers(items);

        return contactEntry;
    }

    public synchronized List<ContactEntry> mapWithStatus(List<Person> persons) {
        List<ContactEntry> result = new ArrayList<>();

        if(persons != null) {
            for (Person p : persons) {

                ContactEntry contactEntry = new ContactEntry();
                contactEntry.setUser(p);
                var relation = this.friendRepository.getRelationshipCache().findRelationship(p.getId());

                // A person with no cached relationship gets a placeholder relation with status
                // none and is flagged through setDeleted2.
                if (relation == null) {
                    relation = new FriendRelation();
                    relation.setStatus("none");
                    contactEntry.setDeleted2(true);
                }

                contactEntry.setPhoto(relation);
                result.add(contactEntry);
            }
        }

        return result;
    }

    public void updateAll(List<ContactEntry> suggestions, boolean showSuggestionTextFullLine) {
        for (ContactEntry contact : suggestions) {
            contact.setType(300);

            loadPhoto(contact, showSuggestionTextFullLine);
            contact.setName(contact.getUser().getFullName());
            // Expects each entry to carry both a user and a relation, as mapWithStatus provides;
            // with a null user or relation these calls throw.
            setFriendStatus(contact, contact.getPhoto().getStatus());
            contact.setPriority2(FriendActionModels.isSource1250(contact.getPhoto()) ? View.GONE : View.VISIBLE);
        }
    }

    public void setFriendStatus(ContactEntry user, String status) {
        if (user != null) {
            if (user.getPhoto() == null) {
                user.setPhoto(new FriendRelation());
            }

            user.getPhoto().setStatus(status);

            // Only the exact status pend counts as pending: it shows the request-sent icon and
            // hides the action, while any other status shows add-friend. A null status throws
            // here.
            boolean pending = status.equals("pend");

            user.setSequence(pending ? R.drawable.ic_request_sent : R.drawable.ic_add_friend);
            user.setVisible(!pending);
        }
    }

    public final void loadPhoto(ContactEntry entry, boolean showSuggestionTextFullLine) {
        // The photo size comes from one of two dimension resources, chosen by the full-line flag.
        // The URL is null when the user or the user's picture is missing.
        int dimen = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(
                showSuggestionTextFullLine ? R.dimen.peopleyoumayknow_photo_size_big
                : R.dimen.peopleyoumayknow_photo_size);

        entry.setImageRequest(AvatarImageFactory.square(dimen,
                entry.getUser() != null && entry.getUser().getPictureDTO() != null ? entry.getUser().getPictureDTO()
                        .getUrl() : null));

    }
}
