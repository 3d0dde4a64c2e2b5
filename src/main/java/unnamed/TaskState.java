package unnamed;

/**
 * The state of a download task that DownloadTaskStore records.
 */
public interface TaskState {
}
