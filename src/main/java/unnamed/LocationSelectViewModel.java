package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import com.garvenex.android.R;

public final class LocationSelectViewModel extends DisposingViewModel {
    public final SettableLiveData<BpTaxFilterVM> resultData;
    public final SettableLiveData<String> summaryText;
    public final SettableLiveData<SelectableOperations> selectionData;
    public SelectableOperations selectableOperation;
    public final BusinessProfile bpDto;
    public final String label;
    public boolean selectionMade;
    public TaxAddRemoveOperationsDTO filter = new TaxAddRemoveOperationsDTO(null,null,null,null,null,null,63,null);

    public final LiveData<SelectableOperations> getSelection() {
        return this.selectionData;
    }

    public final LiveData<BpTaxFilterVM> getResult() {
        return this.resultData;
    }

    public final LiveData<String> getSummary() {
        return this.summaryText;
    }

    public final boolean isSelectionMade() {
        return this.selectionMade;
    }

    /**
     * bpDto and selectableOperation must be non-null; label may be null.
     */
    public LocationSelectViewModel(BusinessProfile bpDto, String label, SelectableOperations selectableOperation, boolean selectionMade) {
        Intrinsics.checkNotNullParameter(bpDto, "bpDTO");
        Intrinsics.checkNotNullParameter(selectableOperation, "selectableOperation");
        this.bpDto = bpDto;
        this.label = label;
        this.selectableOperation = selectableOperation;
        this.selectionMade = selectionMade;
        this.resultData = new SettableLiveData<>();
        this.summaryText = new SettableLiveData<>();
        this.selectionData = new SettableLiveData<>();
    }


    public final void emitSelection() {
        this.selectionData.setValue(this.selectableOperation);
    }

    /**
     * Stores the new selection and refreshes the summary, which also marks a selection as made.
     */
    public final void updateSelection(SelectableOperations selectableOperationsLocation) {
        Intrinsics.checkNotNullParameter(selectableOperationsLocation, "selectableOperationsLocation");
        this.selectableOperation = selectableOperationsLocation;
        this.updateSummary(selectableOperationsLocation);
    }

    /**
     * Clears the selection to defaults and marks none made; the summary text is left as is.
     */
    public final void reset() {
        this.selectableOperation = new SelectableOperations(null, true, false, null, null, 0,false, 125, null);
        this.selectionMade = false;
    }

    /**
     * With all selected, the count is the total minus exclusions, e.g. 10 total and 2 excluded
     * shows 8 of 10; otherwise the explicit selection size is shown, or a plain label when empty.
     */
    public final void updateSummary(SelectableOperations operations) {
        this.selectionMade = true;
        if (operations.isAllSelected()) {
            int selectedCount = operations.getExcludedItems().isEmpty() ?
                    operations.getTotalCount() : operations.getTotalCount() - operations.getExcludedItems().size();

            this.summaryText.setValue(ResourceUtils.getString(
                    R.string.lbl_of_location_selected,
                    selectedCount, operations.getTotalCount()));
        } else if (operations.getSelectedItems().size() > 0) {
            this.summaryText.setValue(ResourceUtils.getString(
                    R.string.lbl_of_location_selected,
                    operations.getSelectedItems().size(),
                    operations.getTotalCount()));
        } else {
            this.summaryText.setValue(ResourceUtils.getString(R.string.lbl_locations));
        }

    }

    /**
     * Bundles the current selection with the profile and label for the observer.
     */
    public final void emitResult() {
        this.resultData.setValue(new BpTaxFilterVM(this.selectableOperation, this.bpDto, this.label));
    }
}
