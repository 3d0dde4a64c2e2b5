package unnamed;

/**
 * A row of the poll participants analytics list: the participant (handed to the polls screen
 * when the row is tapped), the texts shown and whether the business referred them.
 */
public final class AnalyticsPollParticipantsVM extends BaseModel implements Identifiable {
    private final String id;
    private final Person user;
    private final String title;
    private final String subtitle;
    private final String info;
    private final String detail;
    private final boolean referred;

    public AnalyticsPollParticipantsVM(String id, Person user, String title, String subtitle, String info,
                                       String detail, boolean referred) {
        this.id = id;
        this.user = user;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
        this.detail = detail;
        this.referred = referred;
    }

    @Override
    public String getId() {
        return id;
    }

    public Person getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getInfo() {
        return info;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isReferred() {
        return referred;
    }
}
