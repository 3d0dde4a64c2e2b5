package unnamed;

/**
 * The people tab's card of people you may know (the type-500 section row, PeopleYouMayKnowViewHolder,
 * with one suggestion card per person). Its listener is the tab (HomePeopleAtPlacesFragment). The
 * cards themselves call the carousel's names (EventsAdapter.Listener), which lead to the tab's:
 * follow, add as friend and the photo; the end of the carousel asks for more suggestions.
 */
public final class ContactCardView {

    private ContactCardView() {
    }

    public interface Listener extends EventsAdapter.Listener {

        void onFriendRequestClicked(ContactEntry contactEntry);

        void onFollowClicked(ContactEntry contactEntry);

        void openContactPlace(ContactEntry contactEntry);

        void onContactOptionsClicked(ContactEntry contactEntry);

        void onContactPhotoClicked(ContactEntry contactEntry);

        /** The carousel reached its end: the next suggestions. */
        void reloadContent();

        /** The card's menu: follow. */
        @Override
        default void onItemFavorited(ContactEntry user) {
            onFollowClicked(user);
        }

        /** The card's menu: add as friend. */
        @Override
        default void onItemShared(ContactEntry user) {
            onFriendRequestClicked(user);
        }

        /** The card's photo. */
        @Override
        default void onItemClicked(ContactEntry user) {
            onContactPhotoClicked(user);
        }

        /** No card of the tab has a "see all". */
        @Override
        default void onSeeAllClicked() {
        }
    }
}
