package unnamed;

import java.util.List;

public class ListPresenter extends BasePresenter {

    public ListPresenter(HistoryContract view) {
        super(view);
    }


    @Override
    public void loadItems() {
        showLoading();
        // The view shows loading until the callback replaces the items and refreshes the view.
        new LocationTaskRunner().fetchCurrent(lines -> updateList(lines));

    }
    private void updateList(List linesList) {
        items = linesList;
        showItems(linesList);
        notifyDataChanged();
        view.refresh();
    }
}
