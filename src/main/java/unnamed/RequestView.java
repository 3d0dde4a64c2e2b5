package unnamed;

/**
 * The item type of the copied Graph page SyncRequestAdapter; it reads no member of it. (Not the
 * password-reset screen's RequestContract.RequestView, which files name qualified.)
 */
public class RequestView {
}
