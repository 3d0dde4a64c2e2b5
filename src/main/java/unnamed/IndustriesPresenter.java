package unnamed;

import java.util.List;

/**
 * Loads the industries for the picker, filters them by the search text and returns the ticked
 * ones.
 */
public interface IndustriesPresenter {
    void init(List<OwnerInfo> selectedIndustries);

    void loadData();

    void reload();

    void filter(List<SortableItem> items, String filter);

    void done();

    void onDestroy();
}
