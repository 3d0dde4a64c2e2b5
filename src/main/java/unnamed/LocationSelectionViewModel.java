package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LiveData;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public final class LocationSelectionViewModel extends jx0 {

    public SelectableOperations selection = new SelectableOperations(null, false, false, null, null, 0, false, 127, null);

    public final uw0<SelectableOperations> selectionLiveData = new uw0<>();

    public final uw0<String> messageLiveData = new uw0<>();

    public final uw0<Boolean> emptySelectionLiveData = new uw0<>();
    public int selectedCount;

    public final LiveData<SelectableOperations> getSelectionData() {
        return this.selectionLiveData;
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    public final BranchOperations buildBranchOperations() {
        return new BranchOperations(this.selection.isAllSelected(), this.selection.isModified(), CollectionsKt.toList(this.selection.getAddedIds()), CollectionsKt.toList(this.selection.getRemovedIds()));
    }

    public final LiveData<String> getMessage() {
        return this.messageLiveData;
    }

    public final LiveData<Boolean> getEmptySelection() {
        return this.emptySelectionLiveData;
    }

    /**
     * A null selection is ignored, so the previous selection, count and live data stay as they
     * were.
     */
    public final void setSelection(SelectableOperations selection) {
        int size;
        if (selection == null) {
            return;
        }
        // Excluded items take precedence over isAllSelected. A total of 10 with 3 excluded gives
        // 7. Without exclusions, all-selected gives the total; otherwise the size of the selected
        // list is used.
        if (!selection.getExcludedItems().isEmpty()) {
            size = selection.getTotalCount() - selection.getExcludedItems().size();
        } else if (selection.isAllSelected()) {
            size = selection.getTotalCount();
        } else {
            size = selection.getSelectedItems().size();
        }
        this.selection = selection;
        // The plural form is chosen by the total count, not the selected count. Format arguments
        // are selected, total, selected.
        this.messageLiveData.setValue(GarveNexApplication.getInstance().getResources().getQuantityString(R.plurals.lbl_of_location_selected, selection.getTotalCount(), Integer.valueOf(size), Integer.valueOf(selection.getTotalCount()), Integer.valueOf(size)));
        // emptySelection is true for any size at or below zero, including a negative result when
        // exclusions exceed the total.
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

    /**
     * selectionLiveData changes only here; setSelection alone does not publish the new selection.
     */
    public final void publishSelection() {
        this.selectionLiveData.setValue(this.selection);
    }
}
