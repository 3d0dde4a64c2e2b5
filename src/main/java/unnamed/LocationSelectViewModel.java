/*
 * Keeps the current location selection for a business profile and publishes three LiveData
 * streams: the selection, a summary text and a final result. updateSelection stores a new
 * selection and rebuilds the summary, which also marks a selection as made; emitSelection and
 * emitResult republish the stored selection, the latter wrapped with the profile and label. reset
 * restores a select-all state without publishing anything, so observers see that change only after
 * a later emit or update.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garvenex.android.R;

public final class LocationSelectViewModel extends DisposingViewModel {
    public final MutableLiveData<BpTaxFilterVM> resultData;
    public final MutableLiveData<String> summaryText;
    public final MutableLiveData<SelectableOperations> selectionData;
    public SelectableOperations selectableOperation;
    public final BusinessProfile bpDto;
    public final String label;
    /**
     * Set to true by every updateSummary call and back to false only by reset.
     */
    public boolean selectionMade;
    public TaxAddRemoveOperationsDTO filter = new TaxAddRemoveOperationsDTO();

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

    public LocationSelectViewModel(BusinessProfile bpDto, String label, SelectableOperations selectableOperation, boolean selectionMade) {
        Intrinsics.checkNotNullParameter(bpDto, "bpDTO");
        Intrinsics.checkNotNullParameter(selectableOperation, "selectableOperation");
        this.bpDto = bpDto;
        this.label = label;
        this.selectableOperation = selectableOperation;
        this.selectionMade = selectionMade;
        this.resultData = new MutableLiveData<>();
        this.summaryText = new MutableLiveData<>();
        this.selectionData = new MutableLiveData<>();
    }


    public final void emitSelection() {
        this.selectionData.setValue(this.selectableOperation);
    }

    public final void updateSelection(SelectableOperations selectableOperationsLocation) {
        Intrinsics.checkNotNullParameter(selectableOperationsLocation, "selectableOperationsLocation");
        this.selectableOperation = selectableOperationsLocation;
        this.updateSummary(selectableOperationsLocation);
    }

    /**
     * Clears the selection to all selected and marks none made; the summary text is left as is.
     */
    public final void reset() {
        this.selectableOperation = new SelectableOperations();
        this.selectableOperation.setSelectAll(true);
        this.selectionMade = false;
    }

    public final void updateSummary(SelectableOperations operations) {
        this.selectionMade = true;
        if (operations.getSelectAll()) {
            // In select-all mode the count is the total minus the excluded items: a total of 10
            // with 3 in getElementsToRemove shows 7 of 10, and an empty removal list shows 10 of
            // 10.
            int selectedCount = operations.getElementsToRemove().isEmpty() ?
                    operations.getTotalCount() : operations.getTotalCount() - operations.getElementsToRemove().size();

            this.summaryText.setValue(ResourceUtils.getString(
                    R.string.lbl_of_location_selected,
                    selectedCount, operations.getTotalCount()));
        } else if (operations.getSelectedInScreen().size() > 0) {
            // Without select-all, only the items picked on screen count, shown against the same
            // total.
            this.summaryText.setValue(ResourceUtils.getString(
                    R.string.lbl_of_location_selected,
                    operations.getSelectedInScreen().size(),
                    operations.getTotalCount()));
        } else {
            // Nothing picked, so the plain locations label replaces any count.
            this.summaryText.setValue(ResourceUtils.getString(R.string.lbl_locations));
        }

    }

    public final void emitResult() {
        // Builds a new BpTaxFilterVM on every call from the current selection, so calling it after
        // reset publishes the select-all state.
        this.resultData.setValue(new BpTaxFilterVM(this.selectableOperation, this.bpDto, this.label));
    }
}
