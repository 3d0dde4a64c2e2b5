package unnamed;

import java.util.List;

/**
 * What the people-at-places map shows (PeoplePlacesViewModel.publishMapData): the tapped user, the
 * people listed at places, and the query they were loaded with.
 */
public final class MapData {
    public final Person currentUser;
    public final List<Person> usersAtPlaces;
    public final PeopleAtPlacesQueryParams queryParams;

    public MapData(Person currentUser, List<Person> usersAtPlaces, PeopleAtPlacesQueryParams queryParams) {
        this.currentUser = currentUser;
        this.usersAtPlaces = usersAtPlaces;
        this.queryParams = queryParams;
    }
}
