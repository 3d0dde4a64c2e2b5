package unnamed;

/**
 * UserPlacesActivity's presenter: the pager's place lists register and unregister here, and the
 * search view's text is handed on to them.
 */
public interface ListenerHost {
    void init();

    void onPlaceSelected(ProgressListener listener);

    void onPlaceChanged(ProgressListener listener);

    void search(String query);

    void filter(String query);

    void onDestroy();
}
