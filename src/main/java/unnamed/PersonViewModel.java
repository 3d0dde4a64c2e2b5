package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One person row of the people at a place (PeopleAtPlaceViewModel's pages; PlaceholderPersonFilter
 * drops the placeholder rows, id "-1"). Written from its callers: they read the id, and the
 * people-who-liked-me card (PeopleWhoLikedMeVM.from) reads the person's row.
 */
public final class PersonViewModel {

    public static final Factory FACTORY = new Factory();

    public final String id;
    public final UserProfile2 person;

    public PersonViewModel(UserProfile2 person) {
        this.id = person.getId();
        this.person = person;
    }

    public String getId() {
        return id;
    }

    /** Turns the server's people at a place into rows, one per person, in the same order. */
    public static final class Factory {
        public List<PersonViewModel> toViewModels(List<UserProfile2> people) {
            List<PersonViewModel> rows = new ArrayList<>();
            for (UserProfile2 person : people) {
                rows.add(new PersonViewModel(person));
            }
            return rows;
        }
    }
}
