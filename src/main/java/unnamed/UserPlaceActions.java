package unnamed;

/**
 * The buttons of a row of the user's place lists (UserPlaceViewHolder), handled by the list's
 * fragment (BasePlaceFragment and its subclasses).
 */
public interface UserPlaceActions {
    /** Opens the place's page. */
    void showDetails(Booking booking);

    /** Dials the place's first phone number. */
    void callPhone(Booking booking);

    /** Shares a link to the place. */
    void share(Booking booking);

    void showOnMap(Booking booking);

    void delete(Booking booking);

    void rate(Booking booking);
}
