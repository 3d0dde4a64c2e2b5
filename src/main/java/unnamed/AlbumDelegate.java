package unnamed;

import com.garvenex.v2.ui.adapters.delegates.MyFiestasDelegate;

import java.util.List;

/**
 * The album rows of the album search results (row type 493, what PhotoAlbumPresenter3 builds for
 * the search list): the same album card as the user's own albums.
 */
public class AlbumDelegate extends MyFiestasDelegate {

    public AlbumDelegate(ScreenDTO screen) {
        super(screen);
    }

    @Override
    public boolean matches(List<PhotoAlbum> items, int position) {
        return items.get(position).getType() == 493;
    }
}
