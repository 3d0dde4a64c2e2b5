package unnamed;

/**
 * A place list of UserPlacesActivity's pager (BasePlaceFragment) as the activity's presenter sees
 * it: the search view's text reaches every registered list, submitted or as typed.
 */
public interface ProgressListener {
    void onQuerySubmitted(String query);

    void onQueryChanged(String query);
}
