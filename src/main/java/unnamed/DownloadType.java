package unnamed;

/**
 * The kind of a download that DownloadTaskStore records a task or progress under.
 */
public interface DownloadType {
}
