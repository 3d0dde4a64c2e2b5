/*
 * Keeps the current location selection and, on each setSelection, derives the selected count, a
 * pluralized message and an empty flag, pushing the last two to LiveData at once. The selection
 * itself reaches selectionLiveData only when publishSelection is called, and buildBranchOperations
 * turns the stored selection into a SelectOperationsDto.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public final class LocationSelectionViewModel extends ViewModel {

    /**
     * Starts as an empty SelectableOperations, so buildBranchOperations works before the first
     * setSelection.
     */
    public SelectableOperations selection = new SelectableOperations();

    public final MutableLiveData<SelectableOperations> selectionLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> emptySelectionLiveData = new MutableLiveData<>();
    public int selectedCount;

    public final LiveData<SelectableOperations> getSelectionData() {
        return this.selectionLiveData;
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    public final SelectOperationsDto buildBranchOperations() {
        // toList copies the selected and unselected lists, so the DTO does not follow later
        // changes to the selection's lists.
        return new SelectOperationsDto(this.selection.getSelectAll(), this.selection.getRemoveAll(), CollectionsKt.toList(this.selection.getSelectedItems()), CollectionsKt.toList(this.selection.getUnselectedItems()));
    }

    public final LiveData<String> getMessage() {
        return this.messageLiveData;
    }

    public final LiveData<Boolean> getEmptySelection() {
        return this.emptySelectionLiveData;
    }

    public final void setSelection(SelectableOperations selection) {
        int size;
        // A null selection is ignored: the stored selection, message, empty flag and count keep
        // their old values.
        if (selection == null) {
            return;
        }
        // Excluded items take precedence over selectAll. A total of 10 with 3 excluded gives
        // 7. Without exclusions, all-selected gives the total; otherwise the size of the selected
        // list is used.
        if (!selection.getElementsToRemove().isEmpty()) {
            size = selection.getTotalCount() - selection.getElementsToRemove().size();
        } else if (selection.getSelectAll()) {
            size = selection.getTotalCount();
        } else {
            size = selection.getSelectedInScreen().size();
        }
        this.selection = selection;
        // The plural form is chosen by the total count, and the format arguments are selected,
        // total, selected; 7 of 10 passes (7, 10, 7). LiveData.setValue must run on the main
        // thread.
        this.messageLiveData.setValue(GarveNexApplication.getInstance().getResources().getQuantityString(R.plurals.lbl_of_location_selected, selection.getTotalCount(), Integer.valueOf(size), Integer.valueOf(selection.getTotalCount()), Integer.valueOf(size)));
        // Zero, or a negative size when more items are excluded than the total, marks the
        // selection empty.
        if (size > 0) {
            this.emptySelectionLiveData.setValue(Boolean.FALSE);
        } else {
            this.emptySelectionLiveData.setValue(Boolean.TRUE);
        }
        setSelectedCount(size);
    }

    public final void setSelectedCount(int i) {
        this.selectedCount = i;
    }

    public final void publishSelection() {
        this.selectionLiveData.setValue(this.selection);
    }
}
