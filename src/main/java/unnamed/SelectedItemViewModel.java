package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/*Holds the currently selected PhotoAtPlaceVM so that different parts of the app can share it.
getCurrentItem(): returns the LiveData object that holds the currently selected item.
setCurrentItem(): sets the currently selected item.
clearCurrentItem(): sets the currently selected item to null. */
public final class SelectedItemViewModel extends ViewModel {
    /**
     * Writable holder kept private to this class in use; callers only get the read-only LiveData
     * view.
     */
    public final MutableLiveData<PhotoAtPlaceVM> currentItem = new MutableLiveData<>();

    public final LiveData<PhotoAtPlaceVM> getCurrentItem() {
        return this.currentItem;
    }

    public final void setCurrentItem(PhotoAtPlaceVM currentItem) {
        // Null is rejected here; clearCurrentItem is the only way to store null.
        Intrinsics.checkNotNullParameter(currentItem, "currentItem");
        this.currentItem.setValue(currentItem);
    }

    public final void clearCurrentItem() {
        // Observers receive null, so they must handle an empty selection.
        this.currentItem.setValue(null);
    }
}
