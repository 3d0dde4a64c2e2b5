package unnamed;

/**
 * A queue ticket's status and the status updates a line sends for it (call, serve): each with the
 * lowercase string the server uses.
 */
public enum QueueStatus {
    WAITING("waiting"),
    CALL("call"),
    CALLED("called"),
    SERVE("serve"),
    NOSHOW("noshow");

    private final String status;

    QueueStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }
}
