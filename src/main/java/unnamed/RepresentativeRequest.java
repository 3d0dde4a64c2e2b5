package unnamed;

/**
 * The body of a report (LeavePlaceCompletable, sent through ReportApi): why, what kind of thing is
 * reported, its id, and the one extra value a reason carries (the place it duplicates, or the
 * place's Wi-Fi networks when the Wi-Fi is reported); null when the reason has none.
 */
public final class RepresentativeRequest {
    public final LeaveReason reason;
    public final FeedItemType type;
    public final String entityId;
    public final String userId;

    public RepresentativeRequest(LeaveReason reason, FeedItemType type, String entityId, String userId) {
        this.reason = reason;
        this.type = type;
        this.entityId = entityId;
        this.userId = userId;
    }
}
