package unnamed;

/**
 * The nearby places screen's filter bar state under the names its presenters and fragment use:
 * the search query, which filters are on (promotion, people, wifi, job, open hours), which of them
 * shows its progress, the selected tab (the newest filter added), whether the list is filtered
 * and whether the search field has focus. These are ScreenToolbarState's fields, so the filter
 * row's holder (NearbyFilterViewHolder, which reads the same state as ScreenToolbarState) and the
 * screen show one state.
 */
public class Brand extends ScreenToolbarState {

    public String getName() {
        return title;
    }

    public void setQuery(String query) {
        this.title = query;
    }

    public boolean isPromotion() {
        return pinned;
    }

    public void setPromotionEnabled(boolean enabled) {
        this.pinned = enabled;
    }

    public boolean isPeople() {
        return shadowShown;
    }

    public void setPeopleEnabled(boolean enabled) {
        this.shadowShown = enabled;
    }

    public boolean isWifi() {
        return closeShown;
    }

    public void setWifiEnabled(boolean enabled) {
        this.closeShown = enabled;
    }

    public boolean isJob() {
        return stickyHeader;
    }

    public void setJobEnabled(boolean enabled) {
        this.stickyHeader = enabled;
    }

    public boolean isHours() {
        return loading;
    }

    public void setOpenEnabled(boolean enabled) {
        this.loading = enabled;
    }

    public int getPromotionProgress() {
        return menuVisibility;
    }

    public void setPromotionVisibility(int visibility) {
        this.menuVisibility = visibility;
    }

    public int getPeopleProgress() {
        return searchVisibility;
    }

    public void setPeopleVisibility(int visibility) {
        this.searchVisibility = visibility;
    }

    public int getWifiProgress() {
        return backVisibility;
    }

    public void setWifiVisibility(int visibility) {
        this.backVisibility = visibility;
    }

    public int getJobProgress() {
        return actionVisibility;
    }

    public void setJobVisibility(int visibility) {
        this.actionVisibility = visibility;
    }

    public int getHoursProgress() {
        return progressVisibility;
    }

    public void setOpenVisibility(int visibility) {
        this.progressVisibility = visibility;
    }

    public String getSelectedTab() {
        return getLastItem();
    }

    public void addFilter(String filter) {
        addItem(filter);
    }

    public void removeFilter(String filter) {
        removeItem(filter);
    }

    public void setFiltered(boolean filtered) {
        this.dividerShown = filtered;
    }

    public void setSearchFocused(boolean focused) {
        this.expanded = focused;
    }
}
