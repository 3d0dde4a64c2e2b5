/*
 * Reads and writes two SQLite tables with hand-written SQL on a Room database: WorkMedia rows,
 * which come back as MediaItem through queryWorks, and PendingMedia rows. Every write goes through
 * execute, which runs one statement in its own transaction. WorkMedia reads are either plain lists
 * or LiveData that Room's invalidation tracker recomputes whenever WorkMedia changes. The
 * PendingMedia calls are wrapped in RxJava types, so nothing runs until a subscriber arrives.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to the PendingMedia and WorkMedia tables.
 */
public final class ItemDaoImpl implements ItemDao {
    public final RoomDatabase database;

    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public LiveData<List<MediaItem>> observeItems() {
        // Only WorkMedia is watched, so a change to PendingMedia never refreshes this LiveData;
        // the query runs again on each invalidation of WorkMedia.
        return database.getInvalidationTracker().createLiveData(new String[]{"WorkMedia"}, false,
                () -> queryWorks("SELECT * FROM WorkMedia"));
    }

    @Override
    public LiveData<List<MediaItem>> observeSelected() {
        // Works still waiting for their server response.
        return database.getInvalidationTracker().createLiveData(new String[]{"WorkMedia"}, false,
                () -> queryWorks("SELECT * FROM WorkMedia WHERE response IS NULL"));
    }

    @Override
    public List<MediaItem> getItems() {
        return queryWorks("SELECT * FROM WorkMedia");
    }

    @Override
    public void insert(MediaItem item) {
        // INSERT OR REPLACE means an item whose workId already exists overwrites that row instead
        // of failing, so insert also serves as an update.
        execute("INSERT OR REPLACE INTO `WorkMedia` (`workId`,`contents`,`tempPost`,`response`) VALUES (?,?,?,?)",
                item.getWorkId(), item.getContents(), item.getTempPost(), item.getResponse());
    }

    @Override
    public Completable delete(String path) {
        // The delete is deferred until the Completable is subscribed, and runs on whatever thread
        // subscribes; the path is matched against mediaId.
        return Completable.fromAction(() -> execute("DELETE FROM PendingMedia WHERE mediaId = ?", path));
    }

    @Override
    public MediaItem getById(int id) {
        List<MediaItem> items = queryWorks("SELECT * FROM WorkMedia WHERE workId = ?", id);
        // No matching row gives null rather than an exception; if several rows matched, only the
        // first would be returned.
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public void deleteById(int id) {
        execute("DELETE FROM WorkMedia WHERE workId = ?", id);
    }

    @Override
    public Single<List<PendingMedia>> getAllItems() {
        return Single.fromCallable(() -> {
            List<PendingMedia> result = new ArrayList<>();
            // Try-with-resources closes the cursor even when a column lookup throws; a missing
            // column fails the Single through getColumnIndexOrThrow.
            try (Cursor cursor = database.query("SELECT * FROM PendingMedia", null)) {
                int mediaId = cursor.getColumnIndexOrThrow("mediaId");
                int dataPayload = cursor.getColumnIndexOrThrow("dataPayload");
                while (cursor.moveToNext()) {
                    result.add(new PendingMedia(cursor.getString(mediaId), cursor.getString(dataPayload)));
                }
            }
            return result;
        });
    }

    @Override
    public Completable save(PendingMedia pendingMedia) {
        return Completable.fromAction(() -> execute("INSERT OR REPLACE INTO `PendingMedia` (`mediaId`,`dataPayload`) VALUES (?,?)",
                pendingMedia.getMediaId(), pendingMedia.getDataPayload()));
    }

    public final void execute(String sql, Object... args) {
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL(sql, args));
    }

    public final List<MediaItem> queryWorks(String sql, Object... args) {
        List<MediaItem> result = new ArrayList<>();
        try (Cursor cursor = database.query(sql, args)) {
            int workId = cursor.getColumnIndexOrThrow("workId");
            int contents = cursor.getColumnIndexOrThrow("contents");
            int tempPost = cursor.getColumnIndexOrThrow("tempPost");
            // isNull is checked first because what getString returns for a NULL column is left to
            // the Cursor implementation; this keeps unanswered works at a null response, which
            // observeSelected relies on.
            int response = cursor.getColumnIndexOrThrow("response");
            while (cursor.moveToNext()) {
                result.add(new MediaItem(cursor.getInt(workId), cursor.getString(contents),
                        cursor.getString(tempPost), cursor.isNull(response) ? null : cursor.getString(response)));
            }
        }
        return result;
    }
}
