package unnamed;

/**
 * An item DownloadTaskStore saves and updates.
 */
public class DownloadItem {
}
