package unnamed;

/**
 * A time zone the picker offers: its id (as "Europe/Berlin") and the name shown for it.
 */
public final class Timezone {
    private String timezoneId;
    private String displayName;

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
