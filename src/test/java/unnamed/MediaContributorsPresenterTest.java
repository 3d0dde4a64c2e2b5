/*
 * Drives MediaContributorsPresenter through a view that logs its calls as strings with the
 * contributors' names. onMediaSourcesUpdated logs as "show", showMediaSources as "append" and
 * onError as "error". The test loads two pages, then filters and clears, and compares the whole
 * log, so both which call fires and which names it carries are checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The media sources picker: after a second page of contributors is appended, the search and the
 * clear button still work on every contributor the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaContributorsPresenterTest {

    private final List<String> events = new ArrayList<>();

    private final PhotoAlbumMediaSourcesView view = new PhotoAlbumMediaSourcesView() {
        @Override
        public void showLoading() {
        }

        @Override
        public void onRefreshDone() {
        }

        @Override
        public void onError(String error) {
            events.add("error " + error);
        }

        @Override
        public void showMediaSources(List<ContactEntry> contacts) {
            events.add("append " + names(contacts));
        }

        @Override
        public void onMediaSourcesUpdated(List<ContactEntry> contacts) {
            events.add("show " + names(contacts));
        }

        @Override
        public void onPeopleSelected(List<Person> people, SharingSettings sharingSettings) {
        }

        @Override
        public void setActionBarTitle(int title) {
        }
    };

    /**
     * Names in list order, with a star after any selected contributor; a null list logs as an
     * empty list.
     */
    private static List<String> names(List<ContactEntry> contacts) {
        List<String> names = new ArrayList<>();
        if (contacts != null) {
            for (ContactEntry contact : contacts) {
                names.add(contact.getUser().getName() + (contact.isSelected() ? "*" : ""));
            }
        }
        return names;
    }

    private static Person person(String id, String name) {
        Person person = new Person();
        person.setId(id);
        person.setName(name);
        return person;
    }

    @Test
    public void searchAndClearCoverEveryLoadedPage() {
        MediaContributorsPresenter presenter = new MediaContributorsPresenter(view, new Intent());
        // The first page logs "show [Ana, Bea]"; the appended page logs only its own "append
        // [Carla]".
        presenter.replaceItems(Arrays.asList(person("u1", "Ana"), person("u2", "Bea")), null);
        presenter.appendItems(Arrays.asList(person("u3", "Carla")), null);

        // "ana" matches Ana despite the case, so the log gets "show [Ana]". The empty filter and
        // showEmptyView each show all three, including Carla from the second page.
        presenter.filter("ana");
        presenter.filter("");
        presenter.showEmptyView();

        assertEquals(Arrays.asList("show [Ana, Bea]", "append [Carla]", "show [Ana]",
                "show [Ana, Bea, Carla]", "show [Ana, Bea, Carla]"), events);
    }
}
