/*
 * Declares data access for MediaItem and PendingMedia. It offers LiveData streams of all or
 * selected items, plain blocking calls, and RxJava Completable or Single results for deletes,
 * saves and pending reads.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ItemDao {

    LiveData<List<MediaItem>> observeItems();

    LiveData<List<MediaItem>> observeSelected();

    List<MediaItem> getItems();

    void insert(MediaItem item);

    Completable delete(String path);

    MediaItem getById(int id);

    void deleteById(int id);

    Single<List<PendingMedia>> getAllItems();

    Completable save(PendingMedia pendingMedia);
}
