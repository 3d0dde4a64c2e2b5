package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The albums list (PhotoAlbumFragment's adapter): an album picked for the top stays at the top,
 * once, when the list is loaded again.
 */
@RunWith(RobolectricTestRunner.class)
public class FiestaAdapterTest {

    private static PhotoAlbum album(long id) {
        PhotoAlbum album = new PhotoAlbum();
        album.setId(id);
        album.setType(293);
        return album;
    }

    @Test
    public void aReloadKeepsThePickedAlbumOnceAtTheTop() {
        FiestaAdapter adapter = new FiestaAdapter(null, null, new ScreenDTO(100, 100), isEmpty -> { });
        adapter.setItems(new ArrayList<>(Arrays.asList(album(1L), album(2L))));
        adapter.markAsSelected(adapter.items.get(1));

        ArrayList<PhotoAlbum> reloaded = new ArrayList<>(Arrays.asList(album(1L), album(2L)));
        adapter.setItems(reloaded);

        assertEquals(2, adapter.getItemCount());
        assertEquals(Long.valueOf(2L), adapter.items.get(0).getId());
        assertEquals(Long.valueOf(1L), adapter.items.get(1).getId());
        // The list handed in is the screen's own and stays as it was.
        assertEquals(2, reloaded.size());
    }
}
