package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The home screen's state that outlives a configuration change: the tab last shown.
 */
public class HomeViewModel extends ViewModel {

    private int currentTab;

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }
}
