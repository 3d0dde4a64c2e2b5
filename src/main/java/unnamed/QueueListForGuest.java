package unnamed;

/**
 * One queue of a branch as the queue guest details screen lists it (QueueGuestDetailsActivity's
 * queue rows): the branch's line, whether it is the one picked, and what the guest form asks for
 * it (party size range, option group, user input, ticket limit, time slots).
 */
public final class QueueListForGuest {

    /** The upper party size when the line sets none (as the line details screen takes it). */
    public static final int DEFAULT_MAX_PARTY_SIZE = 100;

    public final QueueLine line;
    public final String branchId;
    public boolean checked;

    public QueueListForGuest(QueueLine line, String branchId) {
        this.line = line;
        this.branchId = branchId;
    }

    public String getId() {
        return line.getId();
    }

    public String getLineId() {
        return line.getId();
    }

    public String getBranchId() {
        return branchId;
    }

    public String getTitle() {
        return line.getTitle();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** 1 when the line sends no party size settings (a line's party size defaults to 1). */
    public int getMinPartySize() {
        PartySizeSettingsDTO settings = line.getPartySizeSettings();
        return settings != null ? settings.getMin() : 1;
    }

    public int getMaxPartySize() {
        PartySizeSettingsDTO settings = line.getPartySizeSettings();
        Integer max = settings != null ? settings.getMax() : null;
        return max != null ? max : DEFAULT_MAX_PARTY_SIZE;
    }

    public OptionGroupSelectionDTO getOptionSelection() {
        return line.getOptionGroupSelection();
    }

    public UserInputDTO getUserInput() {
        return line.getUserInput();
    }

    /** The ticket limit's kind (MaxTicketsPerType's key: slot, day, lifetime), null: none. */
    public String getLimitKey() {
        return line.getMaxTicketsPer();
    }

    /** The line is booked by time slot: a date and an interval are picked for the guest. */
    public boolean hasIntervals() {
        return line.getSlotInterval() != null;
    }
}
