/*
 * Contract for storing download tasks and items. It covers inserting and updating state and
 * progress by download type, removing and cancelling by id, handing out new ids, and reading all
 * tasks keyed by id.
 */
package unnamed;

import java.util.Map;

public interface DownloadTaskStore {
    void cancelTask(long id);

    void deleteItem(long id);

    void insert(DownloadType type, long size, long downloadItemId, TaskState taskState);

    void updateState(DownloadType type, long itemId, TaskState state);

    void clear();

    void removeTask(long taskId);

    long nextId();

    Map<Long, DownloadTask> getTasks();

    DownloadItem updateItem(DownloadItem item);

    void updateProgress(DownloadType type, long progress, TaskState taskState);

    void saveItem(DownloadItem item);
}
