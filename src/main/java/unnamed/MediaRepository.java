/*
 * Wraps ItemDao for two kinds of rows. Pending entries are stored as PendingMedia rows keyed by
 * the entry's id, with the whole PendingMediaDTO turned into JSON by one shared Gson and read back
 * the same way. MediaItem rows go straight to the DAO, either as direct calls or as LiveData
 * streams.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the pending uploads of each place as JSON rows of PendingMedia, and the upload works as
 * rows of WorkMedia.
 */
public final class MediaRepository {
    public final ItemDao dao;
    /**
     * The same Gson writes the payload in saveEntry and reads it in loadPendingMedia, so a DTO
     * field renamed after rows were saved would not be filled from those rows.
     */
    public final Gson gson = new Gson();

    public MediaRepository(ItemDao dao) {
        this.dao = dao;
    }

    public Completable saveEntry(PendingMediaDTO entry) {
        return dao.save(new PendingMedia(entry.getId(), gson.toJson(entry)));
    }

    public Completable deleteEntry(PendingMediaDTO entry) {
        // Only the id is used, so the rest of the entry may be out of date.
        return dao.delete(entry.getId());
    }

    public Single<List<PendingMediaDTO>> loadPendingMedia() {
        // Rows are parsed in the order the DAO returns them; a malformed payload makes Gson throw
        // inside map, which fails the whole Single rather than skipping that row.
        return dao.getAllItems().map(rows -> {
            List<PendingMediaDTO> entries = new ArrayList<>();
            for (PendingMedia row : rows) {
                entries.add(gson.fromJson(row.getDataPayload(), PendingMediaDTO.class));
            }
            return entries;
        });
    }

    public void updateMedia(MediaItem media) {
        dao.insert(media);
    }

    public void removeMedia(int id) {
        dao.deleteById(id);
    }

    public MediaItem getMedia(int id) {
        return dao.getById(id);
    }

    public LiveData<List<MediaItem>> getMediaLiveData() {
        return dao.observeItems();
    }

    public LiveData<List<MediaItem>> getPendingLiveData() {
        return dao.observeSelected();
    }

    public List<MediaItem> getPendingMedia() {
        return dao.getItems();
    }
}
