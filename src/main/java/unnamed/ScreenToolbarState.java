/*
 * Mutable state for a screen toolbar: a title, on/off flags, View visibility values for several
 * controls, and a list of item titles. The getters and setters read and write the public fields
 * directly, with no checks or change notifications, so code that sets the fields itself gets the
 * same result. Every visibility field starts at View.GONE and every flag at false.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ScreenToolbarState {

    public String title;
    public boolean loading;
    public boolean stickyHeader;
    public boolean expanded;
    public boolean pinned;
    public boolean shadowShown;
    public boolean closeShown;
    public boolean dividerShown;
    /**
     * Visibility fields hold View visibility constants, but the setters store any int unchecked.
     */
    public int searchVisibility = View.GONE;
    public int backVisibility = View.GONE;
    public int progressVisibility = View.GONE;
    /**
     * Titles in insertion order, duplicates allowed. The field is public and can be replaced, even
     * with null.
     */
    public List<String> items = new ArrayList<>();
    public int actionVisibility = View.GONE;
    public int menuVisibility = View.GONE;

    /**
     * Appends at the end, so getLastItem returns this title until something later is added or it
     * is removed.
     */
    public void addItem(String title) {
        items.add(title);
    }

    public void removeItem(String title) {
        // List.remove(Object) removes only the first equal entry. For example, [A, B, A] becomes
        // [B, A], so the last item is still A. An absent title leaves the list unchanged.
        items.remove(title);
    }

    public String getLastItem() {
        // Returns null for a null or empty list instead of throwing.
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items.get(items.size() - 1);
    }

    public String getTitle() {
        return title;
    }

    public int getBackVisibility() {
        return backVisibility;
    }

    public int getMenuVisibility() {
        return menuVisibility;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isStickyHeader() {
        return stickyHeader;
    }

    public boolean isShadowShown() {
        return shadowShown;
    }

    public int getProgressVisibility() {
        return progressVisibility;
    }

    public int getSearchVisibility() {
        return searchVisibility;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackVisibility(int backVisibility) {
        this.backVisibility = backVisibility;
    }

    public void setMenuVisibility(int menuVisibility) {
        this.menuVisibility = menuVisibility;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setProgressVisibility(int progressVisibility) {
        this.progressVisibility = progressVisibility;
    }

    public void setStickyHeader(boolean stickyHeader) {
        this.stickyHeader = stickyHeader;
    }

    public boolean isDividerShown() {
        return dividerShown;
    }

    public void setDividerShown(boolean dividerShown) {
        this.dividerShown = dividerShown;
    }

    public void setShadowShown(boolean shadowShown) {
        this.shadowShown = shadowShown;
    }

    public boolean isCloseShown() {
        return closeShown;
    }

    public void setCloseShown(boolean closeShown) {
        this.closeShown = closeShown;
    }

    public void setSearchVisibility(int searchVisibility) {
        this.searchVisibility = searchVisibility;
    }

    public int getActionVisibility() {
        return actionVisibility;
    }

    public void setActionVisibility(int actionVisibility) {
        this.actionVisibility = actionVisibility;
    }
}
