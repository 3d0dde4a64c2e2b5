package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

/**
 * Presenter that shows how many items and locations are selected.
 */
public final class SelectionSummaryPresenter extends SelectionPresenter {
    /**
     * When at least one item is selected the summary shows the item and location counts and Done
     * is enabled; with nothing selected it shows a prompt and Done is disabled.
     */
    public final void showSelectionSummary(int countSelected, int countLocation) {
        if (countSelected > 0) {
            // The count is passed twice: first to pick the plural form, then as the format
            // argument.
            String selectedItem = GarveNexApplication.getInstance().getResources().getQuantityString(R.plurals.lbl_of_item_selected, countSelected, countSelected);

            String selectedLocation = GarveNexApplication.getInstance().getResources().getQuantityString(R.plurals.lbl_location_selected, countLocation, countLocation);

            this.setText(ResourceUtils.getString(R.string.lbl_n_queues_items_locations_selected, selectedItem, selectedLocation));
            this.setEnabled(true);
        } else {
            this.setText(ResourceUtils.getString(R.string.select_items));
            this.setEnabled(false);
        }
    }

    @Override
    public void applySelection(SelectableOperationTax selection, int selectedLocationCount) {
        if (selection != null) {
            // When everything is selected the total count is used; otherwise only the items
            // selected on screen are counted.
            int selectedItemCount = selection.getSelectAll() ? selection.getTotalCount() : countUniqueItems(selection.getSelectedInScreen());
            this.setSelection(selection);
            this.showSelectionSummary(selectedItemCount, selectedLocationCount);
        }
    }
}
