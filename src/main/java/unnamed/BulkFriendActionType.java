/*
 * Lists the bulk actions that apply to all friends, each paired with a fixed path string that
 * getPath returns unchanged.
 */
package unnamed;

public enum BulkFriendActionType {
    SERVE_ALL("serve"),
    NO_SHOW_ALL("noshow"),
    SEND_BACK_ALL("sendback"),
    CALL_ALL("call"),
    REMOVE_ALL("remove"),
    NOTIFY_ALL("notify"),
    TRANSFER_ALL("transferAll");

    private final String path;

    BulkFriendActionType(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }
}
