package unnamed;

/**
 * One stat card of the analytics screen: its title, its formatted value and the stat it counts.
 * BpAnalyticsPresenter stores the card's colour in sortIndex and its background in priority;
 * AnalyticsDataViewHolder reads the same two values as colorRes and backgroundRes.
 */
public final class StatItem {

    public String title;
    public String value;
    public ProfileStatType statType;
    public int sortIndex;
    public int priority;

    public StatItem(String title, String value, ProfileStatType statType) {
        this.title = title;
        this.value = value;
        this.statType = statType;
    }

    public final String getTitle() {
        return title;
    }

    public final String getValue() {
        return value;
    }

    public final ProfileStatType getStatType() {
        return statType;
    }

    public final int getSortIndex() {
        return sortIndex;
    }

    public final void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final int getColorRes() {
        return sortIndex;
    }

    public final int getBackgroundRes() {
        return priority;
    }
}
