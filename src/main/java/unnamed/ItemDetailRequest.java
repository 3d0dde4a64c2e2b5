package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.io.IOException;

/**
 * Single that takes the user off an album shared with them through the album service's update
 * operation (contributors/remove: the folder under the shared list's filter and query, without
 * contents; after a rejected share, or the shared list's delete option) and emits the album, for
 * its row in the shared list.
 */
public final class ItemDetailRequest extends SharingRequest {

    public ItemDetailRequest(FiestaDto folder, AlbumFilter filter, ContentSearchParams params) {
        super(folder, filter, params);
    }

    @Override
    protected FiestaDto send(AlbumServiceImpl service) throws NetworkException, IOException {
        return service.updateAlbum(folder, filter, params);
    }
}
