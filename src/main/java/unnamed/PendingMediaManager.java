/*
 * Keeps pending camera media grouped by place in an in-memory LruCache of PendingMediaDTO entries,
 * and mirrors content changes to MediaRepository. Adding or removing content edits a place's
 * content map, then saves the entry, or deletes it once the map is empty. loadPendingMedia fills
 * the cache from the repository, and cacheEntries then starts retryPendingUploads, which gathers
 * cached items marked for retry and passes what RetryObservable emits to RetryScheduler.
 * Repository work runs as Rx subscriptions tracked in a shared DisposableManager, and the single
 * instance comes from getInstance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.LruCache;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class PendingMediaManager {

    /**
     * Created lazily by getInstance with a plain null check and no locking.
     */
    public static PendingMediaManager instance;
    /**
     * Keyed by place id, with a null place stored under unknown_place_id; with LruCache's default
     * sizeOf each entry counts as one, so the 4 * 1024 * 1024 limit allows 4,194,304 places before
     * the least recently used is evicted.
     */
    public LruCache<String, PendingMediaDTO> cache;
    public final DisposableManager disposables = new DisposableManager();
    // Set by the injector in the constructor
    public MediaRepository repository;

    public PendingMediaManager() {
        // Injection runs before the cache is built, so repository is set by the time the
        // constructor returns.
        ClientProvider.getClient().inject(this);
        cache = new LruCache<>(4 * 1024 * 1024);
    }

    public static PendingMediaManager getInstance() {
        if (instance == null) {
            instance = new PendingMediaManager();
        }
        return instance;
    }

    public void removeContent(String placeId, String fileName) {

        // A null fileName throws here; an empty one is ignored.
        if (fileName.isEmpty())
            return;

        String id = placeId == null ? "unknown_place_id" : placeId;
        PendingMediaDTO dto = cache.get(id);

        if (dto == null || dto.getContentMap() == null)
            return;

        // The removed content is null when the name was absent; deleteLocalFile then does nothing,
        // and a non-empty entry is still saved.
        CameraContent content = dto.getContentMap().remove(fileName);
        deleteLocalFile(content);
        // Example: a place holding only a.jpg loses it, the map is empty, so the cache key is
        // dropped and the entry deleted from the repository; with b.jpg also present, the entry is
        // saved instead.
        if (!dto.getContentMap().isEmpty()) {
            saveEntry(dto);
        } else {
            if (dto.getId() != null)
                cache.remove(dto.getId());
            deleteEntry(dto);
        }

    }

    public void removeContents(String placeId, Collection<String> fileNames, boolean deleteFromRepository) {

        if (fileNames.isEmpty())
            return;

        String id = placeId == null ? "unknown_place_id" : placeId;
        PendingMediaDTO dto = cache.get(id);

        if (dto == null || dto.getContentMap() == null)
            return;
        // Unlike removeContent, the removed items' local files stay on disk.
        for (String key : fileNames) {
            dto.getContentMap().remove(key);
        }

        if (!dto.getContentMap().isEmpty())
            saveEntry(dto);
        else if (dto.getContentMap().size() < 1) {
            cache.remove(dto.getId());
            deleteEntry(dto);
        }
    }

    public final void cacheEntries(List<PendingMediaDTO> pendingDTOs) {
        // Each entry is cached under its own id, replacing any entry with that id; a null list
        // leaves the cache alone and starts no retry.
        if (pendingDTOs != null) {
            for (PendingMediaDTO pendingMediaDTO : pendingDTOs)
                cache.put(pendingMediaDTO.getId(), pendingMediaDTO);
            retryPendingUploads();
        }
    }

    @SuppressLint("CheckResult")
    public final void saveEntry(PendingMediaDTO pendingMediaDTO) {
        // Kept under a key of its own, so doFinally releases only this save and overlapping calls
        // run to their end.
        Object call = new Object();
        disposables.registry.add(call, UseCaseExecutor.execute(repository.saveEntry(pendingMediaDTO))
                .doFinally(() -> disposables.registry.dispose(call))
                .subscribe(
                        () -> Logger.info("Save in database success"),
                        throwable -> Logger.error("Save in database error", throwable)));
    }


    public void addContent(String placeId, AddressDTO currentAddress, Collection<CameraContent> contents) {
        // Example: a null placeId with new content x.jpg is stored under unknown_place_id.
        placeId = placeId == null ? "unknown_place_id" : placeId;
        PendingMediaDTO dto = cache.get(placeId);

        if (dto == null) {
            // A new entry takes the given address and the current time in milliseconds; an
            // existing one keeps its address and timestamp and only gains contents, a file of the
            // same name replacing the old one.
            dto = PendingMediaDTO.create(placeId, currentAddress, contents, DateTime.now().getMillis());
        } else {
            for (CameraContent content : contents) {
                String key = content.getFileName();
                dto.getContentMap().put(key, content);
            }
        }

        // Putting again also marks the entry as most recently used.
        cache.put(placeId, dto);

        saveEntry(dto);
    }


    public void updateMedia(MediaItem media) {
        repository.updateMedia(media);
    }

    public final void retryPendingUploads() {
        List<CameraContent> cameraContentItems = new ArrayList<>();
        List<CameraContent> allContents = getAllContent();

        // Nothing is cached, so there is nothing to retry
        if (allContents == null)
            return;

        for (CameraContent content : allContents) {
            // An item needs both the retry flag and a status equal, ignoring case, to RETRY's
            // status; getAllContent has already stamped it with its place's data.
            if (content.isRetry() && content.getStatus().equalsIgnoreCase(UploadStatus.RETRY.getStatus())) {
                cameraContentItems.add(content);
                Logger.warn("Retry Work Found", "SRD");
            }
        }

        // Nothing is subscribed when no item qualifies.
        if (!cameraContentItems.isEmpty()) {
            addDisposable(new RetryObservable(cameraContentItems).subscribe(this::onRetrySuccess, this::onRetryError));
        }
    }

    public final void onRetryError(Throwable throwable) {
        Logger.warn("Failed to save content in pending media", "SRD");
        Logger.warn("Reason " + throwable.getMessage(), "SRD");
    }

    public final void onRetrySuccess(List<? extends CameraContent> cameraContents) {
        RetryScheduler.schedule(cameraContents);
    }

    public final void addDisposable(Disposable disposable) {
        // Every subscription added here shares the manager as its key, so releaseDisposables
        // disposes them together.
        disposables.registry.add(this, disposable);
    }

    @SuppressLint("CheckResult")
    public final void deleteEntry(PendingMediaDTO pendingMediaDTO) {
        // Released on its own, like saveEntry.
        Object call = new Object();
        disposables.registry.add(call, UseCaseExecutor.execute(repository.deleteEntry(pendingMediaDTO))
                .doFinally(() -> disposables.registry.dispose(call))
                .subscribe(
                        () -> Logger.info("Delete from database success"),
                        throwable -> Logger.error("Delete from database error", throwable)));
    }

    public final void deleteLocalFile(CameraContent cameraContent) {

        if (cameraContent == null || cameraContent.getLocalPath() == null) {
            return;
        }

        // The stored path is parsed as a URI and resolved to a file; a path that resolves to
        // nothing, or to a missing file, is skipped.
        File file = FileHelper.INSTANCE.resolveUriToFile(Uri.parse(cameraContent.getLocalPath()));

        if (file == null || !file.exists()) {
            return;
        }

        file.delete();
    }

    public void removeMedia(int id) {
        repository.removeMedia(id);
    }

    public final void releaseDisposables() {
        // Disposes the subscriptions kept under this manager's key, which holds the load and retry
        // subscriptions but not the per-call saves and deletes.
        disposables.registry.dispose(this);
    }

    public MediaItem getMedia(int id) {
        return repository.getMedia(id);
    }

    public List<CameraContent> getAllContent() {
        return collectAllContent();
    }

    public LiveData<List<MediaItem>> getMediaLiveData() {
        return repository.getMediaLiveData();
    }

    // Returns null when the cache is empty
    public final List<CameraContent> collectAllContent() {
        List<CameraContent> entries = null;

        // A cache whose entries all have empty content maps yields an empty list, not null.
        if (cache.snapshot() != null && !cache.snapshot().isEmpty()) {
            entries = new ArrayList<>();
            for (Map.Entry<String, PendingMediaDTO> entry : cache.snapshot().entrySet()) {
                // extractContent writes the place's address, id and timestamp onto each cached
                // content object, changing those objects in place.
                List<CameraContent> items = extractContent(entry);

                if (items == null || items.isEmpty())
                    continue;

                entries.addAll(items);
            }
        }

        return entries;
    }

    public List<CameraContent> getContentForPlace(String placeId) {
        List<CameraContent> entries = null;

        placeId = placeId == null ? "unknown_place_id" : placeId;
        PendingMediaDTO entry = cache.get(placeId);

        // Null when the place has no entry or no map; unlike collectAllContent, the items are not
        // stamped with place data.
        if (entry != null && entry.getContentMap() != null) {
            entries = new ArrayList<>();
            for (Map.Entry<String, CameraContent> contents : entry.getContentMap().entrySet()) {
                CameraContent content = contents.getValue();
                if (content != null)
                    entries.add(content);
            }
        }

        return entries;
    }


    public final List<CameraContent> extractContent(Map.Entry<String, PendingMediaDTO> entry) {
        List<CameraContent> entries = null;
        // An entry with an empty map yields null, which collectAllContent skips.
        if (entry != null && entry.getValue() != null && !entry.getValue().getContentMap().isEmpty()) {
            entries = new ArrayList<>();
            for (Map.Entry<String, CameraContent> contents : entry.getValue().getContentMap().entrySet()) {
                CameraContent content = contents.getValue();

                if (content == null)
                    continue;

                content.setAddressDTO2(entry.getValue().getCurrentAddressDTO());
                content.setPlaceId(entry.getValue().getId());
                content.setTimestamp(entry.getValue().getTimestamp());
                entries.add(content);
            }
        }

        return entries;
    }

    public LiveData<List<MediaItem>> getPendingLiveData() {
        return repository.getPendingLiveData();
    }

    public List<MediaItem> getPendingMedia() {
        return repository.getPendingMedia();
    }

    @SuppressLint("CheckResult")
    public void loadPendingMedia() {
        // doFinally calls releaseDisposables once the load ends, whether it succeeded or failed.
        addDisposable(UseCaseExecutor.executeList(repository.loadPendingMedia())
                .doFinally(() -> releaseDisposables())
                .subscribe(
                        this::cacheEntries,
                        throwable -> Logger.errorWithTag("Error getting media", throwable, "PendingMediaManager")));
    }


}
