package unnamed;

/**
 * One row of the place report list: the reason sent and the text shown for it.
 */
public class ReportOption {

    public final LeaveReason reason;
    public final String name;

    public ReportOption(LeaveReason reason, String name) {
        this.reason = reason;
        this.name = name;
    }

    public LeaveReason getReason() {
        return reason;
    }

    public String getName() {
        return name;
    }
}
