/*
 * Checks ListenerBroadcaster through its ListenerHost interface. Lists registered with
 * onPlaceSelected receive filter text as onQueryChanged and search text as onQuerySubmitted, and
 * onPlaceChanged takes a list off the registry. The second test only needs the calls not to throw
 * when made before init and with a null filter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * My places (UserPlacesActivity): the search view's text reaches every place list that is
 * registered with the screen's presenter, and a list that has unregistered hears nothing more.
 */
public class ListenerBroadcasterTest {

    /**
     * Records each query in delivery order, keeping typed and submitted text apart so the test can
     * tell filter from search.
     */
    private static final class PlaceList implements ProgressListener {
        final List<String> submitted = new ArrayList<>();
        final List<String> typed = new ArrayList<>();

        @Override
        public void onQuerySubmitted(String query) {
            submitted.add(query);
        }

        @Override
        public void onQueryChanged(String query) {
            typed.add(query);
        }
    }

    @Test
    public void theSearchTextReachesTheRegisteredListsOnly() {
        ListenerHost presenter = new ListenerBroadcaster();
        presenter.init();
        PlaceList saved = new PlaceList();
        PlaceList checkIns = new PlaceList();
        presenter.onPlaceSelected(saved);
        presenter.onPlaceSelected(checkIns);

        presenter.filter("caf");
        // checkIns is unregistered between the filter and the search, so it sees "caf" but never
        // "cafe", while saved sees both.
        presenter.onPlaceChanged(checkIns);
        presenter.search("cafe");

        assertEquals(List.of("caf"), saved.typed);
        assertEquals(List.of("cafe"), saved.submitted);
        assertEquals(List.of("caf"), checkIns.typed);
        assertTrue(checkIns.submitted.isEmpty());
    }

    @Test
    public void searchingBeforeAnyListRegistersIsHarmless() {
        ListenerHost presenter = new ListenerBroadcaster();
        presenter.search("cafe");
        presenter.filter(null);
        presenter.onDestroy();
    }
}
