/*
 * Abstract view model that holds the current SelectableOperationTax and exposes a selection, a
 * text, an enabled flag and a visibility flag as LiveData. Subclasses implement applySelection to
 * act on a selection together with an on-screen selected-item count. Both reset methods replace
 * the selection with a fresh default, apply it with a count of zero and clear busy. Changing the
 * selection field does not notify observers until postSelection pushes it.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class SelectionPresenter extends DisposingViewModel {

    public SelectableOperationTax selection;
    public final MutableLiveData<SelectableOperationTax> selectionData;
    public final MutableLiveData<String> textData;
    public final MutableLiveData<Boolean> enabledData;
    public final MutableLiveData<Boolean> visibleData;
    public boolean busy;

    public abstract void applySelection(SelectableOperationTax selectableOperations, int screenTotalSelectedItems);

    public SelectionPresenter() {
        super();
        // Same constructor arguments as in both reset methods, so a new presenter starts from the
        // same default selection.
        this.selection = new SelectableOperationTax(null, false, false, null, null, 0, false, 127, null);
        this.selectionData = new MutableLiveData<>();
        this.textData = new MutableLiveData<>();
        this.enabledData = new MutableLiveData<>();
        this.visibleData = new MutableLiveData<>();
    }

    public final LiveData<SelectableOperationTax> getSelectionData() {
        return this.selectionData;
    }

    public final LiveData<String> getTextData() {
        return this.textData;
    }

    public final LiveData<Boolean> getVisibleData() {
        return this.visibleData;
    }

    /**
     * Copies the selected and unselected collections into new lists, so the summary does not
     * follow later changes to the selection.
     */
    public final SelectionSummary toSummary() {
        return new SelectionSummary(this.selection.getSelectAll(), this.selection.getRemoveAll(), CollectionsKt.toList(this.selection.getSelectedItems()), CollectionsKt.toList(this.selection.getUnselectedItems()));
    }

    public final void reset() {
        this.setSelection(new SelectableOperationTax(null, false, false, null, null, 0, false, 127, null));
        this.applySelection(this.selection, 0);
        this.busy = false;
    }

    public final void resetWithVisibility(int selectionStatus) {
        this.setSelection(new SelectableOperationTax(null, false, false, null, null, 0, false, 127, null));
        this.applySelection(this.selection, 0);
        // Status 2 hides the view; any other value shows it.
        this.visibleData.setValue(selectionStatus != 2);
        this.busy = false;
    }

    public final void setText(String value) {
        this.textData.setValue(value);
    }

    public final void postSelection() {
        this.selectionData.setValue(this.selection);
    }

    public final void setSelection(SelectableOperationTax selectableOperations) {
        this.selection = selectableOperations;
    }

    public final void setEnabled(boolean enabled) {
        this.enabledData.setValue(enabled);
    }

    /**
     * Counts items with distinct IDs, keeping the first of each. Example: items with IDs 4, 7 and
     * 4 give 2.
     */
    public final int countUniqueItems(Set<SelectableObjectTax> selectedInScreen) {
        HashSet<Object> seenIds = new HashSet<>();
        ArrayList<SelectableObjectTax> uniqueItems = new ArrayList<>();
        Iterator<SelectableObjectTax> iterator = selectedInScreen.iterator();

        while (iterator.hasNext()) {
            SelectableObjectTax item = iterator.next();
            if (seenIds.add(item.getId())) {
                uniqueItems.add(item);
            }
        }

        return uniqueItems.size();
    }
}
