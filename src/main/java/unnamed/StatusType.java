package unnamed;

/**
 * Each constant carries the lowercase text returned by getStatus; for example, NOSHOW gives
 * "noshow".
 */
public enum StatusType {
    DRAFT("draft"),
    WAITING("waiting"),
    CALLED("called"),
    SERVED("served"),
    NOSHOW("noshow"),
    REFUNDED("refunded");

    private final String status;

    StatusType(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }
}
